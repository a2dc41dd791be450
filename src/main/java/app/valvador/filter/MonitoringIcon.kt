/*
 * An icon is either the shared default or a specific URL string.
 */
package app.valvador.filter

sealed class MonitoringIcon {
    object Default : MonitoringIcon()
    data class IconUrl(val url: String) : MonitoringIcon()
}
