/*
 * Watches a search field's text and tells the fragment's view model only whether any non-blank
 * text is present, not what the text is.
 */
package assign.navigation;

import android.text.Editable;
import android.text.TextWatcher;

import com.galdenix.residential.ui.assignroom.AssignDorviRenToRoomFragment;

import kotlin.text.StringsKt;

public final class AssignRoomSearchWatcher implements TextWatcher {
    public final AssignDorviRenToRoomFragment fragment;

    public AssignRoomSearchWatcher(AssignDorviRenToRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String text;
        boolean hasSearchText;
        if (s != null) {
            text = s.toString();
        } else {
            text = null;
        }
        // Null and whitespace-only text count as empty: three spaces give false, while a single
        // letter gives true.
        if (text == null || StringsKt.isBlank(text)) {
            hasSearchText = false;
        } else {
            hasSearchText = true;
        }
        // Runs on each text change; the view model is fetched from the fragment every time.
        this.fragment.getViewModel().onRoomNameInputChanged(hasSearchText);
    }
}
