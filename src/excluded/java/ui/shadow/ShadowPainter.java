/*
 * Holds the paints and alpha-scaled colors for drawing a shadow; the color and position arrays are
 * static, so every instance shares them.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import graphics.ColorAlpha;

public final class ShadowPainter {

    public static final int[] shadowColors = new int[3];

    public static final float[] shadowPositions = {0f, 0.5f, 1f};

    public static final int[] spotColors = new int[4];

    public static final float[] spotPositions = {0f, 0f, 0.5f, 1f};
    public int alphaHigh, alphaMid, alphaLow;

    public final Path path = new Path();
    public final Paint ambientPaint;
    public final Paint blurPaint;
    public final Paint outlinePaint;
    public final Paint transparentPaint;


    public ShadowPainter() {

        transparentPaint = new Paint();
        ambientPaint = new Paint();
        // Needs ambientPaint created first, since updateColors sets its color; -16777216 is
        // 0xFF000000, opaque black.
        updateColors(-16777216);

        transparentPaint.setColor(0);

        // Flag 4 is Paint.DITHER_FLAG; outlinePaint copies blurPaint afterwards, so it inherits
        // the FILL style but not later changes.
        blurPaint = new Paint(4);
        blurPaint.setStyle(Paint.Style.FILL);
        outlinePaint = new Paint(blurPaint);
    }


    public final void updateColors(int rgb) {
        alphaHigh = ColorAlpha.withAlpha(rgb, 0x44);
        alphaMid = ColorAlpha.withAlpha(rgb, 0x14);
        alphaLow = ColorAlpha.withAlpha(rgb, 0);
        ambientPaint.setColor(alphaHigh);
    }
}
