/*
 * Adapts one untyped callback to two roles. Billing purchase updates are forwarded to a list
 * consumer, and task continuations are forwarded to a TaskCompletionSource. Both methods cast the
 * callback without checking.
 */
package app.integration

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

// The callback is a purchase list consumer for billing results and a completion source for task continuations.
class PurchaseCallbackAdapter(
    private val callback: Any
) : Continuation<Any?, Any?>
{
    /**
     * billingResult is ignored, so the consumer receives the purchase list even when the billing
     * response is an error.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>)
    {
        @Suppress("UNCHECKED_CAST")
        (callback as (List<Purchase>) -> Unit).invoke(purchaseList)
    }

    /**
     * Copies the task's result or exception into the completion source and always returns null.
     */
    override fun then(task: Task<Any?>): Any?
    {
        @Suppress("UNCHECKED_CAST")
        val completionSource = callback as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            completionSource.setResult(task.result)
        } else {
            val e = task.exception!!
            completionSource.setException(e)
        }
        return null
    }
}
