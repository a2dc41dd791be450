/*
 * Models an icon as either a URL or an explicit NoIcon, so absence needs no null.
 */
package monitoring.domain

sealed class MonitoringIcon {
    data class IconUrl(val url: String): MonitoringIcon()
    object NoIcon: MonitoringIcon()
}
