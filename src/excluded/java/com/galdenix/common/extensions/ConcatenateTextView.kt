package com.galdenix.common.extensions

import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import android.content.Context
import resources.StyleableAttributes

class ConcatenateTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatTextView(context, attributeSet, 0) {
    init {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attributeSet,
            StyleableAttributes.ConcatenateTextView,
            0, 0
        )
        // The attribute at index 0 is the value put in place of the "%s" placeholder
        text = styledAttributes.getString(0)?.let {
            // The text is read after the XML text attribute has been applied by the superclass, so
            // the placeholder is replaced in that text.
            val currentText = text
            // Every "%s" in the text is replaced, not just the first. With no attribute value the
            // text is left as it is.
            placeholderRegex.value.replace(currentText, it)
        } ?: text
        // Recycling after the read lets the typed array be reused; it must not be read after this.
        styledAttributes.recycle()
    }
}
