/*
 * Sealed ISP state with an active flag; Isp adds a name, and Lte adds an error flag.
 */
package network.domain

import isp.speedtest.IspName

sealed class IspState(open val isActive: Boolean) {
    data class Isp(override val isActive: Boolean, val ispName: IspName) : IspState(isActive)
    data class Lte(override val isActive: Boolean, val hasError: Boolean) : IspState(isActive)
}
