/*
 * Applies window insets to a bottom sheet view and copies inset sizes into its
 * BottomSheetBehavior. The behavior's boolean fields o, p, q, s, t and u choose which edges get
 * padding or margins. The top inset is always stored in field w, and when resetOnInsets is set,
 * the bottom of the type-32 insets goes into field m. After the view is updated, N() runs on the
 * behavior if bottom padding was applied or resetOnInsets is set. The insets are returned
 * unchanged, so they are not consumed.
 */
package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import app.view.sequences.InsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import graphics.Insets;

import insets.InsetsApplier;

public final class BottomSheetInsetsListener implements InsetsApplier.Listener {
    public final BottomSheetBehavior behavior;
    /**
     * When true, each inset pass stores the type-32 bottom inset in behavior.m and calls N(), even
     * if bottom padding is off.
     */
    public final boolean resetOnInsets;

    public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean z) {
        this.behavior = bottomSheetBehavior;
        this.resetOnInsets = z;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat, InsetsApplier.InitialPadding initialPadding) {
        Insets insets = insetsCompat.getInsets(7);
        Insets insets2 = insetsCompat.getInsets(32);
        this.behavior.w = insets.top;
        boolean zIsRtl = InsetsApplier.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior.o) {
            bottomSheetBehavior.v = insetsCompat.getBottomInset();
            // Bottom padding is rebuilt from the initial padding, not the current one, so repeated
            // passes don't stack the inset: initial 16 with inset 48 gives 64 every time.
            paddingBottom = initialPadding.bottom + this.behavior.v;
        }
        BottomSheetBehavior bottomSheetBehavior2 = this.behavior;
        if (bottomSheetBehavior2.p) {
            // Start and end swap sides in RTL: with initial start 16, end 8 and left inset 24, an
            // RTL view gets left padding 8 + 24 = 32.
            paddingLeft = (zIsRtl ? initialPadding.end : initialPadding.start) + insets.left;
        }
        if (bottomSheetBehavior2.q) {
            paddingRight = (zIsRtl ? initialPadding.start : initialPadding.end) + insets.right;
        }
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean zUpdateMargins = false;
        BottomSheetBehavior bottomSheetBehavior3 = this.behavior;
        if (bottomSheetBehavior3.s && marginLayoutParams.leftMargin != insets.left) {
            marginLayoutParams.leftMargin = insets.left;
            zUpdateMargins = true;
        }
        if (bottomSheetBehavior3.t && marginLayoutParams.rightMargin != insets.right) {
            marginLayoutParams.rightMargin = insets.right;
            zUpdateMargins = true;
        }
        if (bottomSheetBehavior3.u && marginLayoutParams.topMargin != insets.top) {
            marginLayoutParams.topMargin = insets.top;
            zUpdateMargins = true;
        }
        // setLayoutParams requests a new layout, so it is called only when a margin actually
        // changed.
        if (zUpdateMargins) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding keeps its current value; only left, right and bottom come from this pass.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.resetOnInsets) {
            this.behavior.m = insets2.bottom;
        }
        BottomSheetBehavior bottomSheetBehavior4 = this.behavior;
        if (bottomSheetBehavior4.o || this.resetOnInsets) {
            bottomSheetBehavior4.N();
        }
        return insetsCompat;
    }
}
