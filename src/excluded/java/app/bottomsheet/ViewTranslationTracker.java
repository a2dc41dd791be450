/*
 * Moves a view during an insets animation so that it starts at the screen y given by baseOffset
 * and slides back to its laid-out position. onStart measures the view's screen y, stores the gap
 * to baseOffset and applies it as translationY. onProgress then shrinks that translation toward
 * zero by the animation's interpolated fraction. baseOffset defaults to 0 and has to be set before
 * onStart runs.
 */
package app.bottomsheet;

import android.view.View;

import app.view.sequences.InsetsAnimation;
import app.view.sequences.InsetsCompat;

import java.util.Iterator;
import java.util.List;

public final class ViewTranslationTracker extends InsetsAnimation.Callback {
    public int baseOffset;
    public final int[] screenLocation;
    public int translationOffset;
    public final View view;

    public ViewTranslationTracker(View view) {
        this.view = view;
        this.screenLocation = new int[2];
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insetsCompat, List<InsetsAnimation> list) {
        Iterator<InsetsAnimation> it = list.iterator();
        while (it.hasNext()) {
            InsetsAnimation next = it.next();
            if ((next.info.getTypeMask() & 8) != 0) {
                // Only the first animation whose type mask has bit 8 set is followed: with an
                // offset of 300 and fraction 0.5 the translation is 150, reaching 0 at fraction 1.
                this.view.setTranslationY(animation.AnimationUtils.lerp(this.translationOffset, 0, next.info.getInterpolatedFraction()));
                return insetsCompat;
            }
        }
        return insetsCompat;
    }

    @Override
    public final InsetsAnimation.Bounds onStart(InsetsAnimation.Bounds bounds) {
        this.view.getLocationOnScreen(this.screenLocation);
        // For example, baseOffset 1200 and screen y 900 give an offset of 300.
        this.translationOffset = this.baseOffset - this.screenLocation[1];
        this.view.setTranslationY(this.translationOffset);
        return bounds;
    }
}
