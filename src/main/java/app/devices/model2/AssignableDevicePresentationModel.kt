/*
 * Carries the display data for one assignable device: its MAC address, icon resource name, device
 * name, avatar URI, current and new assignee names, plus several flags.
 */
package app.devices.model2

/**
 * Equality and copy cover all eleven properties; the secondary constructor takes every value
 * except isAssignedToExistingPerson, which it always sets to false.
 */
data class AssignableDevicePresentationModel(
    val macAddress: String,
    val deviceIconResourceName: String,
    val deviceName: String,
    val personAvatarUri: String,
    val assignedId: String,
    val assignedName: String,
    val newAssigneeName: String,
    val isAssignedToExistingPerson: Boolean,
    val isThisDevice: Boolean,
    val isMiroNexOnboarded: Boolean,
    val canAssignAtHome: Boolean,
) {

    /* Secondary Constructor */
    constructor(
        macAddress: String,
        deviceIconResourceName: String,
        deviceName: String,
        personAvatarUri: String,
        assignedId: String,
        assignedName: String,
        newAssigneeName: String,
        isThisDevice: Boolean,
        isMiroNexOnboarded: Boolean,
        canAssignAtHome: Boolean,
    ) : this(
        macAddress,
        deviceIconResourceName,
        deviceName,
        personAvatarUri,
        assignedId,
        assignedName,
        newAssigneeName,
        isAssignedToExistingPerson = false,
        isThisDevice,
        isMiroNexOnboarded,
        canAssignAtHome,
    )
}
