/*
 * Drives frame-by-frame playback of an animated image. To load a frame, it reads the decoder's
 * next delay, advances the decoder, and issues a request whose result lands in a FrameTarget. That
 * target posts message 1 to the main-thread handler at the frame's due time. onFrameReady then
 * makes it current, notifies the callbacks, queues the old target for clearing with message 2, and
 * calls loadNextFrame, so loading runs as a loop. isRunning, isLoadPending and isCleared gate the
 * loop, and a frame that arrives while not running is parked in pendingTarget until loading
 * resumes.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.cache.options.Transformation2;

import engine.CacheStrategy;

import gifdecoder.FrameDecoder;

import java.util.ArrayList;
import java.util.Objects;

import pool.BitmapRecyclePool;

import request.LoadOptions;

import signature.ValueKey;

import target.ResourceTarget;

import util.BitmapUtils;
import util.CallbackExecutors;

public final class GifFrameLoader {
    public final com.bumptech.glide.g requestManager;
    public final FrameDecoder gifDecoder;
    public final Handler handler;
    public boolean isCleared;
    /**
     * This is true from the moment a frame request is issued until onFrameReady runs, so at most
     * one frame load is in flight at a time.
     */
    public boolean isLoadPending;
    public boolean isRunning;
    public final ArrayList callbacks;
    public com.bumptech.glide.f_2<Bitmap> requestBuilder;
    /**
     * Target whose bitmap is on show; when a newer frame replaces it, it is queued for clearing.
     */
    public FrameTarget current;
    public FrameTarget next;
    /**
     * Bitmap supplied with the transformation; it goes back to the bitmap pool when the first
     * loaded frame with a bitmap is shown.
     */
    public Bitmap firstFrame;
    public Transformation2<Bitmap> frameTransformation;
    public final BitmapRecyclePool bitmapPool;
    /**
     * A frame that completed while playback was not running; loadNextFrame delivers it instead of
     * starting a new load.
     */
    public FrameTarget pendingTarget;
    /**
     * The byte size and dimensions of the first frame, set in setFrameTransformation.
     */
    public int bufferSize;
    public int frameWidth;
    public int frameHeight;

    public interface FrameCallback {
        void onFrameReady();
    }

    public static final class FrameTarget extends ResourceTarget<Bitmap> {
        public final Handler handler;
        public final int index;
        public Bitmap resource;
        public final long targetTime;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void onLoadCleared(Drawable drawable) {
            resource = null;
        }

        @Override
        public final void onResourceReady(Object obj) {
            resource = (Bitmap) obj;
            // Delivery waits until targetTime, which is in uptimeMillis terms, so a frame never
            // shows before its delay has passed, even when decoding finishes sooner.
            Message message = handler.obtainMessage(1, this);
            handler.sendMessageAtTime(message, targetTime);
        }
    }

    public final class FrameHandlerCallback implements Handler.Callback {
        // 1: a frame finished loading, 2: a frame target is to be cleared.
        @Override
        public final boolean handleMessage(Message message) {
            FrameTarget obj;
            switch (message.what) {
                case 1:
                    obj = (FrameTarget) message.obj;
                    // Message 1 comes from FrameTarget.onResourceReady at the frame's due time.
                    onFrameReady(obj);
                    return true;
                case 2:
                    obj = (FrameTarget) message.obj;
                    requestManager.l(obj);
                    break;
            }
            return false;
        }
    }

    public GifFrameLoader(com.bumptech.glide.b_2 glide, FrameDecoder gifDecoder, int width, int height, Transformation2<Bitmap> transformation, Bitmap firstFrame) {
        BitmapRecyclePool poolHere = glide.b;
        com.bumptech.glide.g manager = com.bumptech.glide.b_2.e(glide.d.getBaseContext());
        com.bumptech.glide.g builderManager = com.bumptech.glide.b_2.e(glide.d.getBaseContext());
        Objects.requireNonNull(builderManager);
        // Frames load as bitmaps with no disk cache, the animation pool, the memory cache skipped
        // and the size fixed to width by height.
        com.bumptech.glide.f_2<Bitmap> builder = new com.bumptech.glide.f_2<Bitmap>(
                builderManager.b, builderManager, Bitmap.class, builderManager.c)
                .b(com.bumptech.glide.g.m)
                .b(((LoadOptions) ((LoadOptions) new LoadOptions().diskCacheStrategy(CacheStrategy.NONE).useAnimationPool()).skipMemoryCache()).override(width, height));
        callbacks = new ArrayList();
        this.requestManager = manager;
        // Bound to the main looper, so frame delivery and onFrameReady run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        bitmapPool = poolHere;
        this.handler = handler;
        requestBuilder = builder;
        this.gifDecoder = gifDecoder;
        // This must run after requestBuilder is assigned, because it extends that builder with the
        // transformation.
        setFrameTransformation(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        if (!isRunning || isLoadPending) {
            return;
        }
        // A parked frame is delivered first, and onFrameReady then calls back here to start the
        // next load.
        FrameTarget frameTarget = pendingTarget;
        if (frameTarget != null) {
            this.pendingTarget = null;
            onFrameReady(frameTarget);
        } else {
            isLoadPending = true;
            // The delay is read before the decoder advances. For example, a 100 ms delay at uptime
            // 5000 gives a target time of 5100.
            int delay = gifDecoder.getNextDelay();
            long time = SystemClock.uptimeMillis() + delay;
            gifDecoder.advance();
            next = new FrameTarget(handler, gifDecoder.getCurrentFrameIndex(), time);
            com.bumptech.glide.f_2<Bitmap> requestBuilder = this.requestBuilder;
            // A random signature gives each frame request a distinct cache key, so no request
            // reuses an earlier frame's result.
            com.bumptech.glide.f_2<Bitmap> frameRequest = requestBuilder.b((LoadOptions) new LoadOptions().signature(new ValueKey(Math.random())));
            frameRequest.G = gifDecoder;
            frameRequest.J = true;
            frameRequest.y(next, frameRequest, CallbackExecutors.MAIN_THREAD);
        }
    }

    public final void onFrameReady(FrameTarget frameTarget) {
        // Reset first, so that the loadNextFrame call at the end can issue another load.
        isLoadPending = false;
        if (isCleared) {
            // Once cleared, frames are not shown; the target is queued for clearing instead.
            handler.obtainMessage(2, frameTarget).sendToTarget();
        } else if (!isRunning) {
            this.pendingTarget = frameTarget;
        } else {
            // A target without a bitmap is not shown, but loading still continues.
            if (frameTarget.resource != null) {
                Bitmap bitmap = firstFrame;
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                    firstFrame = null;
                }
                FrameTarget previous = current;
                current = frameTarget;
                // Callbacks are notified from the last registered to the first.
                for (int size = callbacks.size() - 1; size >= 0; size--) {
                    ((FrameCallback) callbacks.get(size)).onFrameReady();
                }
                if (previous != null) {
                    // The previous frame is cleared only after every callback has switched to the
                    // new one.
                    handler.obtainMessage(2, previous).sendToTarget();
                }
            }
            loadNextFrame();
        }
    }

    /**
     * Both arguments must be non-null. Each call adds the transformation to the request builder,
     * so it applies to every later frame request.
     */
    public final void setFrameTransformation(Transformation2<Bitmap> transformation, Bitmap bitmap) {
        Objects.requireNonNull(transformation, "Argument must not be null");
        frameTransformation = transformation;
        Objects.requireNonNull(bitmap, "Argument must not be null");
        firstFrame = bitmap;
        requestBuilder = requestBuilder.b(new LoadOptions().transform(transformation, true));
        bufferSize = BitmapUtils.getByteSize(bitmap);
        frameWidth = bitmap.getWidth();
        frameHeight = bitmap.getHeight();
    }
}
