package securityeventmapper

import app.meldevex.Category
import app.meldevex.HostAddressApproveRequestPresentationModel
import app.ui.mapping.MeldeVexMessageMapper
import com.galdenix.common.model.DataContextPresentationModel

/** Builds the approval of an event's host for the picked owner, with its progress, success and failure messages. */
class HostAddressApproveRequestMapper(private val messageMapper: MeldeVexMessageMapper) {

    data class Request(
        val hostName: String,
        val dataContext: DataContextPresentationModel,
        val securityEventType: Category,
        val eventId: String
    )

    fun map(request: Request): HostAddressApproveRequestPresentationModel =
        messageMapper.toApprovalMessage(
            MeldeVexMessageMapper.MapperInput(
                hostName = request.hostName,
                dataContext = request.dataContext,
                eventType = request.securityEventType
            )
        )
}
