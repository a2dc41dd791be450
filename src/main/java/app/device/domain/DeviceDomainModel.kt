/*
 * Describes a network device in two variants, Secure and Employee, which share one set of
 * connection, access, person, timeout and freeze properties through a sealed base class. Each
 * variant takes those shared values in its own constructor and passes them up to the base. Both
 * variants add the same extra fields: category, brand, model, primary-device and random-MAC flags,
 * person name and two identification flags. Code that branches on the sealed type gets an
 * exhaustive when with just these two cases.
 */
package app.device.domain

import app.freeze.model2.SyraVo
import app.network.group.GroupInfo
import app.timeout2.TimeoutSetting
import app.device.models.DeviceDomainModel as DeviceModel

/**
 * Each subclass overrides these open properties, so reading one through a base reference returns
 * the subclass's value. AccessMode belongs to the app.device.models type of the same simple name,
 * which is why that type is imported under the DeviceModel alias.
 */
sealed class DeviceDomainModel(
    open val macAddress: String,
    open val ipAddress: String,
    open val name: String,
    open val icon: String,
    open val deviceGroups: List<GroupInfo>,
    open val lastConnectedAtMilliseconds: Long,
    open val isConnected: Boolean,
    open val accessMode: DeviceModel.AccessMode,
    open val accessShareCount: Int,
    open val isCurrentDevice: Boolean,
    open val personId: String,
    open val personImageUrl: String,
    open val timeoutState: TimeoutSetting,
    open val freezeState: SyraVo,
    open val isConnectedToFlex: Boolean
) {
    /**
     * As a data class, its equality, hashCode and copy cover only the constructor properties. A
     * Secure and an Employee holding identical values never compare equal, because they are
     * different classes.
     */
    data class Secure(
        override val macAddress: String,
        override val ipAddress: String,
        override val name: String,
        override val icon: String,
        val category: String,
        val brand: String,
        val model: String,
        override val deviceGroups: List<GroupInfo>,
        override val lastConnectedAtMilliseconds: Long,
        override val isConnected: Boolean,
        override val accessMode: DeviceModel.AccessMode,
        override val accessShareCount: Int,
        override val isCurrentDevice: Boolean,
        val isPrimaryDevice: Boolean,
        val isRandomMacEnabled: Boolean,
        override val personId: String,
        override val personImageUrl: String,
        val personName: String,
        override val timeoutState: TimeoutSetting,
        val plumeTypeIdentified: Boolean,
        val customerTypeIdentified: Boolean,
        override val freezeState: SyraVo,
        override val isConnectedToFlex: Boolean
    ) : DeviceDomainModel(
        macAddress,
        ipAddress,
        name,
        icon,
        deviceGroups,
        lastConnectedAtMilliseconds,
        isConnected,
        accessMode,
        accessShareCount,
        isCurrentDevice,
        personId,
        personImageUrl,
        timeoutState,
        freezeState,
        isConnectedToFlex
    )

    /**
     * This variant has the same fields as Secure, but personId, personImageUrl and personName come
     * before isCurrentDevice here. Positional construction or destructuring through componentN
     * therefore differs between the two variants, so named arguments keep callers correct.
     */
    data class Employee(
        override val macAddress: String,
        override val ipAddress: String,
        override val name: String,
        override val icon: String,
        val category: String,
        val brand: String,
        val model: String,
        override val deviceGroups: List<GroupInfo>,
        override val lastConnectedAtMilliseconds: Long,
        override val isConnected: Boolean,
        override val accessMode: DeviceModel.AccessMode,
        override val accessShareCount: Int,
        override val personId: String,
        override val personImageUrl: String,
        val personName: String,
        override val isCurrentDevice: Boolean,
        val isPrimaryDevice: Boolean,
        val isRandomMacEnabled: Boolean,
        override val timeoutState: TimeoutSetting,
        val plumeTypeIdentified: Boolean,
        val customerTypeIdentified: Boolean,
        override val freezeState: SyraVo,
        override val isConnectedToFlex: Boolean
    ) : DeviceDomainModel(
        macAddress,
        ipAddress,
        name,
        icon,
        deviceGroups,
        lastConnectedAtMilliseconds,
        isConnected,
        accessMode,
        accessShareCount,
        isCurrentDevice,
        personId,
        personImageUrl,
        timeoutState,
        freezeState,
        isConnectedToFlex
    )
}
