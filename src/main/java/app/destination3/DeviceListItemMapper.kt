/*
 * Builds one device-list row from a DeviceItemPresentationModel, choosing an OnlineItem or an
 * OfflineItem by isConnected. Both branches derive their fields the same way. The row colour comes
 * from getFreezeState, which pairs the freeze state with connectivity and passes the result to the
 * colour mapper. The status line is a localized template filled with the formatted last-connected
 * time. The freeze flags and the sub-text come from the private predicates over freezeState and
 * timeoutState. The injected showTimestamps flag is only forwarded to TimeoutSummaryMapper, and no
 * state is kept between calls.
 */
package app.destination3

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.destination3.FreezeStatePresentationToUiMapper.FreezeStatePresentation
import app.devices.DeviceListItem
import com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper
import com.galdenix.timeformat.ui.LocalizedTimeFormatter
import com.plumewifi.plume.R
import devices.presentation.ConnectionMedium
import devices.presentation.DeviceItemPresentationModel
import devices.presentation.FreezeState.Custom as CustomFreeze
import devices.presentation.FreezeState.FreezeDisabled
import devices.presentation.FreezeState.Template as TemplateFreeze
import freeze.mapping.FreezeState.Frozen
import freeze.mapping.FreezeState.IndefinitelyFrozen
import freeze.mapping.FreezeState.Scheduled
import freeze.mapping.FreezeState.ScheduledOneTimeAccess

/**
 * Maps results of [DeviceItemPresentationModel] to [DeviceListItem.DeviceItem].
 */
class DeviceListItemMapper(
    private val resources: Resources,
    private val deviceListColorModelPresentationToUiMapper: FreezeStatePresentationToUiMapper,
    private val personImagePresentationToUiMapper: PersonImagePresentationToUiMapper,
    private val freezeStatePresentationToUiModelMapper: TimeoutSummaryMapper,
    private val showTimestamps: Boolean,
    private val timestampFormatter: LocalizedTimeFormatter
) : UiMapper<DeviceItemPresentationModel, DeviceListItem.DeviceItem>() {

    /**
     * The two branches differ in isTimeout. Online rows set it only for a Custom timeout, while
     * offline rows set it for any of the three timeout kinds that hasTemporaryAccess accepts.
     */
    override fun mapInput(input: DeviceItemPresentationModel): DeviceListItem.DeviceItem {
        // Computed once, before the branch, because it already takes isConnected into account and
        // both row types pass it to the colour mapper.
        val freezeStatePresentation = getFreezeState(input)
        return if (input.isConnected) {
            DeviceListItem.DeviceItem.OnlineItem(
                itemColor = deviceListColorModelPresentationToUiMapper.map(freezeStatePresentation),
                macAddress = input.macAddress,
                name = input.name,
                icon = input.icon,
                connectionStatus = if (input.connectionMedium is ConnectionMedium.Ethernet) {
                    // Ethernet is checked first, so an Ethernet device at a flex location still
                    // gets the plain connected text and no network name.
                    resources.getString(
                        R.string.device_connected_state_timestamp,
                        timestampFormatter.format(
                            input.lastConnectedAtLocalizedTime
                        )
                    )
                } else if (input.isFlexLocation) {
                    // At a flex location the network label is chosen by isConnectedToFlex: the
                    // flex label when true, the homepass label otherwise. Both use the on-network
                    // template, with the label first and the time second.
                    if (input.isConnectedToFlex) resources.getString(
                        R.string.device_connected_state_on_network_timestamp,
                        resources.getString(R.string.device_network_flex),
                        timestampFormatter.format(
                            input.lastConnectedAtLocalizedTime
                        )
                    ) else resources.getString(
                        R.string.device_connected_state_on_network_timestamp,
                        resources.getString(R.string.device_network_homepass),
                        timestampFormatter.format(
                            input.lastConnectedAtLocalizedTime
                        )
                    )
                } else {
                    // A Wi-Fi device outside a flex location gets the same plain connected text as
                    // an Ethernet device.
                    resources.getString(
                        R.string.device_connected_state_timestamp,
                        timestampFormatter.format(
                            input.lastConnectedAtLocalizedTime
                        )
                    )
                },
                personId = input.personId,
                isThisDevice = input.isCurrentDevice,
                isFrozen = isIndefinitelyFrozen(input),
                personImage = personImagePresentationToUiMapper.map(input.personImageUrl),
                isTimeout = input.timeoutState is CustomFreeze,
                freezeStatus = freezeStatePresentationToUiModelMapper.map(
                    TimeoutSummaryMapper.MapperInput(
                        input.timeoutState,
                        input.freezeState,
                        showTimestamps
                    )
                ),
                freeze = getFrozenSubText(input, resources),
                showConnectionStatus = hasScheduledFreeze(input),
                showDeviceFrozenState = shouldShowFreezeBanner(input),
                showFreezeStatus = shouldShowFreezeBanner(input) or hasTemporaryAccess(input),
                showFlexBadge = input.isConnectedToFlex,
                showProfileImage = input.isPeopleCapable
            )
        } else {
            // Mirrors the online branch but uses the disconnected templates. It still formats
            // lastConnectedAtLocalizedTime as the time shown.
            DeviceListItem.DeviceItem.OfflineItem(
                itemColor = deviceListColorModelPresentationToUiMapper.map(freezeStatePresentation),
                macAddress = input.macAddress,
                name = input.name,
                icon = input.icon,
                connectionStatus = if (input.connectionMedium is ConnectionMedium.Ethernet) {
                    resources.getString(
                        R.string.device_disconnected_state_timestamp,
                        timestampFormatter.format(
                            input.lastConnectedAtLocalizedTime
                        )
                    )
                } else if (input.isFlexLocation) {
                    // As in the online branch, isConnectedToFlex picks the flex or homepass label
                    // for the disconnected-from-network template.
                    if (input.isConnectedToFlex) resources.getString(
                        R.string.device_disconnected_from_network_timestamp,
                        resources.getString(R.string.device_network_flex),
                        timestampFormatter.format(
                        input.lastConnectedAtLocalizedTime
                    )) else resources.getString(
                        R.string.device_disconnected_from_network_timestamp,
                        resources.getString(R.string.device_network_homepass),
                        timestampFormatter.format(
                            input.lastConnectedAtLocalizedTime
                        )
                    )
                } else {
                    // This fallback gives the same text as the Ethernet case above.
                    resources.getString(
                        R.string.device_disconnected_state_timestamp,
                        timestampFormatter.format(
                            input.lastConnectedAtLocalizedTime
                        )
                    )
                },
                personId = input.personId,
                isThisDevice = input.isCurrentDevice,
                isFrozen = isIndefinitelyFrozen(input),
                personImage = personImagePresentationToUiMapper.map(input.personImageUrl),
                freezeStatus = freezeStatePresentationToUiModelMapper.map(TimeoutSummaryMapper.MapperInput(
                    input.timeoutState,
                    input.freezeState,
                    showTimestamps
                )),
                freeze = getFrozenSubText(input, resources),
                isTimeout = hasTemporaryAccess(input),
                showConnectionStatus = hasScheduledFreeze(input),
                showDeviceFrozenState = shouldShowFreezeBanner(input),
                showFreezeStatus = shouldShowFreezeBanner(input) or hasTemporaryAccess(input),
                showFlexBadge = input.isConnectedToFlex,
                showProfileImage = input.isPeopleCapable
            )
        }
    }

    /**
     * The four scheduled and frozen states each have their own string. Any other freeze state
     * yields an empty string, which the row receives as its freeze sub-text.
     */
    private fun getFrozenSubText(input: DeviceItemPresentationModel, resources: Resources):String {
        return when (input.freezeState) {
            is Frozen -> resources.getString(
                R.string.device_list_frozen_sub_text
            )
            is IndefinitelyFrozen -> resources.getString(
                R.string.device_list_frozen_indefinitely_sub_text
            )
            is Scheduled -> resources.getString(
                R.string.freeze_new_schedule_freeze_internet
            )
            is ScheduledOneTimeAccess -> resources.getString(
                R.string.device_scheduled_freeze_one_time_access
            )
            else -> ""
        }
    }

    /**
     * Maps each freeze state to a pair of presentations, one for connected devices and one for
     * disconnected ones. For example, a Scheduled device that is offline gives Unavailable, and
     * the same device online gives Active. Freeze states outside the four named ones give Paused
     * when connected and On otherwise.
     */
    private fun getFreezeState(
        input: DeviceItemPresentationModel
    ): FreezeStatePresentationToUiMapper.FreezeStatePresentation {
        return when (input.freezeState) {
            is Frozen -> if (input.isConnected) FreezeStatePresentation.Off else FreezeStatePresentation.Error
            is IndefinitelyFrozen -> if (input.isConnected) FreezeStatePresentation.Loading else FreezeStatePresentation.Idle
            is Scheduled -> if (input.isConnected) FreezeStatePresentation.Active else FreezeStatePresentation.Unavailable
            is ScheduledOneTimeAccess -> if (input.isConnected) FreezeStatePresentation.Failed else FreezeStatePresentation.Pending
            else -> if (input.isConnected) FreezeStatePresentation.Paused else FreezeStatePresentation.On
        }
    }

    /**
     * True for Frozen as well as IndefinitelyFrozen, so a device frozen for a limited time also
     * gets isFrozen set.
     */
    private fun isIndefinitelyFrozen(input: DeviceItemPresentationModel): Boolean {
        return input.freezeState is Frozen || input.freezeState is IndefinitelyFrozen
    }

    /**
     * True for any of the three timeout kinds. Any other timeoutState counts as no temporary
     * access.
     */
    private fun hasTemporaryAccess(input: DeviceItemPresentationModel): Boolean {
        return input.timeoutState is CustomFreeze ||
                input.timeoutState is TemplateFreeze ||
                input.timeoutState is FreezeDisabled
    }

    /**
     * Also true whenever hasTemporaryAccess is false. For example, a Frozen device whose
     * timeoutState is none of the three kinds still gets showConnectionStatus true. A device with
     * a Custom timeout and no schedule gets false.
     */
    private fun hasScheduledFreeze(input: DeviceItemPresentationModel): Boolean {
        return (input.freezeState is ScheduledOneTimeAccess ||
                input.freezeState is Scheduled) || !hasTemporaryAccess(input)
    }

    /**
     * True for all four named freeze states: both frozen kinds through isIndefinitelyFrozen, plus
     * both scheduled kinds. showFreezeStatus widens this by also accepting temporary access.
     */
    private fun shouldShowFreezeBanner(input: DeviceItemPresentationModel): Boolean {
        return isIndefinitelyFrozen(input) ||
                ((input.freezeState is ScheduledOneTimeAccess ||
                 input.freezeState is Scheduled))
    }
}
