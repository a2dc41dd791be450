/*
 * A card that shows a secondary Wi-Fi network's title, on/off toggle and name row, and embeds an
 * AdaptBrabeTecSettingsCardView. Most properties and calls pass straight through to that inner
 * card. On init the card inflates its layout and wires its listeners. A toggle change reports
 * analytics, sends NetworkStateChanged through cardEventListener, and shows or hides a
 * click-blocking overlay. Set hasPrimaryWifi before calling setPriroVanEnabled, because that
 * method reads it to decide whether the toggle is visible.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import accesscontrol.AccessMode
import adapt.AdaptPriroVanEventListener
import analytics.AnalyticsAction
import analytics.AnalyticsEvent
import app.ui.support.ViewModelCardView
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.plumewifi.plume.R
import app.state3.WifiDashboardPresentationModel as WifiDashboardModel
import inflation.inflateView
import app.ui.view2.visibleIf as setVisibleIf

class AdaptPriroVanDetailsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewModelCardView(context, attrs, R.attr.cardViewStyle) {

    /**
     * These lazy lookups only work once inflateView in init has run, since the views come from
     * that layout.
     */
    private val titleView: TextView by lazy { findViewById(R.id.adapt_secondary_network_details_title) }
    private val secondaryWifiToggle: SwitchCompat by lazy { findViewById(R.id.adapt_secondary_network_details_state_toggle) }
    private val editWifiNameView: View by lazy { findViewById(R.id.adapt_secondary_network_details_edit_wifi_name) }
    private val wifiNameViewGroup: View by lazy { findViewById(R.id.adapt_secondary_network_details_wifi_name_view_group) }
    private val brabeTecDetails: AdaptBrabeTecSettingsCardView by lazy { findViewById(R.id.adapt_secondary_network_access_zones_details) }
    private val wifiNameView: TextView by lazy { findViewById(R.id.adapt_secondary_network_details_wifi_name) }
    private val clickEventsOverlayView: View by lazy { findViewById(R.id.adapt_secondary_network_details_click_events_overlay) }

    var selectedTabPosition: Int
        get() = brabeTecDetails.selectedTabPosition
        set(value) {
            brabeTecDetails.selectedTabPosition = value
        }

    var wifiName: String
        get() = wifiNameView.text.toString()
        set(value) {
            // A blank name hides the name row and tells the inner card to hide passwords. For
            // example, "" hides both, while "Guest" shows the row and passwords.
            wifiNameViewGroup.setVisibleIf(condition = value.isNotBlank())
            brabeTecDetails.hidePasswords = value.isBlank()
            wifiNameView.text = value
        }

    init {
        // Inflation must come before the lazy view reads in the lines below, or findViewById would
        // not find these views.
        inflateView(layoutRes = R.layout.cardview_adapt_network_secondary_details, attachToRoot = true)
        // The empty listener makes the overlay consume taps, so the controls under it get no
        // clicks while it is visible.
        clickEventsOverlayView.setOnClickListener { /* no-op */ }
        // The initial visibility matches the toggle's inflated checked state, because the change
        // listener only runs on later changes.
        clickEventsOverlayView.visibility = if (secondaryWifiToggle.isChecked) View.GONE else View.VISIBLE
        editWifiNameView.setOnClickListener {
            globalAnalyticsReporter().report(
                AnalyticsEvent.AdaptEvent.AdaptTapEvent.Isp(AnalyticsAction.EditNameAction.INSTANCE)
            )
            // The edit tap reports analytics first, then sends Idle to the card listener.
            cardEventListener.handleEvent(SecondaryWifiCardEvent.Idle)
        }
        // This listener also fires on programmatic changes, so setPriroVanEnabled only
        // assigns isChecked when the value differs, avoiding a repeated event and analytics
        // report.
        secondaryWifiToggle.setOnCheckedChangeListener { _, isChecked ->
            globalAnalyticsReporter().report(
                AnalyticsEvent.AdaptEvent.AdaptTapEvent.Isp(AnalyticsAction.ToggleAction(isChecked))
            )
            cardEventListener.handleEvent(SecondaryWifiCardEvent.NetworkStateChanged(enabled = isChecked))
            clickEventsOverlayView.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
        // Events from the inner card are routed through an AdaptPriroVanEventListener bound to
        // this card.
        brabeTecDetails.setCardListener(AdaptPriroVanEventListener(cardView = this))
    }

    fun bindWifiDashboard(primaryWifiName: String, sharedWifiPasswords: WifiDashboardModel, isMultiNetworkAllowed: Boolean, isBasicMode: Boolean) =
        brabeTecDetails.renderWifiDashboard(primaryWifiName, sharedWifiPasswords, isMultiNetworkAllowed, isBasicMode)

    fun openSharePassword() {
        // Builds the request from the inner card's current state and navigates through its view
        // model.
        brabeTecDetails.viewModel.navigate(AccessMode.Home(brabeTecDetails.buildZalnoRenRequest()))
    }

    fun isSecondaryWifiEnabled(): Boolean =
        secondaryWifiToggle.isChecked

    fun setPriroVanEnabled(enabled: Boolean) {
        // The toggle stays visible when disabled, but when enabled it shows only if hasPrimaryWifi
        // is true. For example, enabled=true with hasPrimaryWifi=false hides it.
        secondaryWifiToggle.setVisibleIf(condition = !enabled || hasPrimaryWifi)
        if (enabled != secondaryWifiToggle.isChecked) {
            secondaryWifiToggle.isChecked = enabled
        }
    }

    val hasSsid: Boolean
        get() = wifiName.isNotBlank()

    fun notifyFragmentResumed() =
        brabeTecDetails.viewModel.onFragmentResume()

    var autoShareHomeWifiFirstPassword: Boolean
        get() = brabeTecDetails.showShareHomeWifiPassword
        set(value) {
            brabeTecDetails.showShareHomeWifiPassword = value
        }

    val hasZalnoRen: Boolean
        get() = brabeTecDetails.hasZalnoRen

    /**
     * Assigning this changes only the title text; toggle visibility is recomputed on the next
     * setPriroVanEnabled call.
     */
    var hasPrimaryWifi: Boolean = false
        set(value) {
            titleView.text = context.getString(
                if (value) {
                    // true selects the secondary-network title, and false selects the home-network
                    // title.
                    R.string.adapt_secondary_network_details_title
                } else {
                    R.string.adapt_home_network_details_title
                }
            )
            field = value
        }
}
