/*
 * Turns one connected-device presentation model into a device-list row. Identity fields are
 * copied, and display values come from injected helpers. The status text comes from
 * DeviceStatusTimestampMapper, fed the online flag and the last state-change time. The icon comes
 * from the resource-id provider at medium size with defaults. The person image comes from the
 * image mapper.
 */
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

    override fun mapInput(input: FlexConnectedDevicePresentationModel): DeviceListItem.DeviceItem {
        return DeviceListItem.DeviceItem(
            macAddress = input.macAddress,
            name = input.name,
            connectionStatus = flexConnectedDeviceConnectionStatusPresentationToUiModelMapper.map(
                ProviderInput(
                    input.isOnline,
                    input.lastStateChangedAtMillisecond
                )
            ),
            isOnline = input.isOnline,
            personId = input.personId,
            isThisDevice = input.isCurrent,
            deviceIconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                size = DeviceIconResourceSize.MEDIUM,
                deviceIconResourceName = input.iconResourceName,
                context = context,
                isThisDevice = input.isCurrent
            ),
            personImage = personImageUiMapper.map(input.personImageUrl),
            deviceTitleColorRes = if (input.isOnline) {
                // Online devices get the primaryDesaturated title color and offline ones
                // secondary. The same isOnline flag picks the status text, so the color and the
                // wording always agree.
                R.color.primaryDesaturated
            } else {
                R.color.secondary
            }
        )
    }

}
