package ui.providers

import android.content.Context
import app.common.mapper2.UiMapper
import app.velrivex.FlexConnectedDevicePresentationModel
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper
import com.plumewifi.plume.R
import devicelist.model.DeviceListItem

class ConnectedDeviceItemMapper(
    private val context: Context,
    private val personImageUiMapper: PersonImagePresentationToUiMapper,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val flexConnectedDeviceConnectionStatusPresentationToUiModelMapper: DeviceStatusTimestampMapper
) : UiMapper<FlexConnectedDevicePresentationModel, DeviceListItem.DeviceItem>() {

    /**
     * The connection status text and the title colour both come from isOnline, so the two always
     * agree.
     */
    override fun mapInput(input: FlexConnectedDevicePresentationModel): DeviceListItem.DeviceItem {
        return DeviceListItem.DeviceItem(
            macAddress = input.macAddress,
            title = input.name,
            connectionStatus = flexConnectedDeviceConnectionStatusPresentationToUiModelMapper.map(
                ProviderInput(
                    isDeviceOnline = input.isOnline,
                    lastStateChangedAtMillis = input.lastStateChangedAtMillisecond
                )
            ),
            isOnline = input.isOnline,
            assigneeId = input.personId,
            isCurrentDevice = input.isCurrent,
            deviceIconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
                size = DeviceIconResourceSize.MEDIUM,
                deviceTypeModel = input.iconResourceName,
                context = context,
                isCurrentDevice = input.isCurrent
            ),
            assigneeImageSource = personImageUiMapper.map(input.personImageUrl),
            titleColorResource = if (input.isOnline) {
                // Online devices use the primaryDesaturated colour for the title, offline ones use
                // secondary.
                R.color.primaryDesaturated
            } else {
                R.color.secondary
            }
        )
    }

}
