/*
 * Pairs a device MAC address with a template ID in an API-layer request model.
 */
package app.backoff

data class ClearDeviceTimeoutRequestApiModel(
    val macAddr: String,
    val templateId: String
)
