/*
 * Carries one host-address change request, with its data context, a Status, the address text and a
 * remove-from-current-list flag.
 */
package app.choice

import com.galdenix.common.model.DataContextPresentationModel

data class ModifyHostAddressRequestPresentationModel(
    val dataContext: DataContextPresentationModel,
    val hostAddressConfig: Status,
    val value: String,
    val removeFromCurrentListIfNeeded: Boolean
)
