/*
 * Outcomes of a purchase response. Only Bought carries the matched Purchase, and the other cases
 * are singleton objects.
 */
package com.galdenix.inappbilling.usecase

import com.android.billingclient.api.Purchase

sealed interface PurchaseFlowResult {
    data class Bought(val purchase: Purchase) : PurchaseFlowResult
    object NotFound : PurchaseFlowResult
    object Cancelled : PurchaseFlowResult
    object Unknown : PurchaseFlowResult
    object Failed : PurchaseFlowResult
}
