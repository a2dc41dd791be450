/*
 * Builds a search field by inflating a layout with an icon, an auto-complete text input and a
 * clear button into this ConstraintLayout. Typing in the input or pressing clear passes the
 * current text to textChangeListener, and the clear button shows only while there is text. When
 * the input gains or loses focus, its text colour and the icon tint switch together between the
 * active and inactive colours. The child views are looked up lazily, so they first resolve in
 * init, after the layout has been inflated.
 */
package com.galdenix.wifi.ui.devicedetails.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.galdenix.common.ui.core.widgets.AutoCompleteInputView
import com.plumewifi.plume.R

class ValvaDorSearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val iconColorActive by lazy {
        ContextCompat.getColor(context, R.color.still_500)
    }

    private val iconColorInactive by lazy {
        ContextCompat.getColor(context, R.color.tertiary)
    }

    /**
     * Each view lookup is lazy because property initialisers run before init. The first access
     * happens after inflate, once the ids exist in this view.
     */
    private val typingSearchInputIcon by lazy {
        findViewById<ImageView>(R.id.search_input_icon)
    }

    private val typingSearchInput by lazy {
        findViewById<AutoCompleteInputView>(R.id.typing_search_view)
    }

    private val typingClearSearchInputButton by lazy {
        findViewById<ImageView>(R.id.clear_search_input_button)
    }

    /**
     * Receives the input text after each edit and after a clear. The default does nothing.
     */
    var textChangeListener: (text: String) -> Unit = { }

    var onTapListener: () -> Unit = { }

    init {
        inflate(context, R.layout.view_device_typing_search, this)

        typingSearchInput.addTextChangedListener(onTextChanged = { value, _, _, _ ->
            onTextChanged(value)
        })

        typingClearSearchInputButton.setOnClickListener {
            onClearInputText()
        }

        typingSearchInput.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onTextFocusChanged(v, hasFocus)
        }
    }

    var hint: String
        /**
         * Gets the device typing search input's hint text property
         */
        get() = typingSearchInput.hint.toString()
        /**
         * Sets the device typing search input's hint text property
         */
        set(value) {
            typingSearchInput.hint = value
        }

    var text: String
        /**
         * Gets the device typing search input's text property
         */
        get() = typingSearchInput.text.toString()
        /**
         * Sets the device typing search input's text property
         */
        set(value) {
            typingSearchInput.setText(value)
        }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        typingSearchInput.onFocusChangeListener = listener
    }

    private fun onClearInputText() {
        // Assigning text writes through to the input via setText. The explicit call then hides the
        // clear button and hands the listener an empty string.
        text = ""
        onTextChanged(text)
    }

    private fun onTextChanged(text: CharSequence?) {
        // For example, "" hides the clear button and "a" shows it.
        typingClearSearchInputButton.isVisible = !text.isNullOrEmpty()
        textChangeListener(text.toString())
    }

    private fun onTextFocusChanged(view: View, hasFocus: Boolean) {
        // A focused TextView gets the active colour on its text and on the icon tint. Every other
        // case takes the inactive colour and casts the view to TextView.
        if (hasFocus && view is TextView) {
            view.setTextColor(iconColorActive)

            typingSearchInputIcon.imageTintList = ColorStateList.valueOf(iconColorActive)
        } else {
            view as TextView
            view.setTextColor(iconColorInactive)

            typingSearchInputIcon.imageTintList = ColorStateList.valueOf(iconColorInactive)
        }
    }
}
