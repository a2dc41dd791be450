/*
 * Turns the first match of a substring in a TextView into a colored, clickable link.
 */
package app.ui.view2

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.plumewifi.plume.R

/**
 * Uses the string resource as the subtext and R.color.hot as the link color.
 */
fun TextView.setClickableSubtextRes(@StringRes subtextRes: Int, onClickListener: () -> Unit) {
    setClickableSubtext(context.getString(subtextRes), R.color.hot, onClickListener)
}

/**
 * Matching is case-sensitive.
 */
fun TextView.setClickableSubtext(subtext: String, color: Int, onClickListener: () -> Unit) {
    setClickableSubtextIgnoreCase(subtext, color, false, onClickListener)
}

/**
 * The color parameter is a color resource id, resolved through ContextCompat.
 */
fun TextView.setClickableSubtextIgnoreCase(
    subtext: String,
    color: Int,
    ignoreCase: Boolean,
    onClickListener: () -> Unit
) {
    // Only the first match counts. For "Read terms" with subtext "terms", index is 5 and the span
    // covers 5 to 10. If there is no match, the text is left unchanged.
    val index = text.toString().indexOf(subtext, 0, ignoreCase)
    if (index == -1) {
        return
    }
    val linkTextColor = ContextCompat.getColor(context, color)
    val spannableString = SpannableStringBuilder(text)
    val clickableSpan = ColorClickableSpan(linkTextColor, onClickListener)

    spannableString.setSpan(
        clickableSpan,
        index,
        index + subtext.length,
        0
    )

    setText(spannableString, TextView.BufferType.SPANNABLE)
    // LinkMovementMethod passes touches on to the span, and without it onClick would never run.
    movementMethod = LinkMovementMethod.getInstance()
}
