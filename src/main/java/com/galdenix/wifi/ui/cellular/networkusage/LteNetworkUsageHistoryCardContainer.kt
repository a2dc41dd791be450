/*
 * Shows two usage history cards in a pager that only code can move: the default period on page 0,
 * yearly on page 1. Construction inflates the layout, fills the injected adapter with both period
 * types, attaches it and turns off swiping; setHistoryPeriod then picks the page.
 */
package com.galdenix.wifi.ui.cellular.networkusage

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import app.lte.model.DataUsageHistoryPeriodType
import inflation.inflateView
import com.plumewifi.plume.R
import javax.inject.Inject
import kotlin.collections.listOf
import card.CardContainerBase
import ui.networkusage.adapter.NetworkUsageAdapter

class LteNetworkUsageHistoryCardContainer @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : CardContainerBase(context, attrs, 0) {

        // Resolved on first use, which is in init after inflation, so the pager view exists by
        // then.
        private val lteNetworkUsageHistoryViewpager: ViewPager2 by lazy {
            findViewById(R.id.lte_network_usage_history_viewpager)
        }

        // Must be set before this class's init runs, because init uses it; reading an unset
        // lateinit throws.
        @Inject lateinit var lteNetworkUsageHistoryCardsAdapter: NetworkUsageAdapter

        init {
            // Runs first so the pager lookup below finds the inflated view.
            this.inflateView(R.layout.cardview_lte_network_usage_history_container, true)
            lteNetworkUsageHistoryCardsAdapter.submitList(
                listOf(DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault, DataUsageHistoryPeriodType.Yearly)
            )
            lteNetworkUsageHistoryViewpager.adapter = lteNetworkUsageHistoryCardsAdapter
            lteNetworkUsageHistoryViewpager.isUserInputEnabled = false
            // With two pages this keeps both cards built, so switching pages does not recreate
            // either card.
            lteNetworkUsageHistoryViewpager.offscreenPageLimit = 2
        }

        // Any other period type leaves the current page as it is; the jump is made without
        // animation.
        fun setHistoryPeriod(period: DataUsageHistoryPeriodType) {
            if (period == DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault) {
                lteNetworkUsageHistoryViewpager.setCurrentItem(0, false)
            } else if (period == DataUsageHistoryPeriodType.Yearly) {
                lteNetworkUsageHistoryViewpager.setCurrentItem(1, false)
            }
        }
    }
