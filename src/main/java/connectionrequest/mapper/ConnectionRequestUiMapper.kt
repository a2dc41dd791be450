/*
 * Converts a connection request device presentation model into its UI model, copying identifying
 * fields unchanged and deriving only the person image and the request time text through the
 * injected mappers and string resources.
 */
package connectionrequest.mapper

import android.content.res.Resources
import com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R
import app.connectionrequest.ConnectionRequestDeviceItemPresentationModel
import ui.connectionrequest.ConnectionRequestItemUiModel
import app.common.mapper2.UiMapper

class ConnectionRequestUiMapper(
    private val resources: Resources,
    private val snakeTimestampUiMapper: RecentTimeStampUiMapper,
    private val personImagePresentationToUiMapper: PersonImagePresentationToUiMapper
) : UiMapper<ConnectionRequestDeviceItemPresentationModel, ConnectionRequestItemUiModel>() {

    override fun mapInput(input: ConnectionRequestDeviceItemPresentationModel): ConnectionRequestItemUiModel {
        return ConnectionRequestItemUiModel(
            macAddress = input.macAddress,
            ipAddress = input.ipAddress,
            deviceIconResourceName = input.deviceIconResourceName,
            personImage = personImagePresentationToUiMapper.map(input.personImageUrl),
            name = input.name,
            requestTime = resources.getString(
                R.string.connection_requests_requested,
                snakeTimestampUiMapper.formatSafely(input.requestTime)
            ),
            isThisDevice = input.isThisDevice
        )
    }
}
