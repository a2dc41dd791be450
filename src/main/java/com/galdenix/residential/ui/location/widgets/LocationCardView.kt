/*
 * Renders one location as a card by inflating its layout at construction and binding a
 * LocationUiModel onto lazily looked-up child views. Callers set onLocationClicked for taps on the
 * card body and pass an overflow callback to bind. The overflow icon shows only when the model
 * allows editing.
 */
package com.galdenix.residential.ui.location.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.plumewifi.plume.R
import app.location.widgets.BaseLocationCardView
import app.location2.LocationUiModel
import app.color.resolveViewThemeColor
import app.ui.view2.setImageResourceSafe
import app.ui.view2.visibleIf as setVisibleIf
import inflation.inflateView

class LocationCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseLocationCardView(context, attrs, 0) {

    init {
        // This runs before any lazy lookup below is first read, so the findViewById calls find the
        // inflated children.
        this.inflateView(R.layout.view_location_card, true)
    }

    private val locationCardView by lazy {
        findViewById<View>(R.id.location_card_view)
    }
    private val locationNameText by lazy {
        findViewById<TextView>(R.id.location_title_label)
    }
    private val locationMemberSinceDateText by lazy {
        findViewById<TextView>(R.id.location_subtitle_label)
    }
    private val locationIconView by lazy {
        findViewById<ImageView>(R.id.location_icon_view)
    }
    private val locationOverflowActionView by lazy {
        findViewById<ImageView>(R.id.location_overflow_action_view)
    }

    /**
     * This defaults to a no-op. Reassigning it after bind still works, because the card listener
     * reads the property at click time.
     */
    var onLocationClicked = {}

    fun bind(item: LocationUiModel, showMemberSince: Boolean, onLocationOverflowClicked: () -> Unit) {
        locationOverflowActionView.setVisibleIf(item.isEditLocationEnabled)
        locationIconView.setImageResourceSafe(R.drawable.ic_location)
        // The icon, title and subtitle each take a different color slot from the membership
        // status, resolved against the view's theme.
        locationIconView.setColorFilter(resolveViewThemeColor(item.membershipStatus.tertiaryColorRes))
        locationNameText.text = item.name
        locationNameText.setTextColor(resolveViewThemeColor(item.membershipStatus.secondaryColorRes))
        locationMemberSinceDateText.text = item.membershipStatus.getDescription(context)
        locationMemberSinceDateText.setTextColor(resolveViewThemeColor(item.membershipStatus.primaryColorRes))
        locationMemberSinceDateText.setVisibleIf(showMemberSince)
        locationOverflowActionView.setOnClickListener { onLocationOverflowClicked() }
        locationCardView.setOnClickListener { onLocationClicked() }
    }
}
