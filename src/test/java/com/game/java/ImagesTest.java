/*
 * Checks QrCodeUtil and ImageWatermark on real bitmaps, using native graphics so the drawn pixels
 * can be read back.
 */
package com.game.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest
{
    @Test
    public void qrCodeDecodesBackInItsColours() throws Exception
    {
        Bitmap bitmap = QrCodeUtil.createQrCodeWithOptions("https://example.com/invite?id=7", 120, 120, "UTF-8", "M", "1", Color.BLUE, Color.YELLOW);
        assertEquals(120, bitmap.getWidth());
        assertEquals(120, bitmap.getHeight());
        int[] pixels = new int[120 * 120];
        bitmap.getPixels(pixels, 0, 120, 0, 0, 120, 120);
        // Only the two given colours appear, so the code is drawn in them and not in black and
        // white.
        assertTrue(Arrays.stream(pixels).allMatch(pixel -> pixel == Color.BLUE || pixel == Color.YELLOW));
        // zxing decodes the pixels back to the same text, which shows the two colours still
        // separate into dark and light.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(120, 120, pixels)))).getText();
        assertEquals("https://example.com/invite?id=7", text);
    }

    @Test
    public void qrCodeRejectsEmptyTextAndNegativeSize()
    {
        // Empty or null text and a negative size each give null instead of a bitmap.
        assertNull(QrCodeUtil.createQrCode("", 100, 100));
        assertNull(QrCodeUtil.createQrCode(null, 100, 100));
        assertNull(QrCodeUtil.createQrCode("x", -1, 100));
        assertEquals(64, QrCodeUtil.createQrCode("x", 64, 64).getWidth());
    }

    @Test
    public void watermarkGoesInTheGivenCornerWithTheText()
    {
        Bitmap src = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.WHITE);
        Bitmap mark = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        mark.eraseColor(Color.RED);

        Bitmap result = ImageWatermark.addWatermark(src, mark, 2, null);
        // Corner 2 puts the 20 by 10 mark at the bottom right, so a pixel there is red and one
        // near the top left stays white.
        assertEquals(Color.RED, result.getPixel(380, 85));
        assertEquals(Color.WHITE, result.getPixel(15, 15));
        // The source bitmap is untouched, so the result is a separate bitmap.
        assertEquals(Color.WHITE, src.getPixel(380, 85));

        result = ImageWatermark.addWatermark(src, mark, 0, "Rummy");
        // Corner 0 moves the mark to the top left.
        assertEquals(Color.RED, result.getPixel(15, 15));
        assertEquals(Color.WHITE, result.getPixel(380, 85));
        int[] textArea = new int[150 * 35];
        result.getPixels(textArea, 0, 150, 50, 40, 150, 35);
        // Some pixel in the 150 by 35 area starting at (50, 40) is orange, so the text was drawn
        // there.
        assertTrue(Arrays.stream(textArea).anyMatch(pixel -> pixel == Color.rgb(255, 127, 0)));
        assertNull(ImageWatermark.addWatermark(null, mark, 0, null));
    }
}
