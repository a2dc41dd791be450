/*
 * Models a device owner's timeout state, each case carrying an id, and the fixed ids match strings
 * that DeviceOwnerTimeoutPersistenceModel.fromId recognises.
 */
package timeout.deviceowner.model

sealed class DeviceOwnerTimeoutState(open val id: String) {

    data class Custom(val durationInSeconds: Int) : DeviceOwnerTimeoutState("autoExpire")
    object ExpiredState : DeviceOwnerTimeoutState( "forever" )
    object Disabled : DeviceOwnerTimeoutState("")
    data class Template(override val id: String) :
        DeviceOwnerTimeoutState(id)
}
