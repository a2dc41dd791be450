/*
 * Request body naming a person and the template whose timeout is to be cleared.
 */
package timeout.deviceowner.model

import app.device.identity.Identity

data class DeviceOwnerTimeoutClearRequestApiModel(
    val deviceOwner: Identity.PersonIdentity,
    val templateId: String
)
