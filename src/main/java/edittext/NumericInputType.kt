package edittext

import android.text.InputType
import android.widget.EditText

/** Written for the build from its caller (the port editor): the field takes digits only. */
fun EditText.setNumericInputType() {
    inputType = InputType.TYPE_CLASS_NUMBER
}
