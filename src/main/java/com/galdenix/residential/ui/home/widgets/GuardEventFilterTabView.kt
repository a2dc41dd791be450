/*
 * A filter header that inflates its own layout, shows a label that can be set, and sends clicks on
 * the header group and the reset control to replaceable callbacks. setNotResetView toggles whether
 * the reset control is shown.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView

class GuardEventFilterTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, R.attr.cardViewStyle) {

    /**
     * Resolved on first use, which happens in init after inflation.
     */
    private val guardEventFilterLabelTextView by lazy {
        findViewById<TextView>(R.id.digital_security_guard_event_filter_label_text_view)
    }

    private val headerView by lazy {
        findViewById<View>(R.id.digital_security_guard_event_filter_header_group)
    }

    private val resetView by lazy {
        findViewById<View>(R.id.digital_security_guard_event_filter_reset)
    }

    init {
        this.inflateView(R.layout.view_digital_security_event_filter_tab, true)
        // Each click reads the callback property at that moment, so a callback assigned after
        // construction still takes effect.
        headerView.setOnClickListener {
            onHeaderClicked()
        }
        resetView.setOnClickListener {
            onResetClicked()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    var onHeaderClicked: () -> Unit = {}
    var onResetClicked: () -> Unit = {}

    var guardEventFilterText: String
        get() = guardEventFilterLabelTextView.text.toString()
        set(value) {
            guardEventFilterLabelTextView.text = value
        }

    // Shows the reset action when true, hides it otherwise.
    fun setNotResetView(state: Boolean) {
        // GONE rather than INVISIBLE, so a hidden reset control takes no space in the layout.
        resetView.visibility = if (state) View.VISIBLE else View.GONE
    }
}
