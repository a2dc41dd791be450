/*
 * Forwards every key event on one octet field to the IP input's delete-key handler, passing the
 * field and the whole input view.
 */
package app.ui.input;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galdenix.common.ui.input.IpV4AddressInputView;

public final class IpKeyListener implements View.OnKeyListener {
    public final EditText editText;
    public final IpV4AddressInputView ipInput;

    public IpKeyListener(EditText editText, IpV4AddressInputView ipV4AddressInputView) {
        this.editText = editText;
        this.ipInput = ipV4AddressInputView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        IpV4AddressInputView.Companion.onDeleteKey(this.editText, this.ipInput, keyCode, keyEvent);
        // Returning false leaves the event unconsumed, so the EditText's own key handling still
        // runs after the delete handling.
        return false;
    }
}
