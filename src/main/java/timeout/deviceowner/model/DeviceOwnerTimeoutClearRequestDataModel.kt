/*
 * Data-layer counterpart of the clear request, with the same two fields.
 */
package timeout.deviceowner.model

import app.device.identity.Identity

data class DeviceOwnerTimeoutClearRequestDataModel(
    val deviceOwner: Identity.PersonIdentity,
    val templateId: String,
)
