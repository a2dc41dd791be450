/*
 * Reply to a timeout change, giving the network and its remaining time in milliseconds.
 */
package app.timeout

import devices2.NetworkId

data class TimeoutModifiedResponseDomainModel(
    val networkAccessId: NetworkId,
    val remainingTimeMilliseconds: Long
)
