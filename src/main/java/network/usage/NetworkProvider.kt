/*
 * Models a network provider as a named ISP or an LTE link with an error flag; both report whether
 * they are active.
 */
package network.usage

import app.networkusage.IspName

sealed class NetworkProvider(open val isActive: Boolean)
{
    data class Isp(override val isActive: Boolean, val ispName: IspName): NetworkProvider(isActive)
    data class Lte(override val isActive: Boolean, val hasError: Boolean): NetworkProvider(isActive)
}
