/*
 * Shows one historical wellbeing record as a card, inflating its layout during construction and
 * sending menu-button clicks to actionListener. Each property setter writes its value straight
 * into a text view. Setting the start, end or duration field redraws both the time-range text and
 * the duration text. Heart-rate and duration text are built with the one injected
 * SpannableBuilder, which init sets to the medium font and white colour. Times of day are
 * formatted by the injected TimestampProvider in timeZone, in 12-hour form.
 */
package com.galdenix.personalwellbeing.ui.widgets.personalwellbeinghistoricalcard

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import cards.BaseCardView
import cards.CardActionListener
import com.galdenix.common.presentation.time.TimestampProvider
import com.galdenix.common.ui.core.builders.SpannableBuilder
import com.plumewifi.plume.R
import numbers.NumberFormatter
import timing.CoroutineLauncher
import views.ViewUtils
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PersonalWellbeingHistoricalDetailsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView(context, attrs, 0) {

    /**
     * The getter reads back from the text view, so it returns whatever the view currently shows.
     */
    var title: String
        get() = titleTextView.text.toString()
        set(value) {
            titleTextView.text = value
        }

    /**
     * Each bound's setter rebuilds the whole "low-high label" text, so the bound not yet set shows
     * the default 0; setting only low to 62 yields "62-0".
     */
    var lowHeartRate: Int = defaultValue
        set(value) {
            field = value
            heartRateTextView.text = heartRateRangeSpannable
        }

    var highHeartRate: Int = defaultValue
        set(value) {
            field = value
            heartRateTextView.text = heartRateRangeSpannable
        }

    var actionListener: CardActionListener? = null

    /**
     * Any of the three time setters formats both start and end with timeZone, so timeZone must be
     * assigned before the first of them; reading an unassigned lateinit property throws.
     */
    var startTimeMillis: Long = defaultValue.toLong()
        set(value) {
            field = value
            refreshActiveTimeViews()
        }

    var endTimeMillis: Long = defaultValue.toLong()
        set(value) {
            field = value
            refreshActiveTimeViews()
        }

    var activeDurationMillis: Long = defaultValue.toLong()
        set(value) {
            field = value
            refreshActiveTimeViews()
        }

    @DrawableRes
    var backgroundColorDrawableResourceId: Int = defaultValue
        set(value) {
            field = value
            parentView.background = androidx.appcompat.widget.j_2.w(this, field)
        }

    var oxygenLevelPercent: String = ""
        set(value) {
            field = value
            oxygenLevelTextView.text = value
        }

    lateinit var timeZone: TimeZone

    @Inject
    lateinit var spannableBuilder: SpannableBuilder

    @Inject
    lateinit var dateFormat: TimestampProvider

    /**
     * These lazy lookups run on first access, which must come after init has inflated the layout
     * into this card.
     */
    private val parentView by lazy {
        findViewById<View>(R.id.personal_wellbeing_historical_card_parent_view)
    }

    private val titleTextView by lazy {
        findViewById<TextView>(R.id.personal_wellbeing_historical_card_title)
    }

    private val timingsTextView by lazy {
        findViewById<TextView>(R.id.personal_wellbeing_historical_card_timing_text)
    }

    private val heartRateTextView by lazy {
        findViewById<TextView>(R.id.personal_wellbeing_historical_card_heart_rate_text)
    }

    private val durationTextView by lazy {
        findViewById<TextView>(R.id.personal_wellbeing_historical_card_duration_text)
    }

    private val oxygenLevelTextView by lazy {
        findViewById<TextView>(R.id.personal_wellbeing_historical_card_oxygen_level_text)
    }

    private val heartRateLabel by lazy {
        context.getString(R.string.heart_rate_unit_label)
    }

    private val activeDurationHourLabel by lazy {
        context.getString(R.string.personal_wellbeing_time_unit_hour_label)
    }

    private val activeDurationMinuteLabel by lazy {
        context.getString(R.string.personal_wellbeing_time_unit_minute_label)
    }

    private val menuActionButton by lazy {
        findViewById<ImageButton>(R.id.personal_wellbeing_historical_card_menu_action_button)
    }

    init {
        // Inflation comes first because menuActionButton, used next, is found inside the inflated
        // layout.
        ViewUtils.inflate(
            parent = this,
            layoutResourceId = R.layout.cardview_personal_wellbeing_historical_details,
            attachToParentView = true
        )

        // actionListener is read at click time, so it may be assigned after construction; while it
        // is null, clicks do nothing.
        menuActionButton.setOnClickListener {
            actionListener?.onMenuActionSelected(this)
        }

        // The font and colour set here apply to all heart-rate and duration text this builder
        // produces.
        spannableBuilder.fontResource = R.font.medium
        spannableBuilder.colorResource = R.color.white
    }

    private val durationSpannable: Spannable
        get() {
            // toHours truncates, so 5,400,000 ms gives 1 hour.
            val durationHours = TimeUnit.MILLISECONDS.toHours(activeDurationMillis)
            val durationMinuteComponent =
                CoroutineLauncher.minuteComponent(TimeUnit.MILLISECONDS, activeDurationMillis)
            val formattedDurationHours = NumberFormatter.format(value = durationHours)
            val formattedDurationMinute = NumberFormatter.format(value = durationMinuteComponent)

            // The hour label gets a trailing space so that the minute value appended after it
            // stays separated.
            appendValueAndLabel(
                formattedDurationHours,
                "$activeDurationHourLabel "
            )
            appendValueAndLabel(
                formattedDurationMinute,
                activeDurationMinuteLabel
            )
            return spannableBuilder.toSpannable()
        }

    private val formattedActiveTimeRange: String
        get() {
            // Joins the two formatted times with a bare hyphen and no surrounding spaces.
            return "${formatTimeOfDay(startTimeMillis)}" + "-" + "${formatTimeOfDay(endTimeMillis)}"
        }

    private val heartRateRangeSpannable: Spannable
        get() {
            // The value always contains a hyphen, so it is never empty and is always appended.
            return appendValueAndLabel("$lowHeartRate-$highHeartRate", heartRateLabel)
                .toSpannable()
        }

    // Appends "value label" to the shared builder; nothing is appended when the value is empty.
    fun appendValueAndLabel(
        value: String,
        label: String
    ): SpannableBuilder {
        if (value.isNotEmpty()) {
            spannableBuilder.apply {
                append(value)
                append(" ")
                append(label)
            }
        }
        return spannableBuilder
    }

    fun formatTimeOfDay(timeMillis: Long): String {
        // The TIME_OF_DAY style with is24HoursFormat false gives 12-hour times in the card's
        // timeZone.
        return dateFormat.format(
            format = TimestampProvider.Format.Style.TIME_OF_DAY,
            timeMillis = timeMillis,
            timeZoneId = timeZone.id,
            is24HoursFormat = false
        )
    }

    fun refreshActiveTimeViews() {
        // Both views are rewritten together, even when only one of the three time fields changed.
        timingsTextView.text = formattedActiveTimeRange
        durationTextView.text = durationSpannable
    }

    private companion object {
        /**
         * Serves as the starting value for the Int fields and, through toLong, for the Long time
         * fields.
         */
        const val defaultValue = 0
    }
}
