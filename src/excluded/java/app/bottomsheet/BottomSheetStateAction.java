/*
 * Wraps a fixed target state as a ViewCommand, so performing it on any view passes that state to
 * the behavior's F method.
 */
package app.bottomsheet;

import android.view.View;

import accessibility.ViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateAction implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateAction(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.behavior = bottomSheetBehavior;
        this.state = i;
    }

    @Override
    public final boolean perform(View view) {
        this.behavior.F(this.state);
        // Always reports the command as handled, whatever F did.
        return true;
    }
}
