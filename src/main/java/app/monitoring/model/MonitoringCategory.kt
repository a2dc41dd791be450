/*
 * Models the three traffic categories shown in monitoring, each pairing a fixed icon and title
 * resource with a subtitle, quality score, device list, prioritize summary item and expansion
 * flag. Each subclass hands its own drawable and string resource to the base constructor, so
 * callers supply only the varying data. expand() builds a new instance with the flag set to true
 * and leaves the original untouched, as every property is a val.
 */
package app.monitoring.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.monitoring.summary.QualityScore
import com.plumewifi.plume.R
import app.monitoring.model.NetworkMonitoringDeviceUiModel as DeviceUiModel

sealed class MonitoringCategory(
    @DrawableRes val iconResourceId: Int,
    @StringRes val titleResourceId: Int,
    open val subtitle: String,
    open val qualityScore: QualityScore,
    open val devices: List<DeviceUiModel>,
    open val isExpanded: Boolean
) {
  /**
   * Returns this category with isExpanded true and all other values kept; calling it on an already
   * expanded category yields an equal instance.
   */
  abstract fun expand(): MonitoringCategory

  /**
   * The prioritize item exists only on the subclass, not the base, so expand() has to forward it
   * explicitly.
   */
  data class Gaming(
      override val subtitle: String,
      override val qualityScore: QualityScore,
      override val devices: List<DeviceUiModel>,
      val prioritize: MonitoringSummaryItem,
      override val isExpanded: Boolean
  ) :
      MonitoringCategory(
          R.drawable.monitoring_summary_item_gaming,
          R.string.network_traffic_monitoring_template_gaming_title,
          subtitle,
          qualityScore,
          devices,
          isExpanded
      ) {
    override fun expand(): MonitoringCategory {
      // Rebuilds through the constructor with the same fields, changing only the expansion flag;
      // for example, a collapsed Gaming becomes an equal Gaming apart from isExpanded true.
      return Gaming(subtitle, qualityScore, devices, prioritize, true)
    }
  }

  data class Streaming(
      override val subtitle: String,
      override val qualityScore: QualityScore,
      override val devices: List<DeviceUiModel>,
      val prioritize: MonitoringSummaryItem,
      override val isExpanded: Boolean
  ) :
      MonitoringCategory(
          R.drawable.monitoring_summary_item_streaming,
          R.string.network_traffic_monitoring_template_streaming_title,
          subtitle,
          qualityScore,
          devices,
          isExpanded
      ) {
    override fun expand(): MonitoringCategory {
      // Same rebuild as the other categories, keeping subtitle, score, devices and prioritize.
      return Streaming(subtitle, qualityScore, devices, prioritize, true)
    }
  }

  data class Conferencing(
      override val subtitle: String,
      override val qualityScore: QualityScore,
      override val devices: List<DeviceUiModel>,
      val prioritize: MonitoringSummaryItem,
      override val isExpanded: Boolean
  ) :
      MonitoringCategory(
          R.drawable.monitoring_summary_item_conferencing,
          R.string.network_traffic_monitoring_template_conferencing_title,
          subtitle,
          qualityScore,
          devices,
          isExpanded
      ) {
    override fun expand(): MonitoringCategory {
      // Same rebuild as the other categories, keeping subtitle, score, devices and prioritize.
      return Conferencing(subtitle, qualityScore, devices, prioritize, true)
    }
  }
}
