/*
 * Builds the approval request model for a host. It classes the host string as an IP address or a
 * domain name, then reads loading, success and failure messages from Android string resources on
 * every call. It passes the data context, event type and source through unchanged.
 */
package app.ui.mapping

import android.content.res.Resources
import app.meldevex.Category
import app.meldevex.HostAddressApproveRequestPresentationModel
import app.ui.input.IpAddressConstants
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.torrenix.presentation.torrenix.model.HostAddressTypePresentationModel
import com.plumewifi.plume.R

class MeldeVexMessageMapper(private val resources: Resources) {
    /**
     * eventType defaults to Category.Default and source to an empty string when callers leave them
     * out.
     */
    data class MapperInput(
        val hostName: String,
        val dataContext: DataContextPresentationModel,
        val eventType: Category = Category.Default.INSTANCE,
        val source: String = "",
    )

    fun toApprovalMessage(
        input: MapperInput
    ): HostAddressApproveRequestPresentationModel {
        val contentAccessEvent = input.hostName
        val dataContextEntry = input.dataContext
        val contentAccessSplitString: List<String> = input.hostName.split(".")
        val hostAddressType =
            if (contentAccessSplitString.size == 4 && contentAccessSplitString.mapNotNull { it.toShortOrNull() }
                    .filter { shortNumber ->
                        shortNumber in IpAddressConstants.octetRange
                    }.size == 4) HostAddressTypePresentationModel.IP_ADDRESS
            else HostAddressTypePresentationModel.HOST_DOMAIN_NAME

        /**
         * The loading and success messages embed the host name, but the failure message does not.
         */
        val loadingApprovalMessage =
            resources.getString(R.string.approval_loading, input.hostName)
        val errorApprovalMessage =
            resources.getString(R.string.approval_failure)
        val successApprovalMessage =
            resources.getString(R.string.approval_success, input.hostName)

        /**
         * Arguments are positional, so their order must match the constructor: success comes
         * before error here, unlike the order in which they are built.
         */
        return HostAddressApproveRequestPresentationModel(
            contentAccessEvent,
            dataContextEntry,
            hostAddressType,
            loadingApprovalMessage,
            successApprovalMessage,
            errorApprovalMessage,
            input.eventType,
            input.source,
        )
    }
}
