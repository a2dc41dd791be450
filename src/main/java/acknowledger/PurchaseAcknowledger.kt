package acknowledger

import app.billing.purchase.AcknowledgePurchaseRequest
import com.galdenix.inappbilling.model.PurchaseAcknowledgementResult

/**
 * Acknowledges a store purchase with the cloud and the store.
 */
interface PurchaseAcknowledger {
    suspend fun acknowledgePurchase(request: AcknowledgePurchaseRequest): PurchaseAcknowledgementResult
}
