/*
 * Person header data, including when the connection state last changed.
 */
package devicestate

data class PersonDetailsHeaderPresentationModel(
    val name: String,
    val isConnectedNow: Boolean,
    val connectionStateChangeTimestamp: Long,
    val personImageUrl: PersonImageUrl,
    val primaryDeviceMacAddress: String
)
