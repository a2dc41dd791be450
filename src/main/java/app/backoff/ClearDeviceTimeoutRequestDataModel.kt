/*
 * Data-layer counterpart of the API request, with the same MAC address and template ID fields.
 */
package app.backoff

data class ClearDeviceTimeoutRequestDataModel(
    val macAddr: String,
    val templateId: String
)
