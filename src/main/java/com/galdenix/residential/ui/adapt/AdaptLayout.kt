/*
 * A card that hosts the adapt section: it inflates its own layout and forwards events from its
 * children to callbacks set by the host. Header settings taps, the end of the last child's
 * animation and navigation from the network usage cards all reach the host through the three
 * callback properties, which start as no-ops. Taps on the card are only observed, through the
 * gesture detector in onInterceptTouchEvent, and reported to analytics.
 */
package com.galdenix.residential.ui.adapt

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import analytics.AnalyticsEvent
import cardevent.CardEvent
import app.ui.layout.applyCardMargins
import com.google.android.material.card.MaterialCardView
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredLinearLayout
import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.galdenix.residential.ui.adapt.tabcontainer.NetworkUsageSummaryCardContainer
import com.plumewifi.plume.R
import app.analytics.events.HomeTapAdaptEvent
import ui.gesture.ClickGestureListener
import event.EventReceiver
import app.common.navigation.PresentationDestination
import singletons.SingletonProvider
import inflation.inflateView

class AdaptLayout @JvmOverloads constructor(
    context: Context
) : MaterialCardView(
    context,
    null,
    R.attr.baseCardViewStyle
) {
    var onNavigationCommand: (cmd: PresentationDestination) -> Unit = {}

    var onCardEvent: (cardEvent: CardEvent) -> Unit = {}

    /**
     * The lazy lookups below find their views only after inflateView has run in init, so nothing
     * may read them earlier.
     */
    private val root: StaggeredLinearLayout by lazy {
        findViewById(R.id.adapt_root)
    }


    private val headerView: HomeSectionHeaderView by lazy {
        findViewById(R.id.adapt_home_section_header_view)
    }

    private val networkUsageSummaryCardContainer: NetworkUsageSummaryCardContainer by lazy {
        findViewById(R.id.adapt_network_usage_summary_card_container)
    }

    var onEndAnimation: () -> Unit = {}

    // Reports taps on the card without consuming the touch events
    private val gestureDetector: GestureDetector


    /**
     * Inflation has to come before the header, root and container lookups that follow, since those
     * lookups are what first reads them.
     */
    init {
        applyCardMargins()
        inflateView(R.layout.view_adapt, true)
        gestureDetector = GestureDetector(
            context,
            ClickGestureListener { globalAnalyticsReporter().report(HomeTapAdaptEvent.instance) }
        )
        headerView.onSettingsClickListener = {
            globalAnalyticsReporter().report(AnalyticsEvent.HomeEvent.HomeAdaptTapEvent.HomeAdaptSettingsTapEvent)
            onCardEvent(SingletonProvider.INSTANCE)
        }

        // The host learns through onEndAnimation that the staggered layout's last child has
        // finished animating.
        root.onLastChildViewAnimationEnded = {
            onEndAnimation()
        }
        // The section's navigation is handed on to its ISP card, read when the card navigates.
        networkUsageSummaryCardContainer.networkUsageCardsContainerAdapter.onNavigationCommand = { onNavigationCommand(it) }
    }

    /**
     * Each call replaces the adapter's previous listener rather than adding another one.
     */
    fun setEventListener(cardEventListener: EventReceiver) {
        networkUsageSummaryCardContainer.networkUsageCardsContainerAdapter.cardEventListener = cardEventListener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The detector only watches the gesture, and returning false lets children still receive
        // the whole touch stream.
        gestureDetector.onTouchEvent(ev)
        return false
    }
}
