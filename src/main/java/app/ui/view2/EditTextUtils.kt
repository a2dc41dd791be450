package app.ui.view2

import android.text.TextUtils
import android.widget.EditText

/**
 * Reverses setReadOnly; inputType is reassigned only when it differs or the key listener was
 * dropped, avoiding a needless reset of the input state.
 */
fun EditText.setEditable(type: Int) {
    isFocusable = true
    isFocusableInTouchMode = true
    isActivated = true

    if (inputType != type || keyListener == null) {
        inputType = type
    }

    ellipsize = null
}

fun EditText.setReadOnly() {
    isFocusable = false
    isFocusableInTouchMode = false
    isSingleLine = true
    // Dropping the key listener blocks typing even though the text remains selectable in code.
    keyListener = null
    ellipsize = TextUtils.TruncateAt.END
}
