/*
 * Serializable request body that carries only the new nickname for a device rename.
 */
package app.device.rename

import kotlinx.serialization.Serializable

@Serializable data class DeviceRenameRequestApiModel(val nickname: String)
