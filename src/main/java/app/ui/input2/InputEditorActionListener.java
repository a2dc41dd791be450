/*
 * Editor action listener that forwards only the IME next and done actions to a Kotlin callback,
 * passing it the action id.
 */
package app.ui.input2;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final Function1 listener;

    public InputEditorActionListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Function1 listener = this.listener;
        // 5 and 6 are the IME "next" and "done" actions
        boolean result = actionId == 5 || (actionId == 6);
        // These two ids return true even when listener is null, so the action counts as handled;
        // any other id returns false and leaves the TextView's default handling.
        if (result && listener != null) {
            listener.invoke(actionId);
        }
        return result;
    }
}
