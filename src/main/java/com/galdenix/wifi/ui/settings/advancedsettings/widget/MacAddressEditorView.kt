package com.galdenix.wifi.ui.settings.advancedsettings.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.view2.addTextChangedAction
import com.galdenix.wifi.ui.settings.advancedsettings.model.MacAddress

/**
 * The text field of the MAC address editor; it holds a MAC address only while the typed text is a
 * valid one.
 */
class MacAddressEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    var macAddress: MacAddress?
        get() = runCatching { MacAddress(text.toString()) }.getOrNull()
        set(value) {
            setText(value?.toString().orEmpty())
        }

    fun isMacAddressValid(): Boolean = macAddress != null

    fun setOnMacAddressValidityChangedListener(onChanged: (Boolean) -> Unit) {
        addTextChangedAction { onChanged(isMacAddressValid()) }
    }
}
