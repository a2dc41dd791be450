package cursor

import android.widget.EditText

/** Puts the text cursor after the last character of the field. */
fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}
