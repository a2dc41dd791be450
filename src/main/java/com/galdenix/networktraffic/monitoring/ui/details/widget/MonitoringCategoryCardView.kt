/*
 * Renders one monitoring category as a card with a header, a quality score badge and a collapsible
 * device list. The constructor inflates the layout, so the lazily found child views exist by the
 * time setData fills the header, feeds the device adapter and installs the header click listener.
 * Expansion is held in the expanded field and reset from the item on every setData. Only header
 * toggles go through updateExpandState and report an analytics event. The mapper must be injected
 * before setData, and the reporter before the first header click.
 */
package com.galdenix.networktraffic.monitoring.ui.details.widget

import analytics.AnalyticsReporter
import app.analytics.events2.MonitoringDetailsCategory
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.networktraffic.monitoring.ui.details.viewholder.MonitoringDevicesViewHolder
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import app.ui.view2.setImageResourceSafe
import javax.inject.Inject
import app.ui.view.addDividers
import monitoringmapper.MonitoringCategoryUiToNameStringMapper
import app.monitoring.model.NetworkMonitoringDeviceUiModel as DeviceUiModel
import app.monitoring.model.MonitoringCategory
import app.ui.monitoring.MonitoringCategoryCardLayout
import inflation.inflateView as inflateLayout

class MonitoringCategoryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultFlags
) : MonitoringCategoryCardLayout(context, attrs, defStyleAttr) {

    /**
     * Because inflation happens during construction, the lazy lookups below, which run on first
     * access, find the children of this layout.
     */
    init {
        inflateLayout(R.layout.item_monitoring_template_view, true)
    }

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var monitoringCategoryUiToNameStringMapper: MonitoringCategoryUiToNameStringMapper

    /**
     * Built once per card and reused across setData calls. The factory ignores its second argument
     * and always creates a MonitoringDevicesViewHolder over a list_item_device row.
     */
    private val devicesAdapter: ItemsListAdapter<DeviceUiModel> by lazy {
        ItemsListAdapter { parent, _ ->
            MonitoringDevicesViewHolder(parent.inflateLayout(R.layout.list_item_device, false))
        }
    }
    private val headerContentView: View by lazy {
        findViewById(R.id.monitoring_template_item_card_header_content_view)
    }
    private val iconView: ImageView by lazy {
        findViewById(R.id.monitoring_template_item_card_icon)
    }
    private val titleView: TextView by lazy {
        findViewById(R.id.monitoring_template_item_card_title_label)
    }
    private val subtitleView: TextView by lazy {
        findViewById(R.id.monitoring_template_item_card_subtitle_label)
    }
    private val scoreQualityView: TextView by lazy {
        findViewById(R.id.monitoring_template_item_card_connection_strength_view)
    }
    private val expandGroupView: View by lazy {
        findViewById(R.id.monitoring_template_expand_group)
    }
    private val devicesListView: RecyclerView by lazy {
        findViewById(R.id.monitoring_template_device_details_list_view)
    }
    private val expandActionView: ImageView by lazy {
        findViewById(R.id.monitoring_template_item_card_expand_arrow)
    }

    private var expanded = false

    fun setData(item: MonitoringCategory) {
        val categoryName = monitoringCategoryUiToNameStringMapper.map(item)
        expanded = item.isExpanded
        // Applies the initial state without an analytics event; only header clicks report one.
        showExpandState(expanded)
        // Each setData replaces the previous listener with one that captures this call's
        // categoryName, so a reused card reports its current category.
        headerContentView.setOnClickListener {
            expanded = expanded.not()
            updateExpandState(categoryName, expanded)
        }
        titleView.setText(item.titleResourceId)
        subtitleView.setText(item.subtitle)
        iconView.setImageResourceSafe(item.iconResourceId)
        scoreQualityView.text = scoreQualityView.resources.getString(item.qualityScore.labelRes)
        scoreQualityView.setBackgroundResource(item.qualityScore.iconRes)
        devicesAdapter.replaceItems(item.devices)
        devicesListView.adapter = devicesAdapter
        devicesListView.addDividers(
            R.color.still_200,
            R.dimen.list_item_divider_summary_start_margin
        )
    }

    /**
     * Does not change the expanded field itself, so the caller must flip it first. Example: one
     * click on a collapsed card sets expanded to true, reports isExpanded true with the category
     * name, then shows the device group and the collapse arrow.
     */
    fun updateExpandState(categoryName: String, expanded: Boolean) {
        analyticsReporter.report(
            MonitoringDetailsCategory(
                classificationName = categoryName,
                isExpanded = expanded
            )
        )
        showExpandState(expanded)
    }

    private fun showExpandState(expanded: Boolean) {
        // GONE rather than INVISIBLE removes the collapsed device list from layout, so it takes up
        // no space.
        expandGroupView.visibility = if (expanded) VISIBLE else GONE
        expandActionView.setImageResource(
            if (expanded) R.drawable.ic_arrow_collaps else (R.drawable.ic_arrow_expand)
        )
    }

    companion object {
        const val defaultFlags = 0
    }
}
