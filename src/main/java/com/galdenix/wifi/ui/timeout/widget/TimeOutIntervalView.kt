/*
 * Shows a timeout interval with buttons that add or subtract 10 minutes, rendered as minutes below
 * an hour and as hours plus minutes from an hour up.
 */
package com.galdenix.wifi.ui.timeout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.view2.visibleIf as setVisibleIf
import inflation.inflateView
import com.plumewifi.plume.R
import java.util.concurrent.TimeUnit

class TimeOutIntervalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The initializer does not run the setter, so init calls updateDisplay itself; later
     * assignments, including button taps, refresh the display.
     */
    var timeIntervalMinutes: Int = 10
        set(value) {
            field = value
            updateDisplay(value)
        }

    /**
     * The lazy lookups wait until first use, which in init comes after inflateView has added the
     * layout's children.
     */
    private val addButton by lazy { findViewById<View>(R.id.timeout_interval_add_button) }
    private val deductButton by lazy { findViewById<View>(R.id.timeout_interval_deduct_button) }
    private val timeIntervalText by lazy { findViewById<TextView>(R.id.timeout_interval_selection) }

    init {
        this.inflateView(R.layout.view_timeout_interval, true)

        addButton.setOnClickListener { timeIntervalMinutes += 10 }
        deductButton.setOnClickListener { timeIntervalMinutes -= 10 }
        updateDisplay(timeIntervalMinutes)
    }

    fun updateDisplay(intervalMinutes: Int) {
        // Below 60 minutes only the minute count is shown; 60 or more is split, e.g. 130 gives
        // hour 130 / 60 = 2 and minute 130 - 120 = 10.
        val text = if (intervalMinutes.toLong() < TimeUnit.HOURS.toMinutes(1.toLong())) {
            resources.getString(R.string.timeout_interval_minutes_selection, intervalMinutes)
        } else {
            val hour = intervalMinutes / TimeUnit.HOURS.toMinutes(1.toLong())
            val minute = intervalMinutes - hour * TimeUnit.HOURS.toMinutes(1.toLong())
            resources.getString(R.string.timeout_interval_hour_selection, hour, minute)
        }
        timeIntervalText.text = text
        // Hiding the deduct button at 10 or less keeps taps from going below 10; nothing limits
        // the add button.
        deductButton.setVisibleIf(intervalMinutes > 10)
    }
}
