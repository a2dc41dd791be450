/*
 * Display items for the monitoring summary, one sealed subtype per traffic category plus an error
 * item and an empty placeholder. Every subtype except the placeholder hides its primary
 * constructor, so callers pass only the name and subtitle and cannot choose the icon resource.
 */
package app.monitoring.model

import androidx.annotation.DrawableRes
import com.plumewifi.plume.R

/**
 * Display model for a traffic category item in the monitoring summary, with an icon, category
 * name and subtitle.
 */
sealed class MonitoringSummaryItem {
  /**
   * Single shared placeholder carrying no icon, name or subtitle.
   */
  object EmptySummaryItem : MonitoringSummaryItem()

  // Each item's icon is fixed by its secondary constructor.
  data class Streaming private constructor(
      @DrawableRes val iconResourceId: Int,
      val categoryName: String,
      val subtitle: String
  ) : MonitoringSummaryItem() {
    /**
     * Pins the streaming drawable, the same one the Streaming monitoring category uses.
     */
    constructor(categoryName: String, subtitle: String) :
        this(R.drawable.monitoring_summary_item_streaming, categoryName, subtitle)
  }

  data class Gaming private constructor(
      @DrawableRes val iconResourceId: Int,
      val categoryName: String,
      val subtitle: String
  ) : MonitoringSummaryItem() {
    constructor(categoryName: String, subtitle: String) :
        this(R.drawable.monitoring_summary_item_gaming, categoryName, subtitle)
  }

  data class Conferencing private constructor(
      @DrawableRes val iconResourceId: Int,
      val categoryName: String,
      val subtitle: String
  ) : MonitoringSummaryItem() {
    constructor(categoryName: String, subtitle: String) :
        this(R.drawable.monitoring_summary_item_conferencing, categoryName, subtitle)
  }

  /**
   * Uses the circle-exclamation drawable instead of a category icon, yet exposes the same three
   * fields, so it can be displayed like any category item.
   */
  data class Error private constructor(
      @DrawableRes val iconResourceId: Int,
      val categoryName: String,
      val subtitle: String
  ) : MonitoringSummaryItem() {
    constructor(categoryName: String, subtitle: String) :
        this(R.drawable.ic_circle_exclamation, categoryName, subtitle)
  }
}
