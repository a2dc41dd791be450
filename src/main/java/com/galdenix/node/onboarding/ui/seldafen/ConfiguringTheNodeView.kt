/*
 * A frame layout that inflates its own layout and shows either a completed indicator or a spinner
 * with a progress view, depending on the current configuring step. Each real change of step
 * re-applies visibility and slides the whole view in.
 */
package com.galdenix.node.onboarding.ui.seldafen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import animation.AnimationHelper
import com.plumewifi.plume.R
import inflation.inflateView

class ConfiguringTheNodeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(
    context,
    attributeSet
) {

    /**
     * These lookups are lazy, so they resolve on first use, after init has inflated the layout
     * into this view.
     */
    private val configuringNodeCompletedView by lazy { findViewById<View>(R.id.configuring_the_node_completed) }
    private val configuringNodeProgressView by lazy { findViewById<View>(R.id.configuring_the_node_progress) }
    private val configuringNodeLoadingSpinner by lazy { findViewById<View>(R.id.configuring_the_node_loading_spinner) }

    /**
     * Starts as Idle, so a first call passing Idle changes nothing and does not animate.
     */
    private var configuringTheNode: ConfiguringTheNodeStep = ConfiguringTheNodeStep.Idle

    init {
        this.inflateView(R.layout.view_configuring_the_node, true)
    }

    fun setConfiguringTheNode(configuringTheNode: ConfiguringTheNodeStep) {
        // Repeated equal steps are ignored, so the slide-in runs only on an actual step change.
        if (this.configuringTheNode != configuringTheNode) {
            this.configuringTheNode = configuringTheNode
            configuringNodeCompletedView.visibility = if (this.configuringTheNode.isNext) View.VISIBLE else View.GONE
            configuringNodeLoadingSpinner.visibility = if (this.configuringTheNode.isBack) View.VISIBLE else View.GONE
            // Written as an inverted test, but it is the same rule as the spinner: progress and
            // spinner are both shown only when the step is back.
            configuringNodeProgressView.visibility =
                if (!this.configuringTheNode.isBack) View.GONE else View.VISIBLE
            AnimationHelper.slideInView(this, 0f, null)
        }
    }
}
