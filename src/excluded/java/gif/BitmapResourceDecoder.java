/*
 * Adapts a frame decoder into a bitmap resource decoder. Each decode call takes the decoder's next
 * frame bitmap and wraps it together with the bitmap pool in a pooled resource.
 */
package gif;

import android.graphics.Bitmap;

import app.cache.options.Options;
import app.cache.options.ResourceDecoder;

import bitmap.PooledBitmapResource;

import engine.LoadedResource;

import gifdecoder.FrameDecoder;

import pool.BitmapRecyclePool;

public final class BitmapResourceDecoder implements ResourceDecoder<FrameDecoder, Bitmap> {
    public final BitmapRecyclePool bitmapPool;

    public BitmapResourceDecoder(BitmapRecyclePool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final LoadedResource<Bitmap> decode(FrameDecoder frameDecoder, int width, int height, Options options) {
        // The width, height and options are ignored, so the result has whatever size getNextFrame
        // produces.
        return PooledBitmapResource.obtain(frameDecoder.getNextFrame(), this.bitmapPool);
    }

    @Override
    public final boolean handles(FrameDecoder frameDecoder, Options options) {
        // Every decoder is accepted, whatever the options.
        return true;
    }
}
