/*
 * Either no purchase step, or a purchase made through a web store URL.
 */
package app.subscription2

sealed class PurchaseAction {
    object PurchaseActionNone : PurchaseAction()

    data class WebStorePurchase(
        val url: String
    ) : PurchaseAction()
}
