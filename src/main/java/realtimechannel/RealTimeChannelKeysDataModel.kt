/*
 * Plain counterpart of the API model, holding the same two keys without serialization annotations.
 */
package realtimechannel

data class RealTimeChannelKeysDataModel(
    val authenticationKey: String,
    val subscribeKey: String,
)
