/*
 * Shows a square settings card with a feature name, an icon and a background, inflated into this
 * view at construction. Callers assign onFeatureClicked and call setFeature. Taps on the inner
 * card view are passed to the callback, and disabling the view dims that inner card.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.settings.SettingsFeatureCardViewBase
import inflation.inflateView
import com.plumewifi.plume.R

class SettingsFeatureCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : SettingsFeatureCardViewBase(context, attributeSet, 0) {

    /**
     * Each lookup runs on first access, so it only finds views that init has already inflated.
     */
    private val featureNameView by lazy { findViewById<TextView>(R.id.setting_feature_name_label) }
    private val featureIconView by lazy { findViewById<ImageView>(R.id.setting_feature_icon) }
    private val featureCardView by lazy { findViewById<View>(R.id.setting_feature_card_view) }

    /**
     * Read when a tap happens, so a callback assigned later still takes effect; until then a tap
     * does nothing.
     */
    var onFeatureClicked: () -> Unit = {}

    init {
        inflateView(R.layout.cardview_feature_settings, true)

        // The listener sits on the inner card view, not on this view, so that view must exist once
        // inflation is done.
        featureCardView.setOnClickListener { onFeatureClicked() }
    }

    // Keeps the card square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Whatever height super measured is discarded in favour of the measured width.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        featureCardView.apply {
            // Only the inner card is dimmed, to 0.5 when disabled.
            alpha = if (enabled) 1.0f else 0.5f
        }
    }

    fun setFeature(featureName: String, drawableIcon: Int, drawableCard: Int) {
        featureNameView.text = featureName
        featureIconView.apply {
            setImageResource(drawableIcon)
        }
        featureCardView.apply {
            // A drawableCard of 0 means no resource was given, so the default card background is
            // used instead.
            setBackgroundResource(drawableCard.takeIf { it != 0 } ?: R.drawable.bg_settings_card)
        }
    }
}
