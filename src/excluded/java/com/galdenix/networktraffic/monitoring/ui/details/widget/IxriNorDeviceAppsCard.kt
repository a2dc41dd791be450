/*
 * Shows one monitored device as a card that can expand to list its applications. Init inflates the
 * card layout into this view and attaches the application adapter to the list. Each child view is
 * looked up lazily the first time it is used. setupCardView copies a MonitoringDeviceUiModel into
 * the views, swaps in its applications and applies its expanded state through setExpanded.
 */
package com.galdenix.networktraffic.monitoring.ui.details.widget

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.DispatchingClickListener
import app.monitoring.model.MonitoringApplicationUiModel
import app.monitoring.model.MonitoringDeviceUiModel
import app.ui.monitoring.MonitoringDeviceAppsCardLayout
import app.ui.view.addDividers
import com.galdenix.networktraffic.monitoring.ui.details.viewholder.MonitoringApplicationItemViewHolder
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R

class IxriNorDeviceAppsCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MonitoringDeviceAppsCardLayout(context, attrs, R.attr.cardViewStyle) {

    /**
     * Each lookup runs once, on first use, so none of these may be read before init has inflated
     * the layout into this card.
     */
    private val rootLayout by lazy {
        findViewById<View>(R.id.network_traffic_monitoring_device_apps_device_root_layout)
    }
    private val deviceIconView by lazy {
        findViewById<ImageView>(R.id.network_traffic_monitoring_device_apps_device_icon)
    }
    private val deviceNameView by lazy {
        findViewById<TextView>(R.id.network_traffic_monitoring_device_apps_device_name)
    }
    private val applicationCountView by lazy {
        findViewById<TextView>(R.id.network_traffic_monitoring_device_apps_application_count)
    }
    private val qualityScoreView by lazy {
        findViewById<TextView>(R.id.network_traffic_monitoring_device_apps_quality_score)
    }
    private val expandView by lazy {
        findViewById<ImageView>(R.id.network_traffic_monitoring_device_apps_expand_icon)
    }
    private val applicationsView by lazy {
        findViewById<RecyclerView>(R.id.network_traffic_monitoring_device_apps_expanded_application_list)
    }
    private val expandedLayout by lazy {
        findViewById<Group>(R.id.network_traffic_monitoring_device_apps_expanded_group)
    }
    /**
     * Each row inflates the item layout without attaching it (false), since the RecyclerView adds
     * the row itself.
     */
    private val monitoringApplicationAdapter by lazy {
        ItemsListAdapter<MonitoringApplicationUiModel>(
            { viewGroup, _ -> MonitoringApplicationItemViewHolder(viewGroup.inflateView(R.layout.item_network_traffic_monitoring_application_view, false)) }
        )
    }
    /**
     * Copied from the model on each bind; setExpanded does not change it.
     */
    private var expanded: Boolean = false

    init {
        // Attaching (true) puts the layout inside this card, and it must run first because the
        // lazy lookups search this card's children.
        this.inflateView(R.layout.card_view_network_traffic_monitoring_device_apps, true)
        applicationsView.apply {
            addDividers(
                R.color.still_200,
                R.dimen.list_item_divider_summary_start_margin
            )
            // The adapter is set once here; later binds only replace its items.
            adapter = monitoringApplicationAdapter
        }
    }

    fun setupCardView(device: MonitoringDeviceUiModel) {
        expanded = device.isExpanded
        deviceIconView.setImageResource(device.imageResource)
        deviceNameView.text = device.name
        qualityScoreView.text = device.qualityScore.label
        qualityScoreView.setBackgroundResource(device.qualityScore.background)
        monitoringApplicationAdapter.replaceItems(device.applications)
        // Applying the model's state on every bind keeps a reused card from showing the previous
        // device's expanded state.
        setExpanded(expanded)
        // A new listener is built on each bind, with this card and the value 2, and it replaces
        // any earlier one.
        rootLayout.setOnClickListener(DispatchingClickListener(this, 2))
    }

    fun setExpanded(expanded: Boolean) {
        // Hiding the Group hides all of its member views together, and GONE also removes the space
        // they take up.
        expandedLayout.visibility = if (expanded) View.VISIBLE else View.GONE
        // The arrow turns to 180 degrees when expanded and returns to NONE, which is 0 degrees,
        // when collapsed.
        expandView.rotation = if (expanded) 180f else NONE.toFloat()
    }

    companion object {
        const val NONE = 0
    }
}
