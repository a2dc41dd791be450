package edittext

import android.text.InputType
import android.widget.EditText

/** The port editor's field takes digits only. */
fun EditText.setNumericInputType() {
    inputType = InputType.TYPE_CLASS_NUMBER
}
