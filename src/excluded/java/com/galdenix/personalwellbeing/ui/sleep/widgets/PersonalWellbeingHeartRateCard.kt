/*
 * Shows a heart rate as styled text with a unit label, and sets a heart-beat animator's interval
 * from that rate. Until setLoading(false) is called, an animated dashes drawable replaces the
 * text, and the drawable starts again each time it ends. The card passes itself to
 * observeLifecycle and stops the heart animator on ON_DESTROY.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.galdenix.common.extensions.setAnimatedDrawable
import com.galdenix.common.ui.core.builders.SpannableBuilder
import com.plumewifi.plume.R
import drawableutils.onAnimationEnd
import heartbeat.HeartAnimator
import lifecycleutils.observeLifecycle
import loadinganimation.LoadingAnimatable
import inflation.inflateView as inflateLayout
import wellbeingviews.WellbeingCardView
import kotlin.math.max

class PersonalWellbeingHeartRateCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WellbeingCardView(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Given the medium font and white colour in init, then reused for every heartRate update.
     */
    lateinit var spannableBuilder: SpannableBuilder

    private val heartRateTextView by lazy { findViewById<TextView>(R.id.personal_wellbeing_heart_rate_text) }
    private val heartIconView by lazy { findViewById<ImageView>(R.id.personal_wellbeing_heart_icon) }
    private val loadingView by lazy { findViewById<ImageView>(R.id.personal_wellbeing_heart_rate_loading) }

    private val heartRateLabel by lazy {
        context.getString(R.string.heart_rate_unit_label)
    }

    lateinit var heartBeatAnimator: HeartAnimator

    lateinit var loadingDashesAnimatedVector: LoadingAnimatable

    /**
     * Setting the rate writes the number in Heading_3M style, a space and the unit label into the
     * text view, then changes the beat interval. For example, 72 gives 60000 / 72 = 833 ms per
     * beat, and any value below 30, including 0, gives 2000 ms.
     */
    var heartRate: Int = 0
        set(value) {
            field = value
            heartRateTextView.text = with(spannableBuilder) {
                appendStyled(value.toString(), R.style.Heading_3M)
                append(" ")
                append(heartRateLabel)
                toSpannable()
            }
            // Milliseconds per beat, with the rate floored at 30 bpm
            heartBeatAnimator.beatIntervalMillis = (60 * 1000L / max(30, field).toLong())
        }

    init {
        // Inflation must come first, because the lazy view lookups used by setLoading below look
        // up the inflated children.
        inflateLayout(R.layout.cardview_personal_wellbeing_heart_rate, true)
        observeLifecycle(this)
        spannableBuilder.fontRes = com.plumewifi.plume.R.font.medium
        @ColorRes val labelColorRes = com.plumewifi.plume.R.color.white
        spannableBuilder.colorRes = labelColorRes
        // The card starts out loading, with the dashes shown and the text hidden, until a caller
        // passes false.
        setLoading(true)
        loadingView.setAnimatedDrawable(loadingDashesAnimatedVector)
        // Restart the loading animation each time it ends
        loadingDashesAnimatedVector.onAnimationEnd(loadingView) {
            loadingDashesAnimatedVector.start()
        }
    }

    fun setLoading(loading: Boolean) {
        heartRateTextView.isVisible = loading.not()
        loadingView.isVisible = loading
        when (loading) {
            true -> {
                loadingDashesAnimatedVector.start()
            }
            false -> {
                loadingDashesAnimatedVector.stop()
            }
        }
    }

    /**
     * Called on the destroy event of the lifecycle the card was handed to in init, so the heart
     * animation does not keep running after that.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        heartBeatAnimator.stop()
    }
}
