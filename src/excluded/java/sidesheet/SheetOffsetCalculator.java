/*
 * Computes how much space is left for a side sheet from three values held by its
 * SideSheetBehavior.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetOffsetCalculator extends SheetOffsetBase {
    public final SideSheetBehavior<? extends View> sheet;

    /**
     * Clamped at zero; for example, m=400, l=100 and n=350 give -50, so the method returns 0.
     */
    public final int getAvailableSpace() {
        SideSheetBehavior<? extends View> sideSheetBehavior = this.sheet;
        int m = (sideSheetBehavior.m - sideSheetBehavior.l) - sideSheetBehavior.n;
        return Math.max(0, m);
    }

    public SheetOffsetCalculator(SideSheetBehavior<? extends View> sideSheetBehavior) {
        this.sheet = sideSheetBehavior;
    }
}
