/*
 * Models the attributes shown on a device-details screen as a sealed hierarchy: a base class of
 * abstract fields, defaults and aliases, two sealed branches, and four concrete variants. The room
 * branch takes a network type and a room from its callers, but fixes the password to empty and the
 * non-Ethernet association flag to false. The default branch takes a password and computes that
 * flag from the first association, but fixes the network type to empty and disabled. Each concrete
 * class forwards its constructor values to its branch by name and sets the room and name-editing
 * fields itself. The alias getters on the base re-read the overridden fields on every access, so
 * consumers see whatever the concrete variant supplied.
 */
package com.galdenix.wifi.ui.devicedetails.model

import app.device.typing2.DeviceStatus
import app.device.typing2.ResourceFetchState
import com.galdenix.common.ui.widget.devicenowassociationview.model.AssociationModel
import com.galdenix.common.ui.widget.devicenowassociationview.model.ConnectionMedium
import com.galdenix.wifi.ui.devicedetails.widget.ConnectionStrengthView
import dataStatistics.ui.BannerUiModel

/**
 * A `when` used as an expression over this type must handle all four concrete classes in the two
 * sealed branches, so adding a variant makes every such `when` fail to compile until it is
 * extended.
 */
sealed class DeviceAttributesUiModel {

    /**
     * This must stay lazy because the base constructor runs before the subclass assigns its
     * constructor properties. An eager initializer would read stateUiModel while its backing field
     * is still null and store false. With lazy, the first read after construction computes the
     * value and caches it.
     */
    val isFrozen by lazy { stateUiModel is DeviceStatus.Frozen }

    /**
     * Every concrete variant supplies this from its constructor, and both isFrozen and onlineState
     * derive from it.
     */
    abstract val stateUiModel: DeviceStatus
    abstract val deviceResourceName: ResourceFetchState
    abstract val signalStrength: ConnectionStrengthView.SignalBadge
    abstract val isDeviceSecured: Boolean
    abstract val podAssociations: List<AssociationModel>
    abstract val isDeviceAssociated: Boolean
    abstract val quarantineStatus: BannerUiModel

    abstract val deviceProfile: String
    abstract val isDeviceProfileEditable: Boolean

    abstract val networkTypeName: String
    abstract val isNetworkTypeEnabled: Boolean
    abstract val operatingSystem: String
    abstract val hostName: String
    abstract val ipAddress: String
    abstract val macAddress: String
    /**
     * Only the default branch fills this, from the first pod association. The room branch fixes it
     * to false.
     */
    abstract val isNonEthernetPodAssociated: Boolean
    abstract val passwordText: String
    abstract val isRoomAssigned: Boolean
    /**
     * Empty whenever a variant fixes isRoomAssigned to false, which the roomless and
     * pod-associated variants do.
     */
    abstract val roomName: String

    /**
     * False for the two variants that take a room from the caller, and true for the two that fix
     * the room to empty.
     */
    abstract val isNameEditable: Boolean

    abstract val isDeviceRemovable: Boolean
    abstract val isDeviceBlocked: Boolean
    abstract val isDeviceGuest: Boolean
    abstract val isDeviceManaged: Boolean
    abstract val isDeviceUpgradable: Boolean
    abstract val isDeviceRestartable: Boolean

    // The fields the mapper fills and the device card and more-information view read under other names; each is one
    // of the fields above or a value the mapper passes to every variant.
    open val showSignalStrength: Boolean = false
    /**
     * Each open field defaults to false here. Every concrete variant overrides all five with
     * constructor parameters that also default to false, so a caller that omits one still gets
     * false.
     */
    open val isPartiallyBlocked: Boolean = false
    open val personalProfileAvailable: Boolean = false
    open val isConnectedToFlex: Boolean = false
    open val isEthernet: Boolean = false
    /**
     * Each alias is a getter, not a stored copy, so it evaluates the field it names on every read.
     * Changing how a variant supplies the source field changes the alias with it.
     */
    val onlineState: DeviceStatus get() = stateUiModel
    /**
     * Builds a new, already-initialized Lazy on every read, and doing so forces isFrozen to be
     * computed at that moment.
     */
    val frozen: Lazy<Boolean> get() = lazyOf(isFrozen)
    val signalBadge: ConnectionStrengthView.SignalBadge get() = signalStrength
    val isConnectionStrengthVisible: Boolean get() = showSignalStrength
    val iconState: ResourceFetchState get() = deviceResourceName
    /**
     * Reads isPartiallyBlocked, so it is true exactly when the mapper passed true for that field.
     */
    val isThisDevice: Boolean get() = isPartiallyBlocked
    val nodeAssociations: List<AssociationModel> get() = podAssociations
    val isEthernetConnected: Boolean get() = isEthernet
    // The device card offers no time-out of its own.
    val isTimeOutSupported: Boolean get() = false
    /**
     * Fixed to true for every variant, as the counterpart of isTimeOutSupported being false.
     */
    val isTimeOutDisabled: Boolean get() = true
    val deviceProfileVisible: Boolean get() = personalProfileAvailable
    val roomVisible: Boolean get() = isRoomAssigned
    val password: String get() = passwordText
    // A row shows when its text is not empty.
    val passwordVisible: Boolean get() = passwordText.isNotEmpty()
    /**
     * Empty on the default branch, which fixes networkTypeName to an empty string.
     */
    val networkType: String get() = networkTypeName
    /**
     * False for both default variants, because that branch fixes isNetworkTypeEnabled to false. On
     * the room branch it is whatever the caller passed.
     */
    val networkTypeVisible: Boolean get() = isNetworkTypeEnabled
    /**
     * Depends only on emptiness, like passwordVisible, so an operating system of a single space
     * still counts as visible.
     */
    val operatingSystemVisible: Boolean get() = operatingSystem.isNotEmpty()


    /**
     * Branch for devices shown with a network type. Subclasses pass networkTypeName,
     * isNetworkTypeEnabled and the room fields, and this body fixes the password and the
     * non-Ethernet flag.
     */
    sealed class RoomAttributesUiModel(
        override val stateUiModel: DeviceStatus,
        override val deviceResourceName: ResourceFetchState,
        override val signalStrength: ConnectionStrengthView.SignalBadge,
        override val isDeviceSecured: Boolean,
        override val podAssociations: List<AssociationModel>,
        override val isDeviceAssociated: Boolean,
        override val quarantineStatus: BannerUiModel,
        override val deviceProfile: String,
        override val isDeviceProfileEditable: Boolean,
        override val networkTypeName: String,
        override val isNetworkTypeEnabled: Boolean,
        override val isRoomAssigned: Boolean,
        override val roomName: String,
        override val operatingSystem: String,
        override val hostName: String,
        override val ipAddress: String,
        override val macAddress: String,
        override val isNameEditable: Boolean,

        override val isDeviceRemovable: Boolean,
        override val isDeviceBlocked: Boolean,
        override val isDeviceGuest: Boolean,
        override val isDeviceManaged: Boolean,
        override val isDeviceUpgradable: Boolean,
        override val isDeviceRestartable: Boolean
    ) : DeviceAttributesUiModel() {
        // Fixed empty for both room variants, so passwordVisible is always false on this branch.
        override val passwordText: String = ""
        // The room branch never inspects the connection medium, so this reads false even when
        // podAssociations holds non-Ethernet entries.
        override val isNonEthernetPodAssociated: Boolean = false

        // Keeps the caller's room and network type and fixes isNameEditable to false. Its
        // parameter order differs from the branch's (operatingSystem comes before the room and
        // network fields). That mismatch is harmless only because the super call passes every
        // value by name, while positional callers of this class depend on this class's own order.
        class RoomNetworkTypeAttributesUiModel(
            stateUiModel: DeviceStatus,
            deviceResourceName: ResourceFetchState,
            signalStrength: ConnectionStrengthView.SignalBadge,
            isDeviceSecured: Boolean,
            podAssociations: List<AssociationModel>,
            isDeviceAssociated: Boolean,
            quarantineStatus: BannerUiModel,
            deviceProfile: String,
            isDeviceProfileEditable: Boolean,
            operatingSystem: String,
            hostName: String,
            ipAddress: String,
            macAddress: String,
            roomName: String,
            isRoomAssigned: Boolean,
            networkTypeName: String,
            isNetworkTypeEnabled: Boolean,

            isDeviceRemovable: Boolean,
            isDeviceBlocked: Boolean,
            isDeviceGuest: Boolean,
            isDeviceManaged: Boolean,
            isDeviceUpgradable: Boolean,
            isDeviceRestartable: Boolean,
            // The values the mapper passes.
            override val showSignalStrength: Boolean = false,
            override val isPartiallyBlocked: Boolean = false,
            override val personalProfileAvailable: Boolean = false,
            override val isConnectedToFlex: Boolean = false,
            override val isEthernet: Boolean = false,
            supportFeatureAvailable: Boolean = false,
            helpFeatureAvailable: Boolean = false,
            isDrasaNo: Boolean = false,
            isValsaLinTestEnabled: Boolean = false,
            isModelValsaLinTestAvailable: Boolean = false,
            isMiroNexEnabled: Boolean = false
        ) : RoomAttributesUiModel(
            stateUiModel = stateUiModel,
            deviceResourceName = deviceResourceName,
            signalStrength = signalStrength,
            isDeviceSecured = isDeviceSecured,
            podAssociations = podAssociations,
            isDeviceAssociated = isDeviceAssociated,
            quarantineStatus = quarantineStatus,
            deviceProfile = deviceProfile,
            isDeviceProfileEditable = isDeviceProfileEditable,
            networkTypeName = networkTypeName,
            isNetworkTypeEnabled = isNetworkTypeEnabled,
            isRoomAssigned = isRoomAssigned,
            roomName = roomName,
            operatingSystem = operatingSystem,
            hostName = hostName,
            ipAddress = ipAddress,
            macAddress = macAddress,
            isNameEditable = false,
            isDeviceRemovable = isDeviceRemovable,
            isDeviceBlocked = isDeviceBlocked,
            isDeviceGuest = isDeviceGuest,
            isDeviceManaged = isDeviceManaged,
            isDeviceUpgradable = isDeviceUpgradable,
            isDeviceRestartable = isDeviceRestartable
        )

        // Takes the same inputs as the room-keeping variant minus the room. It fixes
        // isRoomAssigned to false and roomName to empty, and it is the only room-branch variant
        // whose name is editable.
        class NetworkTypeRoomlessAttributesUiModel(
            stateUiModel: DeviceStatus,
            deviceResourceName: ResourceFetchState,
            signalStrength: ConnectionStrengthView.SignalBadge,
            isDeviceSecured: Boolean,
            podAssociations: List<AssociationModel>,
            isDeviceAssociated: Boolean,
            quarantineStatus: BannerUiModel,
            deviceProfile: String,
            isDeviceProfileEditable: Boolean,
            operatingSystem: String,
            hostName: String,
            ipAddress: String,
            macAddress: String,
            networkTypeName: String,
            isNetworkTypeEnabled: Boolean,

            isDeviceRemovable: Boolean,
            isDeviceBlocked: Boolean,
            isDeviceGuest: Boolean,
            isDeviceManaged: Boolean,
            isDeviceUpgradable: Boolean,
            isDeviceRestartable: Boolean,
            // The values the mapper passes.
            override val showSignalStrength: Boolean = false,
            override val isPartiallyBlocked: Boolean = false,
            override val personalProfileAvailable: Boolean = false,
            override val isConnectedToFlex: Boolean = false,
            override val isEthernet: Boolean = false,
            supportFeatureAvailable: Boolean = false,
            helpFeatureAvailable: Boolean = false,
            isDrasaNo: Boolean = false,
            isValsaLinTestEnabled: Boolean = false,
            isModelValsaLinTestAvailable: Boolean = false,
            isMiroNexEnabled: Boolean = false
        ) : RoomAttributesUiModel(
            stateUiModel = stateUiModel,
            deviceResourceName = deviceResourceName,
            signalStrength = signalStrength,
            isDeviceSecured = isDeviceSecured,
            podAssociations = podAssociations,
            isDeviceAssociated = isDeviceAssociated,
            quarantineStatus = quarantineStatus,
            deviceProfile = deviceProfile,
            isDeviceProfileEditable = isDeviceProfileEditable,
            networkTypeName = networkTypeName,
            isNetworkTypeEnabled = isNetworkTypeEnabled,
            isRoomAssigned = false,
            roomName = "",
            operatingSystem = operatingSystem,
            hostName = hostName,
            ipAddress = ipAddress,
            macAddress = macAddress,
            isNameEditable = true,
            isDeviceRemovable = isDeviceRemovable,
            isDeviceBlocked = isDeviceBlocked,
            isDeviceGuest = isDeviceGuest,
            isDeviceManaged = isDeviceManaged,
            isDeviceUpgradable = isDeviceUpgradable,
            isDeviceRestartable = isDeviceRestartable
        )
    }

    /**
     * Branch for devices without a network type. It takes a password and the non-Ethernet flag
     * from its subclasses and fixes the network type to empty and disabled.
     */
    sealed class DefaultAttributesUiModel(
        override val stateUiModel: DeviceStatus,
        override val deviceResourceName: ResourceFetchState,
        override val signalStrength: ConnectionStrengthView.SignalBadge,
        override val isDeviceSecured: Boolean,
        override val podAssociations: List<AssociationModel>,
        override val isDeviceAssociated: Boolean,
        override val quarantineStatus: BannerUiModel,
        override val deviceProfile: String,
        override val isDeviceProfileEditable: Boolean,
        override val operatingSystem: String,
        override val hostName: String,
        override val ipAddress: String,
        override val macAddress: String,
        override val passwordText: String,
        override val isNonEthernetPodAssociated: Boolean,
        override val isRoomAssigned: Boolean,
        override val roomName: String,
        override val isNameEditable: Boolean,

        override val isDeviceRemovable: Boolean,
        override val isDeviceBlocked: Boolean,
        override val isDeviceGuest: Boolean,
        override val isDeviceManaged: Boolean,
        override val isDeviceUpgradable: Boolean,
        override val isDeviceRestartable: Boolean

    ) : DeviceAttributesUiModel() {

        /**
         * With these fixed, networkType is empty and networkTypeVisible is false for both default
         * variants.
         */
        override val networkTypeName: String = ""
        override val isNetworkTypeEnabled: Boolean = false

        /**
         * Fixes the room to unassigned and empty, makes the name editable, and turns
         * isPodAssociated into isNonEthernetPodAssociated using the first association. When
         * isPodAssociated is false, the flag is false without the list being read.
         */
        class PodAssociatedAttributesUiModel(
            stateUiModel: DeviceStatus,
            deviceResourceName: ResourceFetchState,
            signalStrength: ConnectionStrengthView.SignalBadge,
            isDeviceSecured: Boolean,
            podAssociations: List<AssociationModel>,
            isDeviceAssociated: Boolean,
            quarantineStatus: BannerUiModel,
            deviceProfile: String,
            isDeviceProfileEditable: Boolean,
            operatingSystem: String,
            hostName: String,
            ipAddress: String,
            macAddress: String,
            passwordText: String,
            isPodAssociated: Boolean,

            isDeviceRemovable: Boolean,
            isDeviceBlocked: Boolean,
            isDeviceGuest: Boolean,
            isDeviceManaged: Boolean,
            isDeviceUpgradable: Boolean,
            isDeviceRestartable: Boolean,
            // The values the mapper passes.
            override val showSignalStrength: Boolean = false,
            override val isPartiallyBlocked: Boolean = false,
            override val personalProfileAvailable: Boolean = false,
            override val isConnectedToFlex: Boolean = false,
            override val isEthernet: Boolean = false,
            supportFeatureAvailable: Boolean = false,
            helpFeatureAvailable: Boolean = false,
            isDrasaNo: Boolean = false,
            isValsaLinTestEnabled: Boolean = false,
            isModelValsaLinTestAvailable: Boolean = false,
            isMiroNexEnabled: Boolean = false
        ) : DefaultAttributesUiModel(
            stateUiModel = stateUiModel,
            deviceResourceName = deviceResourceName,
            signalStrength = signalStrength,
            isDeviceSecured = isDeviceSecured,
            podAssociations = podAssociations,
            isDeviceAssociated = isDeviceAssociated,
            quarantineStatus = quarantineStatus,
            deviceProfile = deviceProfile,
            isDeviceProfileEditable = isDeviceProfileEditable,
            operatingSystem = operatingSystem,
            hostName = hostName,
            ipAddress = ipAddress,
            macAddress = macAddress,
            passwordText = passwordText,
            isNonEthernetPodAssociated = if (isPodAssociated) {
                // Only the first association counts. firstOrNull gives null for an empty list, and
                // let passes that null on rather than skipping the block.
                podAssociations.firstOrNull().let {
                    // A null receiver makes the safe call yield null, and null is not Ethernet, so
                    // the result is true. For example, a first medium of Ethernet gives false, any
                    // other medium gives true, and an empty list with isPodAssociated true also
                    // gives true.
                    it?.connectionMedium !is ConnectionMedium.Ethernet
                }
            } else false,
            isRoomAssigned = false,
            roomName = "",
            isNameEditable = true,

            isDeviceRemovable = isDeviceRemovable,
            isDeviceBlocked = isDeviceBlocked,
            isDeviceGuest = isDeviceGuest,
            isDeviceManaged = isDeviceManaged,
            isDeviceUpgradable = isDeviceUpgradable,
            isDeviceRestartable = isDeviceRestartable
        )

        /**
         * Computes the non-Ethernet flag the same way as the pod-associated variant, but keeps the
         * caller's room and fixes isNameEditable to false. Its network type is still the branch's
         * fixed empty, disabled value.
         */
        class NetworkTypeAttributesUiModel(
            stateUiModel: DeviceStatus,
            deviceResourceName: ResourceFetchState,
            signalStrength: ConnectionStrengthView.SignalBadge,
            isDeviceSecured: Boolean,
            podAssociations: List<AssociationModel>,
            isDeviceAssociated: Boolean,
            quarantineStatus: BannerUiModel,
            deviceProfile: String,
            isDeviceProfileEditable: Boolean,
            operatingSystem: String,
            hostName: String,
            ipAddress: String,
            macAddress: String,
            roomName: String,
            isRoomAssigned: Boolean,
            passwordText: String,
            isPodAssociated: Boolean,

            isDeviceRemovable: Boolean,
            isDeviceBlocked: Boolean,
            isDeviceGuest: Boolean,
            isDeviceManaged: Boolean,
            isDeviceUpgradable: Boolean,
            isDeviceRestartable: Boolean,
            // The values the mapper passes.
            override val showSignalStrength: Boolean = false,
            override val isPartiallyBlocked: Boolean = false,
            override val personalProfileAvailable: Boolean = false,
            override val isConnectedToFlex: Boolean = false,
            override val isEthernet: Boolean = false,
            supportFeatureAvailable: Boolean = false,
            helpFeatureAvailable: Boolean = false,
            isDrasaNo: Boolean = false,
            isValsaLinTestEnabled: Boolean = false,
            isModelValsaLinTestAvailable: Boolean = false,
            isMiroNexEnabled: Boolean = false
        ) : DefaultAttributesUiModel(
            stateUiModel = stateUiModel,
            deviceResourceName = deviceResourceName,
            signalStrength = signalStrength,
            isDeviceSecured = isDeviceSecured,
            podAssociations = podAssociations,
            isDeviceAssociated = isDeviceAssociated,
            quarantineStatus = quarantineStatus,
            deviceProfile = deviceProfile,
            isDeviceProfileEditable = isDeviceProfileEditable,
            operatingSystem = operatingSystem,
            hostName = hostName,
            ipAddress = ipAddress,
            macAddress = macAddress,
            passwordText = passwordText,
            isNonEthernetPodAssociated = if (isPodAssociated) {
                // Same rule as the pod-associated variant: with isPodAssociated true, a list whose
                // first entry is Ethernet gives false, while an empty list or a non-Ethernet first
                // entry gives true.
                podAssociations.firstOrNull().let {
                    it?.connectionMedium !is ConnectionMedium.Ethernet
                }
            } else false,
            isRoomAssigned = isRoomAssigned,
            roomName = roomName,
            isNameEditable = false,

            isDeviceRemovable = isDeviceRemovable,
            isDeviceBlocked = isDeviceBlocked,
            isDeviceGuest = isDeviceGuest,
            isDeviceManaged = isDeviceManaged,
            isDeviceUpgradable = isDeviceUpgradable,
            isDeviceRestartable = isDeviceRestartable
        )
    }
}
