package app.ui.view2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColorClickableSpan(
    private val color: Int,
    private val onClickListener: () -> Unit
) : ClickableSpan() {

    /**
     * Always true, so updateDrawState never clears the underline and links keep the default
     * ClickableSpan underline.
     */
    private val underlined = true

    override fun onClick(widget: View) = onClickListener()

    override fun updateDrawState(textPaint: TextPaint) {
        // Apply the span color; the underline is only removed when underlined is false
        textPaint.color = color

        if (!underlined) {
            textPaint.isUnderlineText = false
        }
    }
}
