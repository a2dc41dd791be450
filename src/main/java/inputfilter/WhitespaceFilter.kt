package inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * [InputFilter] that drops whitespace from what is typed or pasted.
 */
class WhitespaceFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val typed = source.subSequence(start, end)
        val kept = typed.filterNot { it.isWhitespace() }
        // null keeps the input as it is when nothing was dropped
        return if (kept.length == typed.length) null else kept
    }
}
