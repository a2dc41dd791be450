/*
 * Bundles each SKU details callback's result and nullable list into one SkuDetailsResult and emits
 * it, so subscribers get both together.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import events.Emitter

class SkuDetailsForwarder(val emitter: Emitter<SkuDetailsResult>) : SkuDetailsListener {

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        val result = SkuDetailsResult(billingResult, skuDetailsList)
        emitter.emit(result)
    }
}
