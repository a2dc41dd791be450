/*
 * Navigation targets for buying a node: one target carries the purchase URL, and Unknown and Empty
 * are singletons with no data.
 */
package app.buy2

import app.common.navigation.PresentationDestination

sealed class BuyNodeDestination: PresentationDestination {
    data class BuyNode(val buyNodeUrl: String) : BuyNodeDestination()
    object Unknown: BuyNodeDestination()
    object Empty: BuyNodeDestination()
}
