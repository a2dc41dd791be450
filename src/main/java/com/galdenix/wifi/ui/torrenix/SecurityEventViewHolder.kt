/*
 * Holds the views of one security event row and two click callbacks. Each view is found by id on
 * first access and cached for the holder's lifetime, so recycling reuses the lookups. The adapter
 * overwrites both callbacks on every bind.
 */
package com.galdenix.wifi.ui.torrenix

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.RoundedMapView
import com.plumewifi.plume.R
import t41.SecurityEvent
import t41.SecurityEventBadge

internal class SecurityEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * If an id is absent from the inflated layout, findViewById returns null, and assigning it to
     * a non-null type throws on first access, not at construction.
     */
    val badge: ImageView by lazy { itemView.findViewById<ImageView>(R.id.security_event_badge_icon) }
    val datestamp: TextView by lazy { itemView.findViewById<TextView>(R.id.security_event_date_reference) }
    val timestamp: TextView by lazy { itemView.findViewById<TextView>(R.id.security_event_time_reference) }
    val nameLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.security_event_device_name) }
    val titleLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.security_event_title) }
    val descriptionLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.security_event_description) }
    val actionLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.security_event_action) }
    val dot: View by lazy { itemView.findViewById<View>(R.id.security_event_color_circle) }
    val mapView: RoundedMapView by lazy { itemView.findViewById<RoundedMapView>(R.id.security_event_map) }
    /**
     * Both callbacks start as no-ops. onBindViewHolder replaces them with the adapter's
     * onActionClick and onQueryTypeChanged, so a recycled holder carries the values from its
     * latest bind.
     */
    var onSpecialActionClicked: (SecurityEvent) -> Unit = {}
    var onSecurityBadgeClicked: (SecurityEventBadge) -> Unit = {}
}
