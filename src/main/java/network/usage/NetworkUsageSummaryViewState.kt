/*
 * View state listing network providers; the no-argument constructor starts with an empty list.
 */
package network.usage

import app.valranor.contract.ViewState

data class NetworkUsageSummaryViewState(
    val networkServiceProviders: List<NetworkProvider>
):
    ViewState
{
    constructor() : this(emptyList())
}
