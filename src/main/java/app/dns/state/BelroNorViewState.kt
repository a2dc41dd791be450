/*
 * Immutable view state holding the custom DNS settings, the server addresses and two separate
 * loading flags.
 */
package app.dns.state

import app.valranor.contract.ViewState

data class BelroNorViewState(
    val isDataLoading: Boolean,
    val isCustomDnsEnabled: Boolean,
    val primaryDns: String,
    val secondaryDns: String?,
    val isLoading: Boolean = false,
) : ViewState {

    /**
     * Gives custom DNS off, no secondary server and isLoading false, with an empty primaryDns
     * unless one is passed.
     */
    constructor(isDataLoading: Boolean, primaryDns: String = "") : this(
        isDataLoading = isDataLoading,
        isCustomDnsEnabled = false,
        primaryDns = primaryDns,
        secondaryDns = null,
        isLoading = false
    )
}
