/*
 * Command that moves a side sheet to a requested state, rejecting the internal states 1 and 2.
 * When the sheet view is attached to a parent with a pending layout, the state change is posted to
 * run after that layout. Otherwise it runs at once through StateUpdateTask, or through the
 * behavior directly when there is no view.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Objects;
import java.util.WeakHashMap;

import app.view.sequences.ViewCompatMetadata;
import app.view.sequences.ViewSupport;

import viewcommand.ViewCommand;

public final class StateChangeListener implements ViewCommand {
    public final SideSheetBehavior sheet;
    public final int state;

    public StateChangeListener(SideSheetBehavior sideSheetBehavior, int state) {
        this.sheet = sideSheetBehavior;
        this.state = state;
    }

    /**
     * Returns true for every accepted state; states 1 and 2 throw instead of returning false.
     */
    @Override
    public final boolean perform(View view) {
        boolean shouldPost;
        SideSheetBehavior sideSheetBehavior = this.sheet;
        int state = this.state;
        String stateName;
        Objects.requireNonNull(sideSheetBehavior);
        if (state != 1 && state != 2) {
            // When the view reference is missing or already cleared, the state goes to the
            // behavior directly and no task is built.
            Reference ref = sideSheetBehavior.o;
            if (ref != null && ref.get() != null) {
                View sheet = (View) sideSheetBehavior.o.get();
                StateUpdateTask stateUpdateTask = new StateUpdateTask(sideSheetBehavior, state);
                ViewParent parent2 = sheet.getParent();
                if (parent2 != null && parent2.isLayoutRequested()) {
                    WeakHashMap<View, ViewCompatMetadata> weakHashMap = ViewSupport.metadataByView;
                    // Posting also requires the sheet to have been laid out at least once; if it
                    // has not, the task runs immediately.
                    shouldPost = ViewSupport.LayoutState.isLaidOut(sheet);
                } else {
                    shouldPost = false;
                }
                // While a layout is pending, settle after it instead of right away
                if (shouldPost) {
                    sheet.post(
                            stateUpdateTask
                    );
                } else {
                    stateUpdateTask.run();
                }
            } else {
                sideSheetBehavior.t(state);
            }
            return true;
        } else {
            // Builds a message such as "STATE_DRAGGING should not be set externally." for the
            // rejected state.
            StringBuilder prefix = android.support.v4.media.d_2.a("STATE_");
            if (state == 1) {
                stateName = "DRAGGING";
            } else {
                stateName = "SETTLING";
            }
            throw new IllegalArgumentException(androidx.activity.e_2.a(prefix, stateName, " should not be set externally."));
        }
    }
}
