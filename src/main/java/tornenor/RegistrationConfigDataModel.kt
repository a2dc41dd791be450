/*
 * Holds the customer, device, key and API domain values as plain strings.
 */
package tornenor

internal data class RegistrationConfigDataModel(
    val customerId: String,
    val deviceId: String,
    val key: String,
    val keyId: String,
    val keyType: String,
    val apiDomain: String
)
