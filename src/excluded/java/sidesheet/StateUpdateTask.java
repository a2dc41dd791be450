/*
 * Runnable that applies a side sheet state to the sheet's view when it runs, which may be after a
 * post delay.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StateUpdateTask implements Runnable {
    public final SideSheetBehavior sheet;
    public final int state;

    public StateUpdateTask(SideSheetBehavior sideSheetBehavior, int state) {
        this.sheet = sideSheetBehavior;
        this.state = state;
    }

    /**
     * Reads the view at run time, not when the task was built, so a view collected in the meantime
     * makes this a no-op. The reference field itself must be non-null, which StateChangeListener
     * checks before creating the task.
     */
    @Override
    public final void run() {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        int state = this.state;
        View view = (View) sideSheetBehavior.o.get();
        if (view != null) {
            sideSheetBehavior.v(
                    view,
                    state,
                    false
            );
        }
    }
}
