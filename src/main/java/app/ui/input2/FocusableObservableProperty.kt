/*
 * Boolean delegated property, false at first, that after each change makes the field's edit text
 * non-focusable but clickable when true, and the reverse when false.
 */
package app.ui.input2

import com.galdenix.common.ui.core.widgets.input.InputFieldView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class FocusableObservableProperty(private val inputField: InputFieldView) : ObservableProperty<Boolean>(false) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        inputField.getTextInputEditText().setFocusable(!newValue)
        inputField.getTextInputEditText().setClickable(newValue)
    }
}
