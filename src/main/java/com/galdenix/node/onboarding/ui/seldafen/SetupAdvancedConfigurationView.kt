package com.galdenix.node.onboarding.ui.seldafen

import animation.AnimationHelper
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import inflation.inflateView as inflate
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
     * Starts at Idle, so passing Idle first changes no visibility and runs no slide-in.
     */
    private var configuration: SetupAdvancedStep = SetupAdvancedStep.Idle

    init {
        inflate(R.layout.view_advanced_setup_action, true)
    }

    /**
     * Repeating the current step does nothing, so the slide-in only runs when the step actually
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

            AnimationHelper.slideInView(this, 0f, null)
        }
    }

    /**
     * The callback receives whether the manual-configuration step (Back) is shown.
     */
    fun setOnConfigurationClickListener(callback: (Boolean) -> Unit) {
        // As app.ui.listeners4.ViewClickListener's view type 0 does.
        setOnClickListener { callback(configuration == SetupAdvancedStep.Back) }
    }
}
