package payment

import app.billing.purchase.PurchaseDetailsResponse
import com.android.billingclient.api.Purchase

/** The billing connection: connects, reports purchase updates and lists owned subscriptions. */
interface PaymentController {
    fun connect()

    fun setPurchaseListener(listener: ((PurchaseDetailsResponse) -> Unit)?)

    fun isReady(): Boolean

    fun querySubscriptions(callback: (List<Purchase>) -> Unit)
}
