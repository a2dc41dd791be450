/*
 * Describes each device-list row as one of several fixed visual states. Every subclass forwards
 * the device's text, image URLs, ordering and flags to the shared base and pins the four colors
 * (background, title, icon, tint) to the palette for its state. Several states share one palette,
 * so a renderer that reads only the base fields draws them identically, and it must match on the
 * sealed type for state-specific fields. None of these classes is a data class, so two instances
 * are equal only when they are the same object.
 */
package app.devices.ui2

import androidx.annotation.ColorRes
import com.plumewifi.plume.R
import ui.state.DeviceStatusText

sealed class DeviceItemUiModel(
    open val backgroundColor: Int,
    open val titleColor: Int,
    @ColorRes val iconColor: Int,
    @ColorRes open val tintColor: Int,
    open val employeeImageUrl: String,
    open val deviceImageUrl: String,
    val deviceName: String,
    val macAddress: String,
    val itemSubtextState: DeviceStatusText,
    val itemDescriptionSubtextState: ItemDescription,
    val lastConnectedAt: String,
    val sinceMillis: Long,
    val sortOrder: Int,
    val showDivider: Boolean,
    val showBadge: Boolean,
    val showIcon: Boolean,
    val isEnabled: Boolean
) {
    /**
     * No subclass here overrides this open property, so every row's badge is white unless a new
     * subclass replaces it.
     */
    @ColorRes
    open val badgeColor: Int = R.color.white

    /**
     * Uses a desaturated background and icon with a secondary title and tint, the same palette as
     * DesaturatedDeviceItem and OfflineDeviceItem. Its description is always EmptyDescription and
     * its divider always hidden, since neither is a parameter.
     */
    class PrimaryDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showBadge: Boolean,
        showIcon: Boolean,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = R.color.primaryDesaturated,
        titleColor = R.color.secondary,
        iconColor = R.color.primaryDesaturated,
        tintColor = R.color.secondary,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState = ItemDescription.EmptyDescription,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = false,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    )

    /**
     * All four colors are secondary, the same palette as ScheduledFreezeDeviceItem. The
     * description is fixed empty and the divider fixed hidden whatever the caller wants.
     */
    class SecondaryDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showBadge: Boolean,
        showIcon: Boolean,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = R.color.secondary,
        titleColor = R.color.secondary,
        iconColor = R.color.secondary,
        tintColor = R.color.secondary,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState = ItemDescription.EmptyDescription,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = false,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    )

    /**
     * One of three classes that accept an ItemDescription and keep freezeInformation as a readable
     * property. It shares the all-freeze palette with FrozenDeviceItem and BlockedDeviceItem and
     * lets the caller decide the divider. freezeInformation comes before isEnabled, so positional
     * calls must follow that order.
     */
    class FreezeDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        itemDescriptionSubtextState: ItemDescription,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showDivider: Boolean,
        showBadge: Boolean,
        showIcon: Boolean,
        val freezeInformation: String,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = R.color.freeze,
        titleColor = R.color.freeze,
        iconColor = R.color.freeze,
        tintColor = R.color.freeze,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState = itemDescriptionSubtextState,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = showDivider,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    )

    /**
     * Every color is R.color.sore, a palette no other state here uses; the divider is forced off
     * and the description empty.
     */
    class SoreDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showBadge: Boolean,
        showIcon: Boolean,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = R.color.sore,
        titleColor = R.color.sore,
        iconColor = R.color.sore,
        tintColor = R.color.sore,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState = ItemDescription.EmptyDescription,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = false,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    )

    /**
     * Colors match FreezeDeviceItem, but with no description parameter its description is always
     * EmptyDescription; the divider comes from the caller.
     */
    class FrozenDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showDivider: Boolean,
        showBadge: Boolean,
        showIcon: Boolean,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = R.color.freeze,
        titleColor = R.color.freeze,
        iconColor = R.color.freeze,
        tintColor = R.color.freeze,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState = ItemDescription.EmptyDescription,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = showDivider,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    )

    /**
     * Drawn with the all-secondary palette and a fixed empty description. Its flags run showBadge,
     * showIcon, showDivider, unlike the showDivider-first order of the other subclasses.
     * Positional Boolean arguments copied from another subclass would therefore land in the wrong
     * slots; named arguments avoid this.
     */
    class ScheduledFreezeDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showBadge: Boolean,
        showIcon: Boolean,
        showDivider: Boolean,
        freezeInformation: String,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = R.color.secondary,
        titleColor = R.color.secondary,
        iconColor = R.color.secondary,
        tintColor = R.color.secondary,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState = ItemDescription.EmptyDescription,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = showDivider,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    )

    /**
     * customColor fills both background and icon so they always match, and the title stays
     * secondary. freezeLevel becomes the tint both through the base constructor and through the
     * override below. Reading tintColor through a DeviceItemUiModel reference therefore also
     * returns freezeLevel; for example, freezeLevel = R.color.freeze gives tintColor ==
     * R.color.freeze.
     */
    class CustomFreezeDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        itemDescriptionSubtextState: ItemDescription,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showDivider: Boolean,
        showBadge: Boolean,
        showIcon: Boolean,
        customColor: Int,
        @ColorRes val freezeLevel: Int,
        val freezeInformation: String,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = customColor,
        titleColor = R.color.secondary,
        iconColor = customColor,
        tintColor = freezeLevel,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState =itemDescriptionSubtextState,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = showDivider,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    ) {
        // The tint always follows the freeze level
        override val tintColor: Int
            get() = freezeLevel
    }

    /**
     * Like CustomFreezeDeviceItem without a freeze level: customColor colors background and icon,
     * while title and tint stay fixed at secondary, so only the fill follows the caller's color.
     */
    class CustomColorFreezeDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        itemDescriptionSubtextState: ItemDescription,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showDivider: Boolean,
        showBadge: Boolean,
        showIcon: Boolean,
        customColor: Int,
        val freezeInformation: String,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = customColor,
        titleColor = R.color.secondary,
        iconColor = customColor,
        tintColor = R.color.secondary,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState = itemDescriptionSubtextState,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = showDivider,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    )

    /**
     * Colors, fixed empty description and hidden divider are identical to PrimaryDeviceItem and
     * OfflineDeviceItem. Code that styles rows from the base fields draws all three alike, so any
     * difference has to come from matching on the type.
     */
    class DesaturatedDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showBadge: Boolean,
        showIcon: Boolean,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = R.color.primaryDesaturated,
        titleColor = R.color.secondary,
        iconColor = R.color.primaryDesaturated,
        tintColor = R.color.secondary,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState = ItemDescription.EmptyDescription,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = false,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    )

    /**
     * Shares the all-freeze palette with FreezeDeviceItem and FrozenDeviceItem and takes a
     * caller-chosen divider like FrozenDeviceItem, but its description is always EmptyDescription.
     */
    class BlockedDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showDivider: Boolean,
        showBadge: Boolean,
        showIcon: Boolean,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = R.color.freeze,
        titleColor = R.color.freeze,
        iconColor = R.color.freeze,
        tintColor = R.color.freeze,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState = ItemDescription.EmptyDescription,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = showDivider,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    )

    /**
     * Same palette as PrimaryDeviceItem and DesaturatedDeviceItem, with the divider forced off and
     * no description. Beyond text and images, only isEnabled, showBadge and showIcon vary from the
     * caller's side.
     */
    class OfflineDeviceItem(
        employeeImageUrl: String,
        deviceImageUrl: String,
        deviceName: String,
        macAddress: String,
        ipAddress: String,
        personId: String,
        itemSubtextState: DeviceStatusText,
        lastConnectedAt: String,
        sinceMillis: Long,
        sortOrder: Int,
        showBadge: Boolean,
        showIcon: Boolean,
        isEnabled: Boolean
    ) : DeviceItemUiModel(
        backgroundColor = R.color.primaryDesaturated,
        titleColor = R.color.secondary,
        iconColor = R.color.primaryDesaturated,
        tintColor = R.color.secondary,
        employeeImageUrl = employeeImageUrl,
        deviceImageUrl = deviceImageUrl,
        deviceName = deviceName,
        macAddress = macAddress,
        itemSubtextState = itemSubtextState,
        itemDescriptionSubtextState = ItemDescription.EmptyDescription,
        lastConnectedAt = lastConnectedAt,
        sinceMillis = sinceMillis,
        sortOrder = sortOrder,
        showDivider = false,
        showBadge = showBadge,
        showIcon = showIcon,
        isEnabled = isEnabled
    )
}
