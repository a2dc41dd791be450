/*
 * Builds a home-screen card that puts a live motion card under a section header, inflating its
 * layout and wiring the header's settings click and the end of the layout's last-child animation
 * in the constructor. Each rendered state toggles a basic-mode overlay, and destinations passed to
 * showDialog go out through onNavigationCommand.
 */
package com.galdenix.residential.ui.home.widgets

import inflation.inflateView
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredLinearLayout
import com.galdenix.common.ui.view.InterceptTouchLinearLayout
import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.galdenix.residential.presentation.home.SenseHomeViewModel
import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import event.EventReceiver
import ui.gesture.ClickGestureListener
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import listeners.WidgetClickListener
import app.ui.layout.applyCardMargins
import app.common.navigation.PresentationDestination
import app.defaults2.SenseHomeViewState
import app.ui.support.CardCommandListener

class SenseHomeCardView(context: Context) :
    BaseCardView<SenseHomeViewState, ErrorState>(context, null, R.attr.baseCardViewStyle),
    CardCommandListener {

    private val viewModelDelegate = viewModels<SenseHomeViewModel>()

    /**
     * Receives every destination passed to showDialog; it does nothing until a host assigns it.
     */
    var onNavigationCommand: (PresentationDestination) -> Unit = {}

    /**
     * Called when the root layout reports that its last child's animation has ended.
     */
    var onEndAnimation: () -> Unit = {}

    /**
     * Each lazy lookup caches its first result, so none of these may be read before inflateView in
     * init runs, or a null lookup would be kept for good.
     */
    private val rootView by lazy { findViewById<StaggeredLinearLayout>(R.id.CardView) }
    private val liveMotionCard by lazy { findViewById<LiveMotionCard>(R.id.live_motion_card) }
    private val liveMotionCardContainer by lazy { findViewById<InterceptTouchLinearLayout>(R.id.live_motion_card_container) }
    private val headerView by lazy { findViewById<HomeSectionHeaderView>(R.id.header_view) }

    private val gestureDetector: GestureDetector

    init {
        applyCardMargins()
        // Inflation has to come before the lazy lookups used on the next lines.
        this.inflateView(R.layout.cardview_sense, true)
        liveMotionCard.cardElevation = 0f
        liveMotionCard.setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)
        setCardListener(this)
        viewModel.onViewCreated()
        gestureDetector = GestureDetector(
            context, ClickGestureListener {}
        )
        headerView.onSettingsClickListener = {
            viewModel.onSettingsClicked()
        }
        rootView.onLastChildViewAnimationEnded = {
            onEndAnimation()
        }
    }

    override fun renderViewState(viewState: SenseHomeViewState) {
        with(viewState as SenseHomeViewState) {
            setBasicModeOverlay(isBasicMode)
        }
    }

    /**
     * Sets all four properties from one flag on every render, so turning basic mode off restores
     * them: true gives alpha 0.5 and disabled settings, false gives alpha 1.0 and enabled
     * settings, and a new WidgetClickListener replaces the old one either way.
     */
    private fun setBasicModeOverlay(isBasicMode: Boolean) {
        liveMotionCardContainer.shouldInterceptTouch = isBasicMode
        liveMotionCardContainer.alpha = if (isBasicMode) 0.5f else 1.0f
        liveMotionCardContainer.setOnClickListener(WidgetClickListener(isBasicMode, this))
        headerView.settingsDisabled = isBasicMode
    }

    override val viewModel: SenseHomeViewModel get() = viewModelDelegate.value

    /**
     * Feeds each touch to the gesture detector but returns false, so the card never takes the
     * gesture stream from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return false
    }

    override fun navigateTo(dialogCommand: ErrorState) {}

    override fun showDialog(presentationDestination: PresentationDestination) {
        onNavigationCommand(presentationDestination)
    }

    /**
     * Hands the receiver to the inner live motion card, not to this card.
     */
    fun setEventListener(listener: EventReceiver) {
        liveMotionCard.setCardListener(listener)
    }
}
