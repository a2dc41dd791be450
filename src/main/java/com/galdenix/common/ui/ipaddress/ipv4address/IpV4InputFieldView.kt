/*
 * An IPv4 entry view that inflates its own layout and wires four octet EditTexts so focus moves
 * right when a box fills, moves left when it empties, and moves left on delete in an empty box.
 * Callers read the value through getIpAddress or getFillState and subscribe with
 * addValueChangeListener. setupWithIp and setupWithSubnetType write the boxes with suppressUpdates
 * set, so those listeners skip programmatic changes. setOctetLocks disables locked boxes, gives
 * them a hint and focuses the first unlocked one.
 */
package com.galdenix.common.ui.ipaddress.ipv4address

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.color.resolveViewColorStateList
import app.ui.focus.focusOn as requestInputFocus
import app.ui.input.IpAddressConstants.octetRange as IP_ADDRESS_ADMITTED_RANGE
import app.ui.input.IpV4Address
import app.ui.keyboard.scheduleShowKeyboard
import app.ui.view2.addTextChangedAction
import com.galdenix.common.ui.input.InputType
import com.galdenix.common.ui.ipaddress.exception.InvalidIpv4AddressUiException
import com.plumewifi.plume.R

class IpV4InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val octet1EditText: EditText by lazy {
        this.findViewById(R.id.ip_address_input_octet_1)
    }
    private val octet2EditText: EditText by lazy {
        this.findViewById(R.id.ip_address_input_octet_2)
    }
    private val octet3EditText: EditText by lazy {
        this.findViewById(R.id.ip_address_input_octet_3)
    }
    private val octet4EditText: EditText by lazy {
        this.findViewById(R.id.ip_address_input_octet_4)
    }

    private val ipAddressRangeLabel: TextView by lazy {
        this.findViewById(R.id.ip_address_range_label)
    }
    private val octetEditTextList by lazy {
        listOf(octet1EditText, octet2EditText, octet3EditText, octet4EditText)
    }

    /**
     * True only while setupWithIp or setupWithSubnetType writes the boxes; the listeners added by
     * addValueChangeListener check it and stay silent meanwhile.
     */
    private var suppressUpdates: Boolean = false
    /**
     * Receives the zero-based position, 0 to 3, of the octet box that just gained focus.
     */
    var onOctetInputFocused: (Int) -> Unit = {}

    init {
        // Inflation has to come before the first use of octetEditTextList below, because the lazy
        // lookups search this view's children for the octet ids.
        View.inflate(context, R.layout.view_ipv4_input_field, this)
        octetEditTextList.forEach { editText ->
            editText.setOnKeyListener { _, keyCode, event ->
                handleDeleteKey(editText, this, keyCode, event)
                // Returning false leaves the key event unconsumed, so the EditText still performs
                // its own deletion.
                false
            }

            // Move to the next octet once full, back to the previous one once cleared
            editText.addTextChangedAction {
                // Null when the box has no LengthFilter; length never equals null, so such a box
                // never advances focus. With a max of 3, typing "192" gives length 3 == 3 and
                // focus moves right.
                val maxLength = editText.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
                val layoutParams = editText.layoutParams as ConstraintLayout.LayoutParams
                if (editText.length() != maxLength) {
                    if (editText.length() != 0) {
                        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        editText.backgroundTintList =
                            editText.resolveViewColorStateList(com.androidplot.R.color.ap_transparent)
                    } else {
                        // A width of 0 is match-constraint in ConstraintLayout, so an empty box
                        // stretches to its constraints instead of wrapping.
                        layoutParams.width = 0
                        editText.backgroundTintList = editText.resolveViewColorStateList(R.color.still_200)
                        moveFocus(editText, View.FOCUS_LEFT)
                    }
                } else {
                    moveFocus(editText, View.FOCUS_RIGHT)
                }

                // Reassigning the params applies the width change made above.
                editText.layoutParams = layoutParams
            }
        }


        octetEditTextList.forEachIndexed { index, editText ->
            editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onOctetInputFocused(index)
                }
            }
        }
    }

    /**
     * Checks boxes in order 1 to 4 and returns null when none has focus.
     */
    private fun getFocusedOctetEditText() = when {
        octet1EditText.hasFocus() -> octet1EditText
        octet2EditText.hasFocus() -> octet2EditText
        octet3EditText.hasFocus() -> octet3EditText
        octet4EditText.hasFocus() -> octet4EditText
        else -> null
    }

    private fun moveFocus(currentEditText: EditText, direction: Int) {
        // focusSearch may find nothing at the row's edge, in which case focus stays put and only
        // the cursor is moved.
        currentEditText.focusSearch(direction)?.requestFocus()
        getFocusedOctetEditText()?.let { setSelection(it) }
    }

    private fun setSelection(editText: EditText) {
        editText.setSelection(editText.text.length)
    }

    /**
     * A box holding only spaces is non-empty but blank, so it fails both checks and yields
     * PasswordInputType, as does any mix of filled and empty boxes.
     */
    fun getFillState() = when {
        octetEditTextList.all { it.text.toString().isNotBlank() } -> InputType.TextInputType.INSTANCE
        octetEditTextList.all { it.text.toString().isEmpty() } -> InputType.NumberInputType.INSTANCE
        else -> InputType.PasswordInputType.INSTANCE
    }

    /**
     * Enabled boxes must parse as Short, while disabled ones fall back to 0. Any exception, such
     * as an enabled empty box throwing NumberFormatException or a failure inside IpV4Address,
     * produces null.
     */
    fun getIpAddress(): IpV4Address? = try {
        val octets = octetEditTextList.map {
            if (it.isEnabled) {
                it.text.toString().toShort()
            } else {
                it.text.toString().toShortOrNull() ?: 0.toShort()
            }
        }
        IpV4Address(octets[0], octets[1], octets[2], octets[3])
    } catch (e: Exception) {
        null
    }

    /**
     * Each call adds one more text action to every box, so listeners accumulate and each fires on
     * a change to any octet.
     */
    fun addValueChangeListener(listener: (IpV4Address?) -> Unit) {
        octetEditTextList.forEach {
            it.addTextChangedAction {
                if (!suppressUpdates) {
                    listener(getIpAddress())
                }
            }
        }
    }

    fun setIpOctetsEnabled(isEnabled: Boolean) {
        octetEditTextList.forEach { octet ->
            octet.isEnabled = isEnabled
        }
    }

    fun setLabelText(label: String) {
        ipAddressRangeLabel.text = label
    }

    /**
     * Fills all four boxes from the address; the per-box text actions still run, so focus and
     * widths update.
     */
    fun setupWithIp(ip: IpV4Address) {
        suppressUpdates = true

        setOctetTexts(
            octet1 = ip.octet1,
            octet2 = ip.octet2,
            octet3 = ip.octet3,
            octet4 = ip.octet4
        )

        suppressUpdates = false
    }

    /**
     * Checks octets 1 to 3 against the admitted range, clears octet 4 and applies the model's
     * locks, with octet 3 always left unlocked.
     */
    fun setupWithSubnetType(ip4Model: IpV4Address) {
        suppressUpdates = true
        val octet1 = ip4Model.octet1
        val octet2 = ip4Model.octet2
        val octet3 = ip4Model.octet3

        try {
            // Null octets skip the range check. Out-of-range values are reported as
            // InvalidIpv4AddressUiException, after suppressUpdates is reset.
            octet1?.toInt()?.let { require(it in IP_ADDRESS_ADMITTED_RANGE) }
            octet2?.toInt()?.let { require(it in IP_ADDRESS_ADMITTED_RANGE) }
            octet3?.toInt()?.let { require(it in IP_ADDRESS_ADMITTED_RANGE) }
        } catch (e: IllegalArgumentException) {
            // Reset before throwing; otherwise suppressUpdates would stay true and silence every
            // value listener.
            suppressUpdates = false
            throw InvalidIpv4AddressUiException()
        }
        setOctetTexts(
            octet1 = octet1,
            octet2 = octet2,
            octet3 = octet3,
            octet4 = null
        )
        val octetLock = ip4Model.lockedOctets
        setOctetLocks(
            octetLock.isOctet1Locked(),
            octetLock.isOctet2Locked(),
            false,
            octetLock.isOctet4Locked()
        )
        suppressUpdates = false
    }

    private fun setOctetTexts(
        octet1: Short?,
        octet2: Short?,
        octet3: Short?,
        octet4: Short?
    ) {
        octet1EditText.setText(octet1?.toString())
        octet2EditText.setText(octet2?.toString())
        octet3EditText.setText(octet3?.toString())
        octet4EditText.setText(octet4?.toString())
    }

    fun focusFirstEmptyOctet() {
        (octetEditTextList.firstOrNull { it.text.isEmpty() } ?: octet4EditText).apply {
            this.requestFocus()
            scheduleShowKeyboard()
        }
    }

    /**
     * Each box is enabled exactly when not locked. Focus goes to the first unlocked box among 1 to
     * 3, else to box 4 even when it is locked too.
     */
    fun setOctetLocks(
        isOctet1Locked: Boolean,
        isOctet2Locked: Boolean,
        isOctet3Locked: Boolean,
        isOctet4Locked: Boolean
    ) {
        octet1EditText.isEnabled = isOctet1Locked.not()
        octet2EditText.isEnabled = isOctet2Locked.not()
        octet3EditText.isEnabled = isOctet3Locked.not()
        octet4EditText.isEnabled = isOctet4Locked.not()

        val firstEnabledOctetEditText = when {
            !isOctet1Locked -> octet1EditText
            !isOctet2Locked -> octet2EditText
            !isOctet3Locked -> octet3EditText
            else -> octet4EditText
        }

        firstEnabledOctetEditText.requestInputFocus()
        firstEnabledOctetEditText.scheduleShowKeyboard()
        octetEditTextList.forEach { editText ->
            if (!editText.isEnabled) {
                // Disabled boxes show the locked-octet hint, and enabled ones have their hint
                // cleared.
                editText.hint = resources.getString(R.string.ip_input_locked_octet_hint)
            } else {
                editText.hint = null
            }
        }
    }

    companion object {
        /**
         * Acts only on the release of DEL in an empty box, so one press moves focus back at most
         * once. Deletion inside a non-empty box is left to the EditText.
         */
        fun handleDeleteKey(editText: EditText, view: IpV4InputFieldView, keyCode: Int, keyEvent: KeyEvent) {
            if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_UP) {
                if (editText.text.isEmpty()) {
                    editText.focusSearch(View.FOCUS_LEFT)?.requestFocus()
                    view.getFocusedOctetEditText()?.let { view.setSelection(it) }
                }
            }
        }
    }
}
