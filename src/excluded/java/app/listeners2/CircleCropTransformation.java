/*
 * Crops a bitmap to a circle: it cuts the centred square whose side is the shorter edge, then
 * paints that square through a shader as an anti-aliased circle into a square ARGB_8888 bitmap.
 * The target bitmap is taken from the given BitmapStore when one is available and created
 * otherwise. Caching and equality depend only on the class, so all instances count as the same
 * transformation.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import imaging.BitmapTransform;
import pool.BitmapStore;

public final class CircleCropTransformation extends BitmapTransform {

    /**
     * Fixed key bytes fed to every digest, so all instances share one cache key, in line with
     * equals and hashCode.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.BitmapTransformation".getBytes(Charset.forName("UTF-8"));

    @Override // imaging.BitmapTransform
    public final Bitmap transform(BitmapStore bitmapStore, Bitmap toTransform, int i, int i2) {

        // A null input gives null rather than an exception.
        if (toTransform == null) return null;
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int min = Math.min(width, height);
        // The offsets centre the square, e.g. 400x300 gives min 300 and a crop at x 50, y 0; an
        // odd difference such as 401x300 truncates 50.5 to 50.
        Bitmap createBitmap = Bitmap.createBitmap(toTransform, (int) ((width - min) / 2.0f), (int) ((height - min) / 2.0f), min, min);
        // The store may return null, in which case a fresh bitmap of the same size is made.
        Bitmap result = bitmapStore.obtain(min, min, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Centre and radius are both half the side, so the circle touches all four edges.
        float f = min / 2.0f;
        canvas.drawCircle(f, f, f, paint);
        return result;
    }

    @Override // imaging.BitmapTransform
    public final void updateCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CircleCropTransformation;
    }

    @Override
    public final int hashCode() {
        return -666834079;
    }
}
