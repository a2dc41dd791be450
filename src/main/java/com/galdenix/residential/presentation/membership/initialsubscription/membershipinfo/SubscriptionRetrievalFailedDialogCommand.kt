/*
 * Error state naming the SKU that failed, empty when none.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo

import app.valranor.contract.ErrorState

data class SubscriptionRetrievalFailedDialogCommand(
    val sku: String,
) : ErrorState()
