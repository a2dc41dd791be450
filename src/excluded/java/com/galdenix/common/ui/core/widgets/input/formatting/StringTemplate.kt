/*
 * Builds a list of format tokens from a format string, one token per character, creating it only
 * when getMask() is first called.
 */
package com.galdenix.common.ui.core.widgets.input.formatting

import masking.FormatToken

class StringTemplate(formatString: String) {
    /**
     * Stays empty until getMask() first runs, because building the lazy mask fills it as a side
     * effect; it then holds only the tokens whose isInput() returned true, added once.
     */
    val tokens = mutableListOf<FormatToken>()

    // '#' marks a placeholder position, any other character is kept as a literal
    private val mask: List<FormatToken> by lazy {
        formatString.toCharArray().map { char ->
            val token = if (char == '#') {
                FormatToken.PlaceholderToken()
            } else {
                FormatToken.LiteralToken(char)
            }
            if (token.isInput()) {
                tokens.add(token)
            }
            token
        }
    }

    fun getMask(): List<FormatToken> {
        return mask
    }
}
