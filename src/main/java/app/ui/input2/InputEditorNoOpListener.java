/*
 * Shared editor action listener that returns false for every action, so the TextView always falls
 * back to its default handling.
 */
package app.ui.input2;

import android.view.KeyEvent;
import android.widget.TextView;

public final class InputEditorNoOpListener implements TextView.OnEditorActionListener {
    public static final InputEditorNoOpListener INSTANCE = new InputEditorNoOpListener();

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }
}
