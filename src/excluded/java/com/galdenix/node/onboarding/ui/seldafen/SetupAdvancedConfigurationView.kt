package com.galdenix.node.onboarding.ui.seldafen

import animation.AnimationHelper
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import inflation.inflateView as inflate
import app.ui.listeners4.ViewClickListener
import com.plumewifi.plume.R
import kotlin.jvm.JvmOverloads

class SetupAdvancedConfigurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val configuredAutomaticallyTitleView: View by lazy { findViewById<View>(R.id.advanced_setup_configured_automatically_view_title) }
    private val configureManuallyTitleView: View by lazy { findViewById<View>(R.id.advanced_setup_configure_manually_view_title) }
    private val configureManuallyDescriptionView: View by lazy { findViewById<View>(R.id.advanced_setup_configure_manually_view_description) }

    /**
     * Starts at Idle, so passing Idle first changes no visibility and runs no fade.
     */
    private var configuration: SetupAdvancedStep = SetupAdvancedStep.Idle

    init {
        inflate(R.layout.view_advanced_setup_action, true)
    }

    /**
     * Repeating the current step does nothing, so the fade-in only runs when the step actually
     * changes.
     */
    fun setConfiguration(setupAdvancedConfiguration: SetupAdvancedStep) {
        if (configuration != setupAdvancedConfiguration) {
            configuration = setupAdvancedConfiguration

            configuredAutomaticallyTitleView.visibility = if (configuration.isNext) View.VISIBLE else View.GONE
            configureManuallyTitleView.visibility = if (configuration.isBack) View.VISIBLE else View.GONE
            // Shows the description under the same condition as the manual title, just written the
            // other way round.
            configureManuallyDescriptionView.visibility = if (!configuration.isBack) View.GONE else View.VISIBLE

            AnimationHelper.fadeIn(this, 0f, null)
        }
    }

    /**
     * The callback receives a Boolean supplied by ViewClickListener, which wraps this view with
     * the value 0.
     */
    fun setOnConfigurationClickListener(callback: (Boolean) -> Unit) {
        setOnClickListener(ViewClickListener(callback, this, 0))
    }
}
