/*
 * Scrolls a ListView automatically while a touch is held inside a band along its top or bottom
 * edge. onTouch turns each down or move position into per-axis target velocities and stores them
 * in the shared ScrollAnimator. When the list can move that way, onTouch sets scrolling and starts
 * ScrollRunnable, which reposts itself every animation frame and scrolls by a ramped amount. Up or
 * cancel starts a ramp-down through stopAnimatedScroll. canScroll and the runnable cast this
 * object to ListViewAutoScroller, so that is the subclass they work with.
 */
package app.bravorix;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.Objects;
import java.util.WeakHashMap;

import app.view.sequences.ViewCompat;
import app.view.sequences.ViewCompatMetadata;

public abstract class AutoScroller implements View.OnTouchListener {
    /**
     * Used as the activation delay, so auto-scroll waits until a press has lasted past the
     * platform tap timeout.
     */
    public static final int DEFAULT_TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public int activationDelay;
    /**
     * Per axis, index 0 for x and 1 for y: the depth of the active edge band as a fraction of the
     * touched view's size.
     */
    public float[] activationEdge;
    public boolean afterFirstStart;
    public final AccelerateInterpolator interpolator;
    public float[] maximumEdges;
    /**
     * In pixels per millisecond once the constructor has set it; minimumVelocity uses the same
     * unit.
     */
    public float[] maximumVelocity;
    /**
     * Per-axis multiplier applied to the target view's size to get the unscaled speed in pixels
     * per millisecond.
     */
    public float[] maximumVelocityRelative;
    public float[] minimumVelocity;
    /**
     * Selects the edge rule in computeEdgeValue; the constructor sets 1.
     */
    public int mode;
    /**
     * Set once the first start of a gesture has been posted, so a restart within the same gesture
     * runs at once; a down event clears it.
     */
    public boolean postedDelayed;
    public boolean enabled;
    public boolean scrolling;
    public final ScrollAnimator scroller;
    /**
     * Set on each down event and cleared after one synthetic cancel has been sent to the target.
     */
    public boolean sendCancel;
    public ScrollRunnable runnable;
    public final View target;

    /**
     * Holds the ramp timing that ScrollRunnable reads each frame; the runnable resets it on the
     * first frame of a start.
     */
    public static final class ScrollAnimator {
        public int rampDownDuration;
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastUpdateTime = 0;
        public int effectDuration;
        public float runningAlpha;
        public int rampUpDuration;
        public float targetX;
        public float targetY;

        /**
         * Gives a progress value from 0 to 0.5 while ramping up and from (1 - runningAlpha) to 1
         * while ramping down. With rampUpDuration 500, 250 ms after start it returns 0.25. After a
         * stop with runningAlpha 0.5 and effectDuration 500, it returns 0.5 at the stop time and
         * 1.0 from 500 ms later.
         */
        public final float interpolate(long j) {
            long j2 = this.startTime;
            if (j < j2) {
                return 0.0f;
            }
            long j3 = this.stopTime;
            if (j3 >= 0 && j >= j3) {
                float f = (float) (j - j3);
                int i = this.effectDuration;
                return (AutoScroller.constrain(f / i, 0.0f, 1.0f) * this.runningAlpha) + (1.0f - this.runningAlpha);
            }
            return 0.5f * AutoScroller.constrain((float) (j - j2) / this.rampUpDuration, 0.0f, 1.0f);
        }
    }

    public AutoScroller(View targetView) {
        ScrollAnimator scrollAnimator = new ScrollAnimator();
        this.scroller = scrollAnimator;
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        this.interpolator = accelerateInterpolator;
        this.activationEdge = new float[]{0.0f, 0.0f};
        this.maximumEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.maximumVelocityRelative = new float[]{0.0f, 0.0f};
        this.minimumVelocity = new float[]{0.0f, 0.0f};
        this.maximumVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.target = targetView;
        // Converts dp to pixels. At density 2 the maximum is (int)(3150.5) / 1000 = 3.15 px/ms and
        // the minimum is (int)(630.5) / 1000 = 0.63 px/ms.
        float f = Resources.getSystem().getDisplayMetrics().density;
        int i = (int) ((1575.0f * f) + 0.5f);
        float[] fArr = this.maximumVelocity;
        float f2 = i / 1000.0f;
        fArr[1] = f2;
        fArr[0] = f2;
        float f3 = f * 315.0f;
        int i2 = (int) (f3 + 0.5f);
        float[] fArr2 = this.minimumVelocity;
        float f4 = i2 / 1000.0f;
        fArr2[1] = f4;
        fArr2[0] = f4;
        this.mode = 1;
        float[] fArr3 = this.maximumEdges;
        fArr3[0] = Float.MAX_VALUE;
        fArr3[1] = Float.MAX_VALUE;
        float[] fArr4 = this.activationEdge;
        fArr4[0] = 0.2f;
        fArr4[1] = 0.2f;
        float[] fArr5 = this.maximumVelocityRelative;
        fArr5[0] = 0.001f;
        fArr5[1] = 0.001f;
        this.activationDelay = DEFAULT_TAP_TIMEOUT;
        scrollAnimator.rampUpDuration = 500;
        scrollAnimator.rampDownDuration = 500;
    }

    public static float constrain(float f, float f2, float f3) {
        if (f > f3) {
            return f3;
        }
        return f < f2 ? f2 : f;
    }

    /**
     * f is the distance from one edge and f2 the band depth; the result is how strongly that edge
     * pulls. In modes 0 and 1 a touch 50 px inside a 200 px band gives 1 - 50/200 = 0.75, and a
     * touch beyond the band gives 0. In mode 1, while scrolling, a touch outside the view gives
     * the full 1.
     */
    public final float computeEdgeValue(float f, float f2) {
        float f3 = 0.0f;
        if (f2 == 0.0f) {
            return 0.0f;
        }
        int i = this.mode;
        if (i != 0 && i != 1) {
            if (i != 2) {
                return 0.0f;
            }
            return f < 0.0f ? f / (-f2) : 0.0f;
        } else if (!(f < f2)) {
            return 0.0f;
        } else {
            if (f >= 0.0f) {
                f3 = 1.0f - (f / f2);
            } else if (this.scrolling && this.mode == 1) {
                return 1.0f;
            }
        }
        return f3;
    }

    /**
     * Returns a signed velocity in px/ms: negative toward the start edge, positive toward the end
     * edge, 0 outside both bands.
     */
    public final float computeTargetVelocity(int i, float f, float f2, float f3) {
        float f4;
        float constrain = constrain(this.activationEdge[i] * f2, 0.0f, this.maximumEdges[i]);
        float computeEdgeValue = computeEdgeValue(f, constrain);
        // The far edge's strength minus the near edge's. With height 1000, a band of 200 and y =
        // 50, this is 0 - 0.75 = -0.75; the accelerate curve squares it to -0.5625.
        float computeEdgeValue2 = computeEdgeValue(f2 - f, constrain) - computeEdgeValue;
        if (computeEdgeValue2 < 0.0f) {
            f4 = -this.interpolator.getInterpolation(-computeEdgeValue2);
        } else if (!(computeEdgeValue2 > 0.0f)) {
            return 0.0f;
        } else {
            f4 = this.interpolator.getInterpolation(computeEdgeValue2);
        }
        float constrain2 = constrain(f4, -1.0f, 1.0f);
        if (constrain2 == 0.0f) {
            return 0.0f;
        }
        float f5 = this.maximumVelocityRelative[i];
        float f6 = this.minimumVelocity[i];
        float f7 = this.maximumVelocity[i];
        // With target height 1000, f8 = 1.0 px/ms, so the example gives 0.5625 raised to the 0.63
        // minimum, giving -0.63. Any nonzero strength yields at least the minimum speed.
        float f8 = f5 * f3;
        if (constrain2 > 0.0f) {
            return constrain(constrain2 * f8, f6, f7);
        }
        return -constrain(f8 * (-constrain2), f6, f7);
    }

    // Only the vertical direction is checked; the list cannot scroll horizontally.
    public final boolean canScroll() {
        ScrollAnimator scrollAnimator = this.scroller;
        float targetY = scrollAnimator.targetY;
        // Yields the sign of the velocity. A zero targetY gives NaN, which casts to 0, so there is
        // then no scroll.
        int verticalDirection = (int) (targetY / Math.abs(targetY));
        float targetX = scrollAnimator.targetX;
        int horizontalDirection = (int) (targetX / Math.abs(targetX));
        if (verticalDirection != 0) {
            ListView listView = ((ListViewAutoScroller) this).listView;
            int count = listView.getCount();
            boolean canScrollList;
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (verticalDirection > 0) {
                    // Moving down is possible while items lie past the visible ones or the last
                    // child extends below the list's height.
                    canScrollList = firstVisiblePosition + childCount < count
                            || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
                } else {
                    canScrollList = verticalDirection < 0
                            && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0);
                }
            } else {
                canScrollList = false;
            }
            if (canScrollList) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the ramp-down. If the runnable has not run since the start, no ramp was set up, so
     * only the scrolling flag is cleared and the next frame ends.
     */
    public final void stopAnimatedScroll() {
        int i = 0;
        if (this.afterFirstStart) {
            this.scrolling = false;
            return;
        }
        ScrollAnimator scrollAnimator = this.scroller;
        Objects.requireNonNull(scrollAnimator);
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        // effectDuration becomes the time since start, capped at rampDownDuration and floored at
        // 0. A stop 200 ms after start gives 200; a stop after 800 ms gives 500.
        int i2 = (int) (currentAnimationTimeMillis - scrollAnimator.startTime);
        ScrollAnimator scrollAnimator2 = scrollAnimator;
        int i3 = scrollAnimator2.rampDownDuration;
        if (i2 <= i3) {
            if (i2 >= 0) {
                i = i2;
            }
            i3 = i;
        }
        scrollAnimator2.effectDuration = i3;
        // runningAlpha must be read before stopTime is set, so interpolate still uses the ramp-up
        // branch.
        scrollAnimator2.runningAlpha = scrollAnimator2.interpolate(currentAnimationTimeMillis);
        scrollAnimator2.stopTime = currentAnimationTimeMillis;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Masked actions 0, 1, 2 and 3 are down, up, move and cancel. Down and move fall through
        // to the velocity update; the others return early.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                stopAnimatedScroll();
                return false;
            }
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    return false;
                }
                stopAnimatedScroll();
                return false;
            }
        } else {
            this.sendCancel = true;
            this.postedDelayed = false;
        }
        // The position is measured against the touched view's size, while the speed scales with
        // the target's size.
        float computeTargetVelocity = computeTargetVelocity(0, motionEvent.getX(), view.getWidth(), this.target.getWidth());
        float computeTargetVelocity2 = computeTargetVelocity(1, motionEvent.getY(), view.getHeight(), this.target.getHeight());
        ScrollAnimator scrollAnimator = this.scroller;
        scrollAnimator.targetX = computeTargetVelocity;
        scrollAnimator.targetY = computeTargetVelocity2;
        if (!this.scrolling && canScroll()) {
            if (this.runnable == null) {
                this.runnable = new ScrollRunnable();
            }
            this.scrolling = true;
            this.afterFirstStart = true;
            int i;
            // The first start of a gesture is delayed by activationDelay on the next animation
            // frame. Later restarts, or a zero delay, run the first frame synchronously.
            if (!this.postedDelayed && (i = this.activationDelay) > 0) {
                View view2 = this.target;
                ScrollRunnable scrollRunnable = this.runnable;
                WeakHashMap<View, ViewCompatMetadata> weakHashMap = ViewCompat.tags;
                ViewCompat.Api16Impl.postOnAnimationDelayed(view2, scrollRunnable, i);
            } else {
                this.runnable.run();
            }
            this.postedDelayed = true;
        }
        // The event is never consumed, so the touched view still handles every touch itself.
        return false;
    }

    /**
     * One frame of scrolling, which reposts itself until the ramp-down has finished or the list
     * can no longer move.
     */
    public final class ScrollRunnable implements Runnable {
        public ScrollRunnable() {
        }

        @Override
        public final void run() {
            AutoScroller autoScroller = AutoScroller.this;
            if (autoScroller.scrolling) {
                // The first frame of a start resets the animator. This sets lastUpdateTime to a
                // nonzero value, which the delta computation below requires.
                if (autoScroller.afterFirstStart) {
                    autoScroller.afterFirstStart = false;
                    ScrollAnimator scrollAnimator = autoScroller.scroller;
                    Objects.requireNonNull(scrollAnimator);
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    scrollAnimator.startTime = currentAnimationTimeMillis;
                    scrollAnimator.stopTime = -1;
                    scrollAnimator.lastUpdateTime = currentAnimationTimeMillis;
                    scrollAnimator.runningAlpha = 0.5f;
                }
                ScrollAnimator scrollAnimator2 = AutoScroller.this.scroller;
                long j = scrollAnimator2.stopTime;
                // Ends once a stop has been recorded and its effectDuration has fully elapsed.
                boolean z = j > 0 && AnimationUtils.currentAnimationTimeMillis() > j + ((long) scrollAnimator2.effectDuration);
                AutoScroller autoScroller2 = AutoScroller.this;
                if (z || !autoScroller2.canScroll()) {
                    AutoScroller autoScroller3 = AutoScroller.this;
                    autoScroller3.scrolling = false;
                    return;
                }
                // Sends one cancel event per gesture to the target, ending the touch handling the
                // target started for the held finger before the list is moved programmatically.
                if (autoScroller2.sendCancel) {
                    autoScroller2.sendCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    autoScroller2.target.onTouchEvent(obtain);
                    obtain.recycle();
                }
                ScrollAnimator scrollAnimator3 = autoScroller2.scroller;
                long j2 = scrollAnimator3.lastUpdateTime;
                if (j2 == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                float interpolate = scrollAnimator3.interpolate(currentAnimationTimeMillis2);
                long j3 = currentAnimationTimeMillis2 - j2;
                scrollAnimator3.lastUpdateTime = currentAnimationTimeMillis2;
                // The factor 4v - 4v² rises from 0 to 1 as v goes from 0 to 0.5 and falls back to
                // 0 at v = 1. For a 16 ms frame at v = 0.25 with targetY 0.63: 16 × 0.75 × 0.63 =
                // 7.56, truncated to 7 px.
                int i2 = (int) (j3 * ((interpolate * 4.0f) + (-4.0f * interpolate * interpolate)) * scrollAnimator3.targetY);
                ListViewCompat.scrollListBy(((ListViewAutoScroller) autoScroller2).listView, i2);
                View view = autoScroller2.target;
                WeakHashMap<View, ViewCompatMetadata> weakHashMap = ViewCompat.tags;
                ViewCompat.Api16Impl.postOnAnimation(view, this);
            }
        }
    }
}
