/*
 * Wraps a string so that equality and hashing ignore letter case, while toString keeps the
 * original spelling.
 */
package app.context2

import java.util.Locale

public class CaseInsensitiveString(private val content: String) {
    /**
     * Computed once, at construction.
     */
    private val lowerCaseHash = content.lowercase(Locale.ROOT).hashCode()
    public override fun equals(other: Any?): Boolean =
        other is CaseInsensitiveString && other.content.equals(content, ignoreCase = true)

    public override fun hashCode(): Int = lowerCaseHash

    public override fun toString(): String = content
}
