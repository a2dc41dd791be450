/*
 * Says whether the ISP name is the default or custom text.
 */
package app.networkusage

sealed interface IspName {
    object DefaultName : IspName
    data class CustomName(val name: String) : IspName
}
