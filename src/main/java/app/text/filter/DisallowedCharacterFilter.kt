package app.text.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * [InputFilter] that will replace any of the characters contained in the
 * provided [disallowedCharacters] with an empty String.
 *
 * @param disallowedCharacters The list of characters not allowed to be added as input
 */
class DisallowedCharacterFilter(
    private val disallowedCharacters: List<Char>
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val builder = StringBuilder()
        // This scans only the start..end range of source, so characters outside that range
        // are not included.
        for (i in start until end) {
            if (!disallowedCharacters.contains(source[i])) {
                builder.append(source[i])
            }
        }
        // Returning null keeps the input unchanged when nothing was removed; "ab#c" with '#'
        // disallowed gives "abc".
        return if (builder.length == end - start) {
            null
        } else {
            builder
        }
    }
}
