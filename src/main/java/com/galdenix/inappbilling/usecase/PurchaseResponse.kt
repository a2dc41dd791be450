/*
 * Outcomes a purchase use case reports back to its caller.
 */
package com.galdenix.inappbilling.usecase

enum class PurchaseResponse {
    Bought,
    BoughtDifferent,
    CancelledFlow,
    Owned,
    Error
}
