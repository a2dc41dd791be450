/*
 * Shows the network control section of the home screen. Its constructor inflates the layout, sets
 * the card's own layout params from two margin lookups, wires the header, the content animation
 * and the timeout card, and then notifies the view model. The host must call setupCardView to bind
 * the timeout card to its navigation handler. Each view state switches the basic-mode overlay, the
 * header settings and the timeout card.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import app.common.navigation.PresentationDestination
import app.networkcontrol.NetworkControlViewState
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import cardevent.CardEvent
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredLinearLayout
import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.galdenix.residential.presentation.home.networkcontrol.NetworkControlViewModel
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.timeout.TimeoutCardView
import com.plumewifi.plume.R
import inflation.inflateView

/** The network control section of the home screen: a header and the home network's timeout card. */
class NetworkControlHomeCardView(context: Context) :
    BaseCardView<ViewState, ErrorState>(context, null, R.attr.baseCardViewStyle) {

    /**
     * The view model is created on first access, which happens at the end of init, while the card
     * is still being constructed.
     */
    override val viewModel: NetworkControlViewModel by ViewModelLazy(
        NetworkControlViewModel::class,
        NetworkControlHomeCardViewViewModelStoreProvider(this),
        NetworkControlHomeCardViewViewModelFactoryProvider(this),
        NetworkControlHomeCardViewViewModelExtrasProvider(this)
    )

    var onEndAnimation: () -> Unit = {}

    /**
     * By default, events go to the parent fragment; the host can replace this to handle them
     * itself.
     */
    var onCardEvent: (CardEvent) -> Unit = { sendEventToParentFragment(it) }

    private val headerView by lazy(NetworkControlHomeCardViewHeaderLookup(this))
    private val contentContainer by lazy(NetworkControlHomeCardViewContentContainerLookup(this))
    private val timeoutCardView by lazy(NetworkControlHomeCardViewTimeoutCardViewLookup(this))
    private val basicModeOverlay by lazy(NetworkControlHomeCardViewBasicModeOverlayLookup(this))
    /**
     * Both margins are read through lookups, so they are first read only after the layout is
     * inflated.
     */
    private val horizontalMargin by lazy(NetworkControlHomeCardViewHorizontalMarginLookup(this))
    private val topMargin by lazy(NetworkControlHomeCardViewTopMarginLookup(this))

    init {
        // The lookups above resolve only after the layout is attached here.
        inflateView(R.layout.cardview_network_control_home, true)
        // Full width and content height, with horizontal margins on both sides, topMargin above
        // and no bottom margin.
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(horizontalMargin, topMargin, horizontalMargin, 0)
        }
        setBackgroundResource(android.R.color.transparent)
        cardElevation = 0f
        radius = 0f
        timeoutCardView.overrideBackgroundDrawableIfNeeded = NetworkControlHomeCardViewTimeoutBackgroundResolver(this)
        headerView.onSettingsClickListener = NetworkControlHomeCardViewCardEventListener(this)
        contentContainer.onLastChildViewAnimationEnded = NetworkControlHomeCardViewEndAnimationListener(this)
        timeoutCardView.setOnClickListener { NetworkControlHomeCardViewAnalyticsClick() }
        // Touching the view model here creates it, so it is notified as soon as the card is built.
        viewModel.onFragmentViewCreated()
    }

    /**
     * The timeout card navigates through the given handler; it works on the home network.
     */
    fun setupCardView(onNavigationCommand: (PresentationDestination) -> Unit) {
        timeoutCardView.bind(NetworkAccessIdUiModel.Secure, onNavigationCommand)
    }

    override fun renderViewState(viewState: ViewState) {
        // This is an unchecked cast: any other ViewState type throws a ClassCastException.
        with(viewState as NetworkControlViewState) {
            // In basic mode the overlay covers the card and the header's settings are disabled.
            basicModeOverlay?.visibility = if (isBasicMode) View.VISIBLE else View.GONE
            headerView.settingsDisabled = isBasicMode
            // Enabled and visible are set separately. In basic mode, an available timeout card is
            // still shown but cannot be tapped.
            timeoutCardView.isEnabled = !isBasicMode
            timeoutCardView.isVisible = isTimeoutAvailable
        }
    }
}
