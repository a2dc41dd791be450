/*
 * Builds a styled Spannable piece by piece. append adds plain text, and appendStyled adds text
 * covered by two spans: a TextAppearanceSpan from the given style and a TypefaceColorSpan from the
 * builder's fixed font and color resources. Both return the builder so calls can be chained, and
 * toSpannable hands out the result and empties the buffer for reuse.
 */
package com.galdenix.common.ui.core.builders

import app.color.resolveThemeColor
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import com.plumewifi.plume.R
import fontresources.FontResolver
import textspans.TypefaceColorSpan

class SpannableBuilder(val context: Context) {

    @FontRes
    private var fontRes = R.font.regular

    @ColorRes
    private var colorRes = R.color.primaryText

    private val spannableStringBuilder by lazy {
        SpannableStringBuilder()
    }

    fun toSpannable(): Spannable {
        // SpannableString.valueOf copies a SpannableStringBuilder into a new SpannableString, so
        // the returned value survives the clear on the next line.
        val spannable = SpannableString.valueOf(spannableStringBuilder)
        spannableStringBuilder.clear()
        return spannable
    }

    fun append(textToAppend: String) = apply {
        spannableStringBuilder.append(textToAppend)
    }

    fun appendStyled(
        textToStyle: String,
        @StyleRes style: Int
    ) = apply {
        spannableStringBuilder.apply {
            append(textToStyle)
            // Both spans run from length - textToStyle.length to length, which covers only the
            // text just appended: with 5 chars already present and "abc" appended, the range is
            // 5..8. Exclusive-exclusive keeps text appended later outside the style.
            setSpan(
                TextAppearanceSpan(context, style),
                length - textToStyle.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                TypefaceColorSpan(
                    FontResolver.resolveFont(context, fontRes),
                    context.resolveThemeColor(colorRes)
                ),
                length - textToStyle.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
