/*
 * Card view that inflates its event layout into itself at construction and shows a period string
 * and a date string in two text views.
 */
package com.galdenix.wifi.ui.sollerel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.support.ViewModelCardView
import inflation.inflateView
import com.plumewifi.plume.R
import kotlin.jvm.JvmOverloads

class SolleRelHistoryListEventItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewModelCardView(context, attrs, R.attr.baseCardViewStyle) {

    /**
     * Looked up lazily on first use, after init has inflated the layout that contains these ids.
     */
    private val periodTextView: TextView by lazy { findViewById(R.id.network_outage_event_period_time) }
    private val dateTextView: TextView by lazy { findViewById(R.id.network_outage_event_date) }

    init {
        this.inflateView(layoutRes = R.layout.item_network_outage_outage_list_event,
            attachToRoot = true
        )
    }

    /**
     * Both texts are replaced on every call; no formatting happens here.
     */
    fun bind(period: String, date: String) {
        periodTextView.text = period
        dateTextView.text = date
    }
}
