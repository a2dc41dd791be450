/*
 * Wraps one speed-history card in a vertical LinearLayout and passes period and speed-type changes
 * straight to it.
 */
package com.galdenix.wifi.ui.isp.networkspeedhistory

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.plumewifi.plume.R
import app.network.ui.SolmeLioUsagePeriod
import valsalin.NetworkSpeedType
import inflation.inflateView

class SolmeLioSpeedHistoryCardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    /**
     * Found on first use inside the layout inflated in init.
     */
    private val historyCard by lazy { findViewById<SolmeLioSpeedHistoryCard>(R.id.isp_network_speed_history_card) }

    init {
        this.inflateView(R.layout.cardview_isp_network_speed_history_container,
            true
        )
        orientation = VERTICAL
    }

    /**
     * Each call reaches the inner card, which sends the full filter to its view model.
     */
    fun setHistoryPeriod(period: SolmeLioUsagePeriod) {
        historyCard.setHistoryPeriod(period)
    }

    fun setSpeedType(speedType: NetworkSpeedType) {
        historyCard.setSpeedType(speedType)
    }
}
