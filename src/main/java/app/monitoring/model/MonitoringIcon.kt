/*
 * Icon source for a monitored application: either an image URL or no icon.
 */
package app.monitoring.model

sealed class MonitoringIcon {
  data class IconUrl(val url: String) : MonitoringIcon()

  object NoIcon : MonitoringIcon()
}
