/*
 * A compound view that lets the user step a minute count up or down by one with two buttons and
 * shows the count as text. Each assignment to timeIntervalMinutes goes through its setter, which
 * re-renders the label and the deduct button's state through updateTimeIntervalText.
 */
package com.galdenix.common.ui.timeout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import inflation.inflateView as inflateLayout
import views.setActive
import java.util.concurrent.TimeUnit

class TimeOutIntervalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {
    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * Lazy so the lookup runs only after init has inflated the layout; an eager findViewById here
     * would run on an empty layout and get null.
     */
    private val addButton: View by lazy { findViewById(R.id.timeout_interval_add_button) }
    private val deductButton: View by lazy { findViewById(R.id.timeout_interval_deduct_button) }
    private val timeIntervalText: TextView by lazy { findViewById(R.id.timeout_interval_selection) }

    var timeIntervalMinutes = 10
        set(value) {
            field = value
            updateTimeIntervalText(value)
        }

    init {
        inflateLayout(R.layout.view_timeout_interval, true)

        addButton.setOnClickListener{
            timeIntervalMinutes = timeIntervalMinutes.plus(1)
        }
        deductButton.setOnClickListener{
            timeIntervalMinutes = timeIntervalMinutes.minus(1)
        }
        // The initial value of 10 is not passed through the setter, so without this call the label
        // and button state would not be rendered at start.
        updateTimeIntervalText(timeIntervalMinutes)
    }

    fun updateTimeIntervalText(minutes: Int) {
        // Values under 60 use the minutes string; otherwise the value is split into whole hours
        // and leftover minutes, e.g. 75 gives hours 1 and remaining 15, both as Long.
        val intervalText = if (minutes.toLong() < TimeUnit.HOURS.toMinutes(1)) {
            resources.getString(R.string.timeout_interval_minutes_selection, minutes)
        } else {
            val hours = minutes / TimeUnit.HOURS.toMinutes(1)
            val remaining = minutes - (TimeUnit.HOURS.toMinutes(1) * hours)
            resources.getString(R.string.timeout_interval_hour_selection, hours, remaining)
        }
        timeIntervalText.text = intervalText
        // Passes true only above 10 minutes, so at the default of 10 the deduct button starts
        // inactive.
        deductButton.setActive(minutes > 10)
    }
}
