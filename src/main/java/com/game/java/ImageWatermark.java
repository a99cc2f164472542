/*
 * Builds a copy of a bitmap with a smaller watermark bitmap drawn 10 px in from the chosen corner,
 * plus optional bold orange text near the bottom right. The source bitmap is drawn into a new
 * ARGB_8888 bitmap of the same size, so the source itself is not altered.
 */
package com.game.java;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public class ImageWatermark
{
    /**
     *
     * 加图片水印
     *
     * @param src 需要添加水印的图片
     * @param watermark 水印图片
     * @param corner  水印位置：0-左上，1-右上，2-右下,3-左下
     * @return 加水印后的图片
     */
    public static Bitmap addWatermark(Bitmap src, Bitmap watermark, int corner, String addText)
    {
        if (src == null)
        {
            return null;
        }

        // A null src returns null before these reads, but watermark must not be null.
        int w = src.getWidth(), h = src.getHeight();
        int mw = watermark.getWidth(), mh = watermark.getHeight();
        Log.v("wz",w+","+h+","+mw+","+mh);

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(result);
        // 画源bitmap
        cv.drawBitmap(src, 0, 0, null); //在 0，0坐标开始画入src

        Bitmap transMask = Bitmap.createScaledBitmap(watermark, mw, mh, true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        // The corner number is matched against Corner ordinals. For the top right with w=1080 and
        // mw=200, the watermark's left edge is at 1080-200-10=870. Any value outside 0 to 3 draws
        // no watermark.
        if (Corner.Top_Left.ordinal() == corner) // 左上角
        {
            cv.drawBitmap(transMask, 10, 10, null);
        }
        else if (Corner.TOP_RIGHT.ordinal() == corner) // 右上角
        {
            cv.drawBitmap(transMask, w - mw - 10, 10, null);
        }
        else if (Corner.BOTTOM_RIGHT.ordinal() == corner) // 右下角
        {
            cv.drawBitmap(transMask, w - mw - 10, h - mh - 10, null);
        }
        else if (Corner.BOTTOM_LEFT.ordinal() == corner) // 左下角
        {
            cv.drawBitmap(transMask, 10, h - mh - 10, null);
        }

        // 加文字
        if (addText != null)
        {
            // The text baseline starts 350 px left of the right edge and 30 px above the bottom: a
            // 1080x1920 image puts it at (730, 1890). Text longer than the space runs past the
            // edge.
            int xStart = w - 350;
            int yStart = h - 30;
            paint.setTextSize(35);
            paint.setColor(Color.rgb(255,127,0));
            paint.setTypeface(font);
            cv.drawText(addText, xStart, yStart, paint);
        }

        cv.save();

        cv.restore();

        return result;
    }

    /**
     * The order sets the numbers callers pass as corner, from 0 to 3.
     */
    enum Corner
    {
        Top_Left,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT
    }
}
