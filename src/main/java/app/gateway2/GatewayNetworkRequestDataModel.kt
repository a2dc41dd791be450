/*
 * Carries the same four request fields as the API model, without serialization annotations.
 */
package app.gateway2

data class GatewayNetworkRequestDataModel(
    val customerId: String,
    val locationId: String,
    val deviceIp: String,
    val autoProvisionedLocationId: String
)
