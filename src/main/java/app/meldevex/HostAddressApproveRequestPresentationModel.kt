/*
 * Value holder for an approval request on a host name: data context, address type, the loading,
 * success and failure message texts, event category and source.
 */
package app.meldevex

import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.torrenix.presentation.torrenix.model.HostAddressTypePresentationModel

data class HostAddressApproveRequestPresentationModel(
    val hostName: String,
    val dataContext: DataContextPresentationModel,
    val hostAddressType: HostAddressTypePresentationModel,
    val requestLoadingMessage: String,
    val requestSuccessMessage: String,
    val requestFailedMessage: String,
    val eventType: Category,
    val source: String,
)
