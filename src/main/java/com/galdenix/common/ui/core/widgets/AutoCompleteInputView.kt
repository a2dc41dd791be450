/*
 * Autocomplete input that routes every focus and item-click listener it is given through wrapper
 * listeners before passing them to the base view, including the defaults set at construction.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.listeners2.AutoCompleteFocusListener
import app.listeners2.AutoCompleteItemClickListener
import app.listeners2.FocusListener
import app.listeners2.ItemClickListener

/**
 * Autocomplete text view that suggests from the first typed character and wraps the listeners set on it.
 */
class AutoCompleteInputView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatAutoCompleteTextView(context, attrs, android.R.attr.autoCompleteTextViewStyle) {

    init {
        // A threshold of 1 starts suggesting after a single typed character.
        threshold = 1
        // Both defaults go through the overrides below, so they are wrapped like any caller
        // listener.
        setOnItemClickListener(ItemClickListener.INSTANCE)
        onFocusChangeListener = FocusListener.INSTANCE
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(
            AutoCompleteFocusListener(
                l
            )
        )
    }

    /**
     * The wrapper receives this view along with the caller's listener, which may be null.
     */
    override fun setOnItemClickListener(l: AdapterView.OnItemClickListener?) {
        super.setOnItemClickListener(
            AutoCompleteItemClickListener(
                this, l
            )
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
