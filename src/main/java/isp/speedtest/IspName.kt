/*
 * Either a custom ISP name or the default-name marker.
 */
package isp.speedtest

sealed interface IspName {
    data class CustomName(val name: String) : IspName
    object DefaultIspName : IspName
}
