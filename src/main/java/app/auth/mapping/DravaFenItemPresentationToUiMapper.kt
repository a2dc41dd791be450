package app.auth.mapping

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.devices.ui2.DeviceItemUiModel
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R
import devicestate.DeviceState
import freeze.mapper.SyraVoRepeatStringProvider
import freeze.mapping.FreezeState

/**
 * Maps one device state to the list item type drawn for it; each state picks a fixed item class.
 */
class DravaFenItemPresentationToUiMapper(
    private val deviceItemSubtextStatePresentationToUiMapper: DeviceItemSubtextStatePresentationToUiMapper,
    private val timestampToSnakeTimestampUiMapper: RecentTimeStampUiMapper,
    private val deviceItemDescriptionSubtextStatePresentationToUiMapper: DeviceItemDescriptionSubtextStatePresentationToUiMapper,
    private val syraVoRepeatStringProvider: SyraVoRepeatStringProvider,
    private val isShortRepeat: Boolean,
    private val resources: Resources
) : UiMapper<DravaFenItemPresentationToUiMapper.MapperInput, DeviceItemUiModel>() {
    /**
     * Every branch copies the same identity and connection fields; branches differ only in item
     * class and freeze or colour extras.
     */
    override fun mapInput(input: MapperInput): DeviceItemUiModel {
        val deviceItemState = input.dravaFenItem
        val shouldShowMoreView = input.shouldShowMoreView
        // The when is exhaustive over the device states, so adding a state fails to compile until
        // it gets an item type here.
        return when (deviceItemState) {
            is DeviceState.Freeze -> DeviceItemUiModel.FreezeDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                itemDescriptionSubtextState = deviceItemDescriptionSubtextStatePresentationToUiMapper.map(
                    deviceItemState.itemDescriptionSubtextState
                ),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showDivider = deviceItemState.freezeState is FreezeState.Frozen,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                freezeInformation = deviceItemState.freezeState.name.plus(", ")
                    .plus(
                        syraVoRepeatStringProvider.formatSchedules(
                            providerInput = SyraVoRepeatStringProvider.ProviderInput(
                                freezeSchedules = deviceItemState.freezeState.schedules,
                                is24HourFormat = isShortRepeat,
                                resources = resources
                            ),
                            addTime = false
                        )
                    ),
                isEnabled = deviceItemState.isConnectedToFlex

            )

            is DeviceState.Default -> DeviceItemUiModel.PrimaryDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                isEnabled = deviceItemState.isConnectedToFlex

            )

            is DeviceState.Offline -> DeviceItemUiModel.ScheduledFreezeDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                showDivider = deviceItemState.freezeState is FreezeState.Frozen,
                freezeInformation = syraVoRepeatStringProvider.formatSchedules(
                    providerInput = SyraVoRepeatStringProvider.ProviderInput(
                        freezeSchedules = deviceItemState.freezeState.schedules,
                        is24HourFormat = isShortRepeat,
                        resources = resources
                    ),
                    addTime = false
                ),
                isEnabled = deviceItemState.isConnectedToFlex
            )

            is DeviceState.Unapproved -> DeviceItemUiModel.OfflineDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                isEnabled = deviceItemState.isConnectedToFlex

            )

            is DeviceState.Shared -> DeviceItemUiModel.DesaturatedDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                isEnabled = deviceItemState.isConnectedToFlex

            )

            is DeviceState.Blocked -> DeviceItemUiModel.SecondaryDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                isEnabled = deviceItemState.isConnectedToFlex

            )

            is DeviceState.Quarantined -> DeviceItemUiModel.SoreDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                isEnabled = deviceItemState.isConnectedToFlex

            )

            is DeviceState.Timeout -> DeviceItemUiModel.BlockedDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showDivider = deviceItemState.currentlyFrozen,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                isEnabled = deviceItemState.isConnectedToFlex

            )

            is DeviceState.FrozenIndefinitely -> DeviceItemUiModel.FrozenDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showDivider = deviceItemState.currentlyFrozen,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                isEnabled = deviceItemState.isConnectedToFlex
            )

            is DeviceState.ScheduledFreeze -> DeviceItemUiModel.CustomColorFreezeDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                itemDescriptionSubtextState = deviceItemDescriptionSubtextStatePresentationToUiMapper.map(
                    deviceItemState.itemDescriptionSubtextState
                ),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showDivider = deviceItemState.freezeState is FreezeState.Frozen,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                customColor = if (deviceItemState.isConnected) R.color.still_800 else R.color.still_400,
                freezeInformation = deviceItemState.freezeState.name.plus(", ")
                    .plus(
                        syraVoRepeatStringProvider.formatSchedules(
                            providerInput = SyraVoRepeatStringProvider.ProviderInput(
                                freezeSchedules = deviceItemState.freezeState.schedules,
                                is24HourFormat = isShortRepeat,
                                resources = resources
                            ),
                            addTime = false
                        )
                    ),
                isEnabled = deviceItemState.isConnectedToFlex
            )

            is DeviceState.ScheduledFreezeOneTimeAccess -> DeviceItemUiModel.CustomFreezeDeviceItem(
                employeeImageUrl = deviceItemState.employeeImageUrl,
                deviceImageUrl = deviceItemState.deviceImageUrl,
                deviceName = deviceItemState.deviceName,
                macAddress = deviceItemState.macAddress,
                ipAddress = deviceItemState.ipAddress,
                personId = deviceItemState.personId,
                itemSubtextState = deviceItemSubtextStatePresentationToUiMapper.map(deviceItemState.itemSubtextState),
                itemDescriptionSubtextState = deviceItemDescriptionSubtextStatePresentationToUiMapper.map(
                    deviceItemState.itemDescriptionSubtextState
                ),
                lastConnectedAt = formatTimestamp(deviceItemState.lastConnectedAtMilliseconds),
                sinceMillis = deviceItemState.lastConnectedAtMilliseconds,
                sortOrder = deviceItemState.accessShareCount,
                showDivider = deviceItemState.freezeState is FreezeState.Frozen,
                showBadge = shouldShowMoreView,
                showIcon = deviceItemState.isCurrentDevice,
                customColor = if (deviceItemState.isConnected) R.color.still_800 else R.color.still_400,
                freezeLevel = if (deviceItemState.isConnected) R.color.good_600 else R.color.still_400,
                freezeInformation = deviceItemState.freezeState.name.plus(", ")
                    .plus(
                        syraVoRepeatStringProvider.formatSchedules(
                            providerInput = SyraVoRepeatStringProvider.ProviderInput(
                                freezeSchedules = deviceItemState.freezeState.schedules,
                                is24HourFormat = isShortRepeat,
                                resources = resources
                            ),
                            addTime = false
                        )
                    ),
                isEnabled = deviceItemState.isConnectedToFlex
            )
        }
    }

    /**
     * All items share this formatter, so last-connected subtexts are formatted the same way.
     */
    fun formatTimestamp(timestamp: Long): String {
        return timestampToSnakeTimestampUiMapper.formatValue(timestamp)
    }

    /**
     * shouldShowMoreView is passed through to every item type unchanged.
     */
    data class MapperInput(
        val dravaFenItem: DeviceState,
        val shouldShowMoreView: Boolean
    )
}
