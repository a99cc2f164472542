/*
 * Renders text as a QR code bitmap with ZXing. The input is encoded into a BitMatrix of the
 * requested size, which is then copied pixel by pixel into an ARGB_8888 bitmap in two colours.
 * createQrCode fixes the options to UTF-8, error correction level H, margin 2, and black on white.
 */
package com.game.java;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil
{

    public QrCodeUtil()
    {
    }

    /**
     * 生成二维码
     *
     * @param content 二维码中包含的文本内容
     * @param width  二维码宽度
     * @param height 二维码高度
     */
    public static Bitmap createQrCode(String content, int width, int height)
    {
        return createQrCodeWithOptions(content, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    public static Bitmap createQrCodeWithOptions(String content, int width, int height, String codePage, String errorCorrection, String border, int darkColor, int lightColor)
    {
        // Null or empty content, or a negative width or height, returns null without encoding.
        if (TextUtils.isEmpty(content))
        {
            return null;
        }

        if (width < 0 || height < 0)
        {
            return null;
        }
        try
        {

            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();  

            // Each option is added as a hint only when it is non-empty, so an empty string leaves
            // ZXing's default for that option in place.
            if (! TextUtils.isEmpty(codePage))
            {
                hints.put(EncodeHintType.CHARACTER_SET, codePage);
            }

            if (! TextUtils.isEmpty(errorCorrection))
            {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }

            if (! TextUtils.isEmpty(border))
            {
                hints.put(EncodeHintType.MARGIN, border);
            }

            /** 生成二维码 */  
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 二维矩阵转为一维像素数组 */
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; ++ y)
            {
                for (int x = 0; x < width; ++ x)
                {
                    // Pixels are stored row by row: with width 200, the module at x=5, y=2 lands
                    // at index 2*200+5=405.
                    if (matrix.get(x, y))
                    {
                        pixels[y * width + x] = darkColor;
                    }
                    else
                    {
                        pixels[y * width + x] = lightColor;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        }
        catch (WriterException e)
        {
            // An encoding failure, such as content too long for the size or level, is printed and
            // gives null.
            e.printStackTrace();
            return null;
        }
    }
}
