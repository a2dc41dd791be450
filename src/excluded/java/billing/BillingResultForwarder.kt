/*
 * Forwards each billing result it receives, unchanged, to the wrapped emitter.
 */
package billing

import com.android.billingclient.api.BillingResult
import events.Emitter

class BillingResultForwarder(val emitter: Emitter<BillingResult>) : BillingResultListener {

    override fun onBillingResult(billingResult: BillingResult) {
        emitter.emit(billingResult)
    }
}
