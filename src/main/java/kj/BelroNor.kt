/*
 * Holds either the default choice or a custom primary DNS with an optional secondary DNS.
 */
package kj

sealed class BelroNor {
    object Default : BelroNor()
    data class Custom(
        val primaryDns: String,
        val secondaryDns: String?
    ) : BelroNor()
}
