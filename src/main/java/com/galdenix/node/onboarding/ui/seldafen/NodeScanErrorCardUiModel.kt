/*
 * Describes which error card the node scan shows and draws it on a NodeScanErrorCard. Every error
 * variant runs the same steps in order: it calls hideAllViews, sets the title, description and
 * action texts, and adds listeners that pass one fixed Destination to the variant's
 * actionListener. It then calls alignToEntangledView last. NoErrorCard skips all of that and only
 * slides the card out, toward its entangled view when one is set.
 */
package com.galdenix.node.onboarding.ui.seldafen

import animation.AnimationHelper
import android.content.res.Resources
import app.navigation.state.Destination
import com.plumewifi.plume.R

sealed class NodeScanErrorCardUiModel {

    /**
     * Error variants call hideAllViews before setting their own texts and listeners, while
     * NoErrorCard only animates the card.
     */
    abstract fun renderView(nodeScanErrorCard: NodeScanErrorCard)

    /**
     * Rendering the empty state never hides the sub-views; it only moves the card or slides it out.
     */
    object NoErrorCard : NodeScanErrorCardUiModel() {
        override fun renderView(nodeScanErrorCard: NodeScanErrorCard) {
            // The value is copied into a local so that the null check smart-casts it for the
            // slide-out call.
            val entangledView = nodeScanErrorCard.entangledView
            if (entangledView != null) {
                AnimationHelper.slideOutBottom(nodeScanErrorCard, entangledView, null)
            } else {
                // Nothing to align to, so the card is slid out
                AnimationHelper.slideOutView(nodeScanErrorCard, 0f, null)
            }
        }
    }

    data class NodeWithNoInternet(val actionListener: (Destination) -> Unit) : NodeScanErrorCardUiModel() {
        override fun renderView(nodeScanErrorCard: NodeScanErrorCard) = with(nodeScanErrorCard) {
            hideAllViews()

            setTitle(R.string.pod_restarted_title)
            setDescription(R.string.pod_restarted_description)
            setPrimaryActionText(R.string.pod_restarted_primary_action)
            // Tapping the single primary action reports Destination.Close, so the caller never
            // picks the destination itself.
            setPrimaryActionListener {
                actionListener.invoke(Destination.Close.INSTANCE)
            }
            // In every error variant this step runs last, after the texts and listeners are set.
            alignToEntangledView()
        }
    }

    data class ClaimedNodeFound(
        val nodeId: String,
        val resources: Resources,
        val actionListener: (Destination) -> Unit
    ) : NodeScanErrorCardUiModel() {
        override fun renderView(nodeScanErrorCard: NodeScanErrorCard) = with(nodeScanErrorCard) {
            hideAllViews()

            setTitle(R.string.claimed_pod_found_title)
            // The alert's placeholders are filled in order, first with nodeId and then with the
            // product name string, and String.format uses the default locale.
            val description = String.format(
                resources.getString(R.string.claimed_pod_found_alert_description),
                nodeId,
                resources.getString(R.string.application_product_name)
            )
            setDescription(description)

            // This variant sets no primary action and offers two choices instead: the clear action
            // reports Pause and the outline action reports Stop.
            setClearActionText(R.string.claimed_pod_found_action_1)
            setClearActionListener {
                actionListener.invoke(Destination.Pause.INSTANCE)
            }
            setOutlineActionText(R.string.claimed_pod_found_action_2)
            setOutlineActionListener {
                actionListener.invoke(Destination.Stop.INSTANCE)
            }
            alignToEntangledView()
        }
    }

    data class MembershipRequired(val actionListener: (Destination) -> Unit) : NodeScanErrorCardUiModel() {
        override fun renderView(nodeScanErrorCard: NodeScanErrorCard) = with(nodeScanErrorCard) {
            hideAllViews()

            setTitle(R.string.membership_required_title)
            setDescription(R.string.membership_required_description)
            setPrimaryActionText(R.string.membership_required_action)
            setPrimaryActionListener {
                actionListener.invoke(Destination.Reset.INSTANCE)
            }
            alignToEntangledView()
        }
    }

    data class RestartModemNeeded(val actionListener: (Destination) -> Unit) : NodeScanErrorCardUiModel() {
        override fun renderView(nodeScanErrorCard: NodeScanErrorCard) = with(nodeScanErrorCard) {
            hideAllViews()

            setTitle(R.string.modem_restart_title)
            // This model has no Resources field, so resources here comes from the card, and the
            // product name fills the description's only argument.
            val description = String.format(
                resources.getString(R.string.modem_restart_description),
                resources.getString(R.string.application_product_name)
            )
            setDescription(description)
            setPrimaryActionText(R.string.modem_restart_action)
            setPrimaryActionListener {
                actionListener.invoke(Destination.Cancel.INSTANCE)
            }
            alignToEntangledView()
        }
    }

    data class StillLookingForPod(val actionListener: (Destination) -> Unit) : NodeScanErrorCardUiModel() {
        override fun renderView(nodeScanErrorCard: NodeScanErrorCard) = with(nodeScanErrorCard) {
            hideAllViews()

            setTitle(R.string.still_looking_for_pod_alert_title)
            setDescription(R.string.still_looking_for_pod_alert_description)
            // Only an outline action is set, and tapping it reports Destination.Resume.
            setOutlineActionText(R.string.still_looking_for_pod_alert_active_action)
            setOutlineActionListener {
                actionListener.invoke(Destination.Resume.INSTANCE)
            }
            alignToEntangledView()
        }
    }
}
