/*
 * Holds one animation segment: a start and end value, the frame where it starts, an optional end
 * frame and up to three interpolators. getStartProgress and getEndProgress map frames onto the
 * composition's 0 to 1 range and cache the results, with Float.MIN_VALUE marking a value not yet
 * computed. Without a composition the segment always spans 0 to 1. endValue and endFrame are not
 * final and can be changed after construction.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.RemoteAccessProtection;

public class Keyframe<T> {
    public final RemoteAccessProtection composition;
    public final float startFrame;
    public final T startValue;
    public T endValue;

    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final Interpolator zInterpolator;
    public float cachedStartValue = -3987645.8f;
    public float cachedEndValue = -3987645.8f;
    public int cachedStartValueInt = 784923401;
    public int cachedEndValueInt = 784923401;
    /**
     * The getters fill these on first call and never refresh them, so later changes to endFrame do
     * not alter a cached progress.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;
    public Float endFrame;

    /**
     * True only when none of the three interpolators is set, as with the single-value constructor.
     */
    public final boolean hasNoInterpolator() {
        return xInterpolator == null && yInterpolator == null && zInterpolator == null;
    }

    public Keyframe(RemoteAccessProtection composition, T startValue, T endValue, Interpolator xInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = null;
        this.zInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(RemoteAccessProtection composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, Interpolator zInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.zInterpolator = zInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant value: no composition, so progress runs from 0 to 1 and endValue equals startValue.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.zInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * endFrame is null here, so getEndProgress yields 1.0 even when a composition is present.
     */
    public Keyframe(RemoteAccessProtection composition, Object startValue, Object endValue, Interpolator yInterpolator, Interpolator zInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.xInterpolator = null;
        this.yInterpolator = yInterpolator;
        this.zInterpolator = zInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        } else {
            if (this.endProgress == Float.MIN_VALUE) {
                float progress = 1.0f;
                // With composition frames 0 to 100 and keyframe frames 25 to 75: (75 - 25) / 100 +
                // 0.25 = 0.75.
                if (this.endFrame != null) {
                    float start = this.getStartProgress();
                    progress = this.endFrame - this.startFrame;
                    RemoteAccessProtection comp = this.composition;
                    progress = progress / (comp.endFrame - comp.startFrame) + start;
                }

                this.endProgress = progress;
            }

            return this.endProgress;
        }
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        } else {
            if (this.startProgress == Float.MIN_VALUE) {
                float progress = this.startFrame;
                RemoteAccessProtection comp = this.composition;
                // With composition frames 0 to 100 and startFrame 25 this gives 0.25; a startFrame
                // before the composition start gives a negative value.
                progress = (progress - comp.startFrame) / (comp.endFrame - comp.startFrame);
                this.startProgress = progress;
            }

            return this.startProgress;
        }
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Keyframe{startValue=");
        builder.append(this.startValue);
        builder.append(", endValue=");
        builder.append(this.endValue);
        builder.append(", startFrame=");
        builder.append(this.startFrame);
        builder.append(", endFrame=");
        builder.append(this.endFrame);
        builder.append(", interpolator=");
        // Only xInterpolator is printed; the y and z interpolators are left out.
        builder.append(this.xInterpolator);
        builder.append('}');
        return builder.toString();
    }
}
