/*
 * Pairs an LTE connection status with a flag saying whether that connection is in use right now.
 */
package app.cellular3

import lte.usage.LteConnectionStatus

data class LteConnectionState(
    val lteConnectionStatus: LteConnectionStatus,
    val isCurrentlyInUse: Boolean
) {
    override fun toString(): String =
        "MapperInput(lteConnectionStatus=$lteConnectionStatus, isCurrentlyInUse=$isCurrentlyInUse)"
}
