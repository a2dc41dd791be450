/*
 * Binds one application row of a monitoring list, showing an icon, a classification label, the
 * application name and a quality score badge. The four child views are looked up lazily on first
 * use and reused by later bind calls. Each bind sets every one of them, so nothing is left over
 * from a previously bound item.
 */
package com.galdenix.networktraffic.monitoring.ui.details.viewholder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import imageloading.loadUriImage
import app.monitoring.model.MonitoringApplicationUiModel
import app.monitoring.model.MonitoringIcon

class MonitoringApplicationItemViewHolder(
    val view: View
) : ItemsListAdapter.ItemViewHolder<MonitoringApplicationUiModel>(view) {

    private val iconView by lazy {
        view.findViewById<ImageView>(R.id.item_network_traffic_monitoring_application_icon)
    }
    private val classificationNameView by lazy {
        view.findViewById<TextView>(
            R.id.item_network_traffic_monitoring_application_classification
        )
    }
    private val applicationNameView by lazy {
        view.findViewById<TextView>(
            R.id.item_network_traffic_monitoring_application_name
        )
    }
    private val qualityScoreView by lazy {
        view.findViewById<TextView>(
            R.id.item_network_traffic_monitoring_application_quality_score
        )
    }

    override fun bind(item: MonitoringApplicationUiModel) {
        // A NoIcon value shows the bundled unknown-app drawable. An IconUrl value has its url
        // string parsed into a Uri and passed to loadUriImage. Every bind therefore sets the icon
        // through one branch or the other.
        when (val applicationUrl = item.iconUrl) {
            MonitoringIcon.NoIcon -> {
                iconView.setImageResource(R.drawable.ic_unknown_app)
            }

            is MonitoringIcon.IconUrl -> iconView.loadUriImage(Uri.parse(applicationUrl.url))
        }
        classificationNameView.setText(item.classification.label)
        applicationNameView.setText(item.name)
        qualityScoreView.setText(item.qualityScore.textResourceId)
        qualityScoreView.setBackgroundResource(item.qualityScore.backgroundResourceId)
    }
}
