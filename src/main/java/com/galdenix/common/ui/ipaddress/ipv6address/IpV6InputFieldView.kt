/*
 * Provides an IPv6 entry widget made of eight text fields, one per group, plus a label, inflated
 * from a layout into this horizontal container. While the user types, focus moves right once a
 * field reaches its length limit and moves left when a field empties or delete is pressed in an
 * empty one. Each field's width and background tint switch between an empty look and a filled
 * look. Callers read the eight texts as an Ipv6Address or fill them from one, and can register
 * change listeners.
 */
package com.galdenix.common.ui.ipaddress.ipv6address

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.color.resolveViewColorStateList
import app.network.address.Ipv6Address
import app.network.address.ScreenState
import app.ui.keyboard.scheduleShowKeyboard
import app.ui.view2.addTextChangedAction
import com.plumewifi.plume.R
import ipv6.input.IpV6FocusChangeListener

class IpV6InputFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily on first use, which happens inside init after the layout is inflated;
     * accessing any of these before inflation would find no view.
     */
    private val octet1EditText by lazy { findViewById<EditText>(R.id.ipv6_address_input_octet_1) }
    private val octet2EditText by lazy { findViewById<EditText>(R.id.ipv6_address_input_octet_2) }
    private val octet3EditText by lazy { findViewById<EditText>(R.id.ipv6_address_input_octet_3) }
    private val octet4EditText by lazy { findViewById<EditText>(R.id.ipv6_address_input_octet_4) }
    private val octet5EditText by lazy { findViewById<EditText>(R.id.ipv6_address_input_octet_5) }
    private val octet6EditText by lazy { findViewById<EditText>(R.id.ipv6_address_input_octet_6) }
    private val octet7EditText by lazy { findViewById<EditText>(R.id.ipv6_address_input_octet_7) }
    private val octet8EditText by lazy { findViewById<EditText>(R.id.ipv6_address_input_octet_8) }
    private val ipAddressRangeLabel by lazy { findViewById<TextView>(R.id.ipv6_address_range_label) }

    private val octetEditTextList by lazy {
        listOf(
            octet1EditText,
            octet2EditText,
            octet3EditText,
            octet4EditText,
            octet5EditText,
            octet6EditText,
            octet7EditText,
            octet8EditText
        )
    }

    /**
     * Defaults to a no-op.
     */
    var onOctetInputFocused: (Int) -> Unit = {}

    init {
        // Must run before the octet list is touched below, because the lazy lookups need the
        // inflated children.
        View.inflate(context, R.layout.view_ipv6_input_field, this)

        octetEditTextList.forEach {
            // Deleting in an empty octet moves focus back to the previous one
            it.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP && it.text.isEmpty()) {
                    advanceFocus(it, View.FOCUS_LEFT)
                }
                // Returning false leaves the key event unconsumed, so normal deletion handling
                // still runs.
                false
            }
            it.addTextChangedAction { _ ->
                val lengthFilters =
                    it.filters.filter { inputFilter -> inputFilter is InputFilter.LengthFilter }
                val lengthFilter = lengthFilters.firstOrNull() as? InputFilter.LengthFilter
                // Null when the field has no LengthFilter; then the first branch below never
                // matches and focus never advances right.
                val length: Int? = lengthFilter?.max

                val param = it.layoutParams as ConstraintLayout.LayoutParams
                when {
                    // For example, with a max of 4, typing the fourth character moves focus to the
                    // next field.
                    it.length() == length -> {
                        advanceFocus(it, View.FOCUS_RIGHT)
                    }

                    // An emptied field shrinks back to the fixed octet width, gets the empty-state
                    // tint and hands focus to the previous field.
                    it.length() == 0 -> {
                        param.width =
                            it.resources.getDimensionPixelOffset(R.dimen.ipv6_address_octet_width)
                        it.backgroundTintList = it.resolveViewColorStateList(R.color.still_200)
                        advanceFocus(it, View.FOCUS_LEFT)
                    }

                    else -> {
                        // A partly filled field grows with its content and drops its visible
                        // background.
                        param.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        it.backgroundTintList =
                            it.resolveViewColorStateList(com.androidplot.R.color.ap_transparent)
                    }
                }

                // Reassigning the params makes the width change take effect.
                it.layoutParams = param
            }
        }

        // Each listener gets this view and the field's position, 0 to 7.
        octetEditTextList.forEachIndexed { index, editText ->
            editText.onFocusChangeListener = IpV6FocusChangeListener(this, index)
        }
    }

    private fun getFocusedOctetEditText(): EditText? =
        octetEditTextList.firstOrNull { it.hasFocus() }

    private fun setSelection(view: EditText) {
        view.setSelection(view.text.length)
    }

    private fun advanceFocus(editText: EditText, direction: Int) {
        // focusSearch can return null at either end of the row; then focus stays put, and the
        // cursor is still moved to the end of whichever field is focused.
        editText.focusSearch(direction)?.requestFocus()
        getFocusedOctetEditText()?.let { setSelection(it) }
    }

    val fillState: ScreenState
        get() {
            // A field holding only spaces is neither blank-free nor empty, so it leads to
            // PairState.
            if (octetEditTextList.all { it.text.toString().isNotBlank() })
                return ScreenState.EmptyState.INSTANCE
            if (octetEditTextList.all { it.text.toString().isEmpty() })
                return ScreenState.SingleState.INSTANCE
            return ScreenState.PairState.INSTANCE
        }

    /**
     * The eight texts are passed in field order; any exception thrown while building the address
     * is turned into a null result.
     */
    fun getIpAddress() = try {
        with(
            octetEditTextList.map { editText ->
                editText.text.toString()
            }
        ) {
            Ipv6Address(get(0), get(1), get(2), get(3), get(4), get(5), get(6), get(7))
        }
    } catch (_: Exception) {
        null
    }

    fun setupWithIp(ip: Ipv6Address) {
        // Null groups become empty fields.
        octet1EditText.setText(ip.octet1 ?: "")
        octet2EditText.setText(ip.octet2 ?: "")
        octet3EditText.setText(ip.octet3 ?: "")
        octet4EditText.setText(ip.octet4 ?: "")
        octet5EditText.setText(ip.octet5 ?: "")
        octet6EditText.setText(ip.octet6 ?: "")
        octet7EditText.setText(ip.octet7 ?: "")
        octet8EditText.setText(ip.octet8 ?: "")
    }

    fun setIpOctetsEnabled(enabled: Boolean) {
        octetEditTextList.forEach { it: EditText ->
            it.isEnabled = enabled
        }
    }

    fun setLabelText(label: String) {
        ipAddressRangeLabel.text = label
    }

    /**
     * Every call adds one more watcher to each of the eight fields, so repeated calls stack
     * listeners; each receives the freshly parsed address or null.
     */
    fun addValueChangeListener(listener: (input: Ipv6Address?) -> Unit) {
        octetEditTextList.forEach { editText ->
            editText.addTextChangedAction { listener(getIpAddress()) }
        }
    }

    fun focusFirstEmptyOctet() {
        // When every field has text, the last field is used.
        val firstEmptyEditText =
            octetEditTextList.filter { editText ->
                editText.text.isEmpty()
            }.firstOrNull() ?: octet8EditText

        firstEmptyEditText.requestFocus()
        firstEmptyEditText.scheduleShowKeyboard()
    }
}
