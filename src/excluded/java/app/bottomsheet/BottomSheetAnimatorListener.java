/*
 * Bridges a ValueAnimator to a SheetSlideListener: on every frame the current animated float goes
 * to onSlide of the listener the behavior keeps in field i.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import app.util2.SheetSlideListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // The animator must produce Float values, or this cast throws ClassCastException.
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The listener is read again on each frame, so one set or cleared mid-animation counts
        // from the next update; while it is null, frames are dropped.
        SheetSlideListener sheetSlideListener = bottomSheetBehavior.i;
        if (sheetSlideListener != null) {
            sheetSlideListener.onSlide(fFloatValue);
        }
    }
}
