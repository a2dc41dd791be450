/*
 * Builds a transparent flex home card and routes what the user does in it to outside callbacks.
 * Init inflates the layout first, then wires three child views. Clicking the SSID card sends
 * NetworkSsidCardClickEvent and the header's settings action sends NetworkSsidEvent, both through
 * sendEventToParentFragment. The end of the root container's last child animation calls
 * onEndAnimation. Both callback properties default to no-ops, so callers must assign them to get
 * any navigation or animation handling.
 */
package com.galdenix.residential.ui.flex.networkssid

import android.content.Context
import app.ui.support.CardCommandListener
import app.ui.support.ViewModelCardView
import com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredLinearLayout
import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import events.ShowDialogEvent
import devices.NetworkInfoEvent as NetworkSsidCardClickEvent
import devices.NetworkSsidEvent
import event.EventReceiver
import app.common.navigation.PresentationDestination
import inflation.inflateView

class FlexHomeCardView(context: Context) : ViewModelCardView(context, null, 0), CardCommandListener {

    private val rootView: StaggeredLinearLayout by lazy {
        findViewById(R.id.home_guard_root_container)
    }

    private val flexHomeNetworkSsidCardView: TalbeNexSsidCardView by lazy {
        findViewById(R.id.flex_home_network_ssid_card_view)
    }

    private val headerView: HomeSectionHeaderView by lazy {
        findViewById(R.id.flex_home_section_header_view)
    }

    var onNavigationCommand: (PresentationDestination) -> Unit = {}

    var onEndAnimation: () -> Unit = {}

    /**
     * Ignores its ErrorState argument and sends the same ShowDialogEvent to cardEventListener on
     * every call.
     */
    override fun navigateTo(dialogCommand: ErrorState) {
        cardEventListener.handleEvent(ShowDialogEvent)
    }

    /**
     * Passes the destination unchanged to onNavigationCommand, which does nothing until a caller
     * replaces it.
     */
    override fun showDialog(presentationDestination: PresentationDestination) {
        onNavigationCommand(presentationDestination)
    }

    init {
        // Must run before the wiring below, because each lazy findViewById resolves on first
        // access and would not find its view before the layout is attached.
        inflateView(R.layout.cardview_flex_home, attachToRoot = true)
        setBackgroundResource(android.R.color.transparent)
        // Zero elevation and radius, together with the transparent background, leave no card
        // shadow or rounded corners around the inflated content.
        elevation = ELEVATION_DEFAULT
        radius = RADIUS_DEFAULT

        flexHomeNetworkSsidCardView.setOnClickListener {
            sendEventToParentFragment(NetworkSsidCardClickEvent)
        }

        headerView.onSettingsClickListener = {
            sendEventToParentFragment(NetworkSsidEvent)
        }

        rootView.onLastChildViewAnimationEnded = {
            onEndAnimation()
        }
    }

    fun setEventListener(listener: EventReceiver) {
        setCardListener(listener)
    }

    companion object {
        private const val ELEVATION_DEFAULT = 0f
        private const val RADIUS_DEFAULT = 0f
    }
}
