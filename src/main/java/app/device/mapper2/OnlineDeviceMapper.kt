/*
 * Maps an online device presentation model to IxtaTraDeviceInformationUiModel. The icon id comes
 * from DeviceIconResourceIdProvider, and the connection timestamp is formatted by
 * RecentTimeStampUiMapper and inserted into a localized "online since" string. The name and person
 * image URL pass through unchanged.
 */
package app.device.mapper2

import android.content.Context
import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.iot.presentation.IxtaTraDeviceInformationPresentationModel as OnlineDeviceInput
import app.ixtatra.IxtaTraDeviceInformationUiModel
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R

class OnlineDeviceMapper(
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val context: Context,
    private val snakeTimestampUiMapper: RecentTimeStampUiMapper,
    private val resources: Resources,
) : UiMapper<OnlineDeviceInput, IxtaTraDeviceInformationUiModel>() {

    override fun mapInput(input: OnlineDeviceInput): IxtaTraDeviceInformationUiModel {
        // The fixed arguments match the found-device mapper: medium size and not frozen.
        val deviceIconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
            iconSize = DeviceIconResourceSize.MEDIUM,
            deviceType = input.deviceIcon,
            frozen = false,
            context = context,
            includeThisDevice = input.isCurrentDevice
        )

        val formattedDate = snakeTimestampUiMapper.formatValue(input.connectedTimestamp)
        // The formatted date fills the placeholder of iot_onboarding_online_since, so
        // connectedTimestamp in the result holds display text rather than a raw time.
        val onlineSinceString = resources.getString(R.string.iot_onboarding_online_since, formattedDate)

        return IxtaTraDeviceInformationUiModel(
            name = input.name,
            connectedTimestamp = onlineSinceString,
            personImageUrl = input.personImageUrl,
            deviceIconResourceId = deviceIconResourceId,
        )
    }
}
