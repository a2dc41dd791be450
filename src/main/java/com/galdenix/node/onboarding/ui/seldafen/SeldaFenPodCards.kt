/*
 * A constraint layout that inflates the pod-card layout and renders a NodeSetupState across three
 * child views. The status goes to the looking-for-nodes view, the step to the configuring view and
 * the footer to the action view. Clicks on the action view are forwarded to nextClickListener.
 */
package com.galdenix.node.onboarding.ui.seldafen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import node.setup.state.NodeSetupState

class SeldaFenPodCards @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * These getters call findViewById on every access and do not cache the result.
     */
    private val lookingForNodesView: SeldaFenView
        get() = findViewById(R.id.advanced_onboarding_advanced_setup_view)
    private val configuringTheNodeView: ConfiguringTheNodeView
        get() = findViewById(R.id.advanced_onboarding_configuring_node_view)
    private val nextActionView: SetupAdvancedConfigurationView
        get() = findViewById(R.id.advanced_onboarding_action_view)

    var nextClickListener: (Boolean) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.advanced_setup_pod_cards, this, true)
    }

    fun renderState(seldaFenUiModel: NodeSetupState) {
        seldaFenUiModel.status.renderView(lookingForNodesView)
        seldaFenUiModel.step.execute(configuringTheNodeView)
        seldaFenUiModel.footer.execute(nextActionView)
        // Set again on every render; the lambda reads nextClickListener at click time, so later
        // reassignment still takes effect.
        nextActionView.setOnConfigurationClickListener { nextClickListener(it) }
    }
}
