/*
 * A card that wraps one input field and sets that field's hint and icon from a HostAddress. The
 * layout is attached in init, so the field can be found lazily when setup runs.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.plumewifi.plume.R
import layoututils.attachLayout
import securitycards.InputFieldCardView
import securitymodels.HostAddress

internal class HostAddressInputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : InputFieldCardView(context, attrs, R.attr.cardViewStyle) {

    private val inputField: InputFieldView by lazy { findViewById<InputFieldView>(R.id.approve_block_input_field) }

    init {
        attachLayout(R.layout.host_address_inputfield_cardview, true)
    }

    /**
     * setup only sets the hint and icon and leaves any text already typed in the field unchanged.
     */
    fun setup(hostAddress: HostAddress) {
        with(inputField) {
            setHint(hostAddress.hint)
            setInputIcon(hostAddress.icon)
        }
    }
}
