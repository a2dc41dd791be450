/*
 * Models one node entry in a device's association list as one of two variants sharing a nickname:
 * Parent flags whether it is the residential gateway, while Child names its parent by parentId and
 * records the WifiOption it uses.
 */
package app.device.details

import app.person.model2.WifiOption

/**
 * Each subclass overrides nickname with its own constructor property, so nickname takes part in
 * that subclass's equals and hashCode.
 */
sealed class DeviceNodeAssociation(open val nickname: String) {

    data class Parent(
        val id: String,
        override val nickname: String,
        val isResidentialGateway: Boolean,
    ) : DeviceNodeAssociation(nickname)

    data class Child(
        val id: String,
        override val nickname: String,
        val parentId: String,
        val connectionMedium: WifiOption,
    ) : DeviceNodeAssociation(nickname)
}
