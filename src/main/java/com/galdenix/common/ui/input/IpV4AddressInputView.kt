/*
 * Edits an IPv4 address as four octet EditTexts and a range label inflated from a layout, with
 * focus moving between octets as the user types. Each text change resizes and tints its octet,
 * then moves focus forward once the octet reaches its LengthFilter limit or backward once it
 * empties; pressing delete on an already-empty octet also moves back. The setup methods set the
 * shared suppressListener flag while they fill octets, which silences the value-change listeners
 * and the automatic forward move. Lock state enables or disables octets, gives disabled ones a
 * hint and focuses the first editable octet. ipAddress rebuilds the address from the text,
 * leniently for disabled octets and strictly for enabled ones.
 */
package com.galdenix.common.ui.input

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
import app.ui.focus.focusOn
import app.ui.input.IpAddressConstants
import app.ui.input.IpV4Address
import app.ui.keyboard.scheduleShowKeyboard
import app.ui.view2.addTextChangedAction
import com.plumewifi.plume.R

class IpV4AddressInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Lazy lookup defers findViewById until first use, which happens after inflate in init; an
     * eager lookup here would run before the layout exists and find nothing.
     */
    private val octet1EditText by lazy {
        findViewById<EditText>(R.id.ip_address_input_octet_1)
    }

    private val octet2EditText by lazy {
        findViewById<EditText>(R.id.ip_address_input_octet_2)
    }

    private val octet3EditText by lazy {
        findViewById<EditText>(R.id.ip_address_input_octet_3)
    }

    private val octet4EditText by lazy {
        findViewById<EditText>(R.id.ip_address_input_octet_4)
    }

    private val ipAddressRangeLabel by lazy {
        findViewById<TextView>(R.id.ip_address_range_label)
    }

    private val octetEditTextList: List<EditText> by lazy {
        listOf(octet1EditText, octet2EditText, octet3EditText, octet4EditText)
    }

    /**
     * Receives the index 0 to 3 of the octet that gained focus.
     */
    var onOctetInputFocused: (Int) -> Unit = { _ -> }

    init {
        inflate(context, R.layout.view_ipv4_address_input, this)

        // The listener returns false so the key event is not consumed and the EditText still
        // handles the delete itself.
        octetEditTextList.forEach { editText ->
            editText.setOnKeyListener { _, keyCode, event ->
                editText.onDeleteKey(this, keyCode, event)
                false
            }
            editText.addTextChangedAction {
                // Reads the limit from the first LengthFilter on the octet, if there is one.
                val maxLength = editText.filters
                    .filterIsInstance<InputFilter.LengthFilter>()
                    .firstOrNull()?.max
                // The cast requires the octets to sit directly in a ConstraintLayout; any other
                // parent throws ClassCastException here.
                val layoutParams = editText.layoutParams as ConstraintLayout.LayoutParams
                when {
                    // Reaching the length limit jumps to the next octet, unless suppressListener
                    // is set. Without a LengthFilter, maxLength is null and focus never advances
                    // on its own.
                    maxLength != null && editText.length() == maxLength -> {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        editText.setBackgroundTintList(
                            editText.resolveViewColorStateList(com.androidplot.R.color.ap_transparent)
                        )
                        if (!suppressListener) {
                            editText.moveFocusForward()
                        }
                    }
                    // An emptied octet shrinks to width 0 and moves focus back. Unlike the forward
                    // move this is not gated by suppressListener, so clearing an octet from code
                    // also shifts focus.
                    editText.length() == 0 -> {
                        layoutParams.width = 0
                        editText.setBackgroundTintList(
                            editText.resolveViewColorStateList(R.color.still_200)
                        )
                        editText.moveFocusBackward()
                    }
                    else -> {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        editText.setBackgroundTintList(
                            editText.resolveViewColorStateList(com.androidplot.R.color.ap_transparent)
                        )
                    }
                }

                // Reassigning the params applies the width change; editing the object alone would
                // not trigger a new layout.
                editText.layoutParams = layoutParams
            }
        }

        // Focuses the first octet without text, or the fourth when all four are filled.
        val firstEmptyOctet =
            octetEditTextList.firstOrNull { it.text.isEmpty() } ?: octet4EditText
        firstEmptyOctet.requestFocus()
        firstEmptyOctet.scheduleShowKeyboard()

        // These listeners are attached after the initial requestFocus, so that first focus never
        // reaches onOctetInputFocused.
        octetEditTextList.forEachIndexed { index, editText ->
            editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onOctetInputFocused(index)
                }
            }
        }
    }

    /**
     * A null octet skips the check and clears that field. Any octet outside
     * IpAddressConstants.octetRange raises IllegalArgumentException before any field is changed.
     */
    fun validateAndSetIp(octet1: Short?, octet2: Short?, octet3: Short?, octet4: Short?) {
        try {
            octet1?.let { require(it in IpAddressConstants.octetRange) }
            octet2?.let { require(it in IpAddressConstants.octetRange) }
            octet3?.let { require(it in IpAddressConstants.octetRange) }
            octet4?.let { require(it in IpAddressConstants.octetRange) }
        } catch (exception: IllegalArgumentException) {
            throw IllegalArgumentException("Given value is not a valid IP address", exception)
        }

        setOctetValues(octet1, octet2, octet3, octet4)
    }

    /**
     * Checks octets in order 1 to 4 and returns null when none has focus.
     */
    private val focusedOctetEditText: EditText?
        get() = when {
            octet1EditText.hasFocus() -> octet1EditText
            octet2EditText.hasFocus() -> octet2EditText
            octet3EditText.hasFocus() -> octet3EditText
            octet4EditText.hasFocus() -> octet4EditText
            else -> null
        }

    /**
     * After the move, the cursor goes to the end of whichever octet now has focus; if no view lies
     * to the right, focus stays and only the selection is reset.
     */
    private fun EditText.moveFocusForward() {
        val nextFocus = focusSearch(View.FOCUS_RIGHT)
        nextFocus?.requestFocus()
        focusedOctetEditText?.setSelection()
    }

    private fun EditText.moveFocusBackward() {
        val nextFocus = focusSearch(View.FOCUS_LEFT)
        nextFocus?.requestFocus()
        focusedOctetEditText?.setSelection()
    }

    private fun EditText.setSelection() {
        setSelection(text.length)
    }

    fun lockFirstThreeOctets() {
        applyOctetLockState(true, true, true, false)
    }

    /**
     * Blank is checked first, so four octets holding only spaces count as TextInputType. For
     * example, four empty octets give TextInputType, "10","0","0","1" give NumberInputType, and
     * "10","","","" give PasswordInputType.
     */
    val fillState: InputType get() {
        return when {
            octetEditTextList.all { editText -> editText.text.toString().isBlank() } ->
                InputType.TextInputType.INSTANCE
            octetEditTextList.all { editText -> editText.text.toString().isNotEmpty() } ->
                InputType.NumberInputType.INSTANCE
            else -> InputType.PasswordInputType.INSTANCE
        }
    }

    /**
     * A disabled octet that does not parse becomes DEFAULT_OCTET, while an enabled one throws,
     * which makes the result null. For example, a disabled empty fourth octet yields x.x.x.0, but
     * an enabled empty one yields null. Exceptions from the IpV4Address constructor are also
     * turned into null.
     */
    val ipAddress: IpV4Address? get() {
        return try {
            val address = octetEditTextList.map { editText ->
                if (!editText.isEnabled)
                    editText.text.toString().toShortOrNull() ?: DEFAULT_OCTET
                else
                    editText.text.toString().toShort()
            }
            IpV4Address(address[0], address[1], address[2], address[3])
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Each call adds another action to every octet, so a listener runs once per text change in any
     * octet and can receive null while the address is incomplete.
     */
    fun addValueChangeListener(listener: (IpV4Address?) -> Unit) {
        octetEditTextList.forEach { editText ->
            editText.addTextChangedAction {
                if (!suppressListener) {
                    listener(ipAddress)
                }
            }
        }
    }

    fun setIpOctetsEnabled(isEnabled: Boolean) {
        octetEditTextList.forEach { editText ->
            editText.isEnabled = isEnabled
        }
    }

    fun setLabelText(label: String) {
        ipAddressRangeLabel.text = label
    }

    // Set while the octets are filled programmatically so value change listeners stay silent
    private var suppressListener = false

    /**
     * Filling the octets fires the text-changed actions; the flag keeps value listeners silent and
     * stops focus from jumping forward as each octet fills.
     */
    fun setupWithIp(ip: IpV4Address) {
        suppressListener = true
        setOctetValues(ip.octet1, ip.octet2, ip.octet3, ip.octet4)
        suppressListener = false
    }

    fun setupWithSubnetType(ip4Model: IpV4Address) {
        suppressListener = true
        // The fourth octet is always cleared. The third octet is always left editable, whatever
        // its lock says. An out-of-range octet resets suppressListener before the exception
        // leaves.
        try {
            validateAndSetIp(ip4Model.octet1, ip4Model.octet2, ip4Model.octet3, null)
        } catch (exception: IllegalArgumentException) {
            suppressListener = false
            throw exception
        }

        // The fourth octet's lock state comes from the model, while the first two come from the
        // values read above.
        val lock = ip4Model.lockedOctets
        val octet1Locked = lock.isOctet1Locked()
        val octet2Locked = lock.isOctet2Locked()
        lock.isOctet3Locked()
        applyOctetLockState(
            octet1Locked = octet1Locked,
            octet2Locked = octet2Locked,
            octet3Locked = false,
            octet4Locked = lock.isOctet4Locked()
        )
        suppressListener = false
    }

    /**
     * Does no range check; a null clears the octet. Each setText runs that octet's text-changed
     * actions in order 1 to 4.
     */
    fun setOctetValues(octet1: Short?, octet2: Short?, octet3: Short?, octet4: Short?) {
        octet1EditText.setText(octet1?.toShort()?.toString())
        octet2EditText.setText(octet2?.toShort()?.toString())
        octet3EditText.setText(octet3?.toShort()?.toString())
        octet4EditText.setText(octet4?.toShort()?.toString())
    }

    /**
     * The first unlocked octet in order 1 to 4 takes focus and the keyboard; when all four are
     * locked, the fourth is still chosen.
     */
    fun applyOctetLockState(
        octet1Locked: Boolean,
        octet2Locked: Boolean,
        octet3Locked: Boolean,
        octet4Locked: Boolean
    ) {
        octet1EditText.isEnabled = !octet1Locked
        octet2EditText.isEnabled = !octet2Locked
        octet3EditText.isEnabled = !octet3Locked
        octet4EditText.isEnabled = !octet4Locked

        val firstEditableOctet = when {
            !octet1Locked -> octet1EditText
            !octet2Locked -> octet2EditText
            !octet3Locked -> octet3EditText
            else -> octet4EditText
        }
        firstEditableOctet.focusOn()
        firstEditableOctet.scheduleShowKeyboard()

        octetEditTextList.forEach { editText ->
            if (!editText.isEnabled) {
                // Only disabled octets get the locked hint. Enabled octets have their hint cleared.
                editText.hint = resources.getString(R.string.ip_input_locked_octet_hint)
            } else {
                editText.hint = null
            }
        }
    }

    companion object {
        /**
         * Value used by ipAddress for a disabled octet whose text is empty or not a number.
         */
        private const val DEFAULT_OCTET: Short = 0

        /**
         * Sits in the companion as an extension that takes the view, so it can call the view's
         * private moveFocusBackward on this EditText. It acts only on key release of delete in an
         * octet that was already empty; an octet that becomes empty through typing is handled by
         * the text-changed action instead.
         */
        fun EditText.onDeleteKey(view: IpV4AddressInputView, keyCode: Int, event: KeyEvent) {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP && text.isEmpty()) {
                with(view) {
                    /* move focus back when the DELETE key is pressed when the editText is empty */
                    moveFocusBackward()
                }
            }
        }
    }
}
