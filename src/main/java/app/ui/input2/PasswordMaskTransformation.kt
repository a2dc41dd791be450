/*
 * Password transformation that shows every character of the source as a filled circle.
 */
package app.ui.input2

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence =
        MaskedCharSequence(source)

    /**
     * Wraps the source rather than copying it, so length follows the live text.
     */
    private class MaskedCharSequence(
        private val charSequence: CharSequence
    ) : CharSequence {

        override val length: Int
            get() = charSequence.length

        // The index is ignored, so every position reads as the same mask character.
        override fun get(index: Int): Char = '\u25CF'

        // Sub-sequences are masked in the same way as the whole sequence.
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            MaskedCharSequence(charSequence.subSequence(startIndex, endIndex))
    }
}
