/*
 * Drives two onboarding cards, a detection card and a scan-result card, from error states. A
 * mapper turns each ErrorState into a DialogResultType, and the coordinator then either animates a
 * card directly or lets that type bind the result card's texts and buttons. Cards must be
 * registered first, through entangleCards or attachScanResultCard, because handleDialogCommand
 * reads the lateinit card fields. Both registration paths move the result card below the screen,
 * and entangleCards also links the two cards and fills in the detection card through a
 * NodeDetectionCardType. Button clicks report destinations through actionListener.
 */
package com.galdenix.node.onboarding.ui.cardcoordinator

import android.content.Context
import androidx.core.view.isVisible
import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ScanResultAction
import app.navigation.state.Destination.Cancel.INSTANCE as Cancel
import app.navigation.state.Destination.Close.INSTANCE as Close
import app.navigation.state.Destination.Open.INSTANCE as Open
import app.navigation.state.Destination.Pause.INSTANCE as Pause
import app.navigation.state.Destination.Reset.INSTANCE as Reset
import app.navigation.state.Destination.Resume.INSTANCE as Resume
import app.navigation.state.Destination.Start.INSTANCE as Start
import app.navigation.state.Destination.Stop.INSTANCE as Stop

/**
 * The holder is used only for its mapDialogCommandToResult call, and context supplies both the
 * display metrics and every string resource.
 */
class NodeScanResultCardCoordinator(
	private val dialogCommandToTypeMapper: CardCoordinatorHolder,
	private val context: Context,
) {
	/**
	 * Only entangleCards sets this field, but handleDialogCommand reads it for HideDetectionCard,
	 * so that case throws UninitializedPropertyAccessException if only attachScanResultCard ran.
	 */
	lateinit var nodeDetectionCard: NodeDetectionCard
	/**
	 * Both attachScanResultCard and entangleCards set this field, and every branch of
	 * handleDialogCommand except HideDetectionCard reads it.
	 */
	lateinit var nodeScanResultCard: NodeScanResultCard
	/**
	 * Starts as a no-op. Its current value is passed to updateContent and captured by the click
	 * lambdas there, so assigning a new listener later does not change buttons that are already
	 * bound.
	 */
	var actionListener: (ScanResultAction) -> Unit = { }

	/**
	 * Puts the card's top edge at the full display height, so on a 2400-pixel-tall display y
	 * becomes 2400f and the card starts just below the visible area.
	 */
	private fun moveOffScreen(card: NodeScanResultCard) {
		card.run {
			y = this.context.resources.displayMetrics.heightPixels.toFloat()
		}
	}

	/**
	 * Two result types are handled here by animating a card. Every other type rebinds the result
	 * card through its own updateContent.
	 */
	fun handleDialogCommand(dialogCommand: ErrorState) {
		val dialogResultType = dialogCommandToTypeMapper.mapDialogCommandToResult(dialogCommand)
		when (dialogResultType) {
			is DialogResultType.HideDetectionCard -> {
				// A repeated HideDetectionCard command while the detection card is already visible
				// does nothing.
				if (!nodeDetectionCard.isVisible) {
					nodeDetectionCard.showAnimated()
				}
			}
			is DialogResultType.DismissResult -> nodeScanResultCard.hideAnimated()
			else -> dialogResultType.updateContent(
				nodeScanResultCard = nodeScanResultCard,
				context = context,
				actionListener = actionListener,
			)
		}
	}

	/**
	 * Registers a result card on its own: no entangling happens and nodeDetectionCard stays unset.
	 */
	fun attachScanResultCard(nodeScanResultCard: NodeScanResultCard) {
		this.nodeScanResultCard = nodeScanResultCard
		moveOffScreen(card = nodeScanResultCard)
	}

	/**
	 * Each call replaces both card fields, so handleDialogCommand works on whichever cards were
	 * passed most recently.
	 */
	fun entangleCards(
		nodeDetectionCardType: NodeDetectionCardType,
		nodeDetectionCard: NodeDetectionCard,
		nodeScanResultCard: NodeScanResultCard,
	) {
		this.nodeDetectionCard = nodeDetectionCard
		this.nodeScanResultCard = nodeScanResultCard
		moveOffScreen(card = nodeScanResultCard)
		// A two-way link: each card gets the other as its entangledView.
		nodeScanResultCard.entangledView = nodeDetectionCard
		nodeDetectionCard.entangledView = nodeScanResultCard
		// The chosen type sets the detection card's title and description after the cards are
		// linked.
		nodeDetectionCardType.applyTo(
			context = context,
			nodeDetectionCard = nodeDetectionCard,
		)
	}

	/**
	 * Each subtype writes a title and a description onto the detection card.
	 */
	sealed class NodeDetectionCardType {
		abstract fun applyTo(
			context: Context,
			nodeDetectionCard: NodeDetectionCard,
		)

		object KeepCloseCardType : NodeDetectionCardType() {
			override fun applyTo(
				context: Context,
				nodeDetectionCard: NodeDetectionCard,
			) {
				nodeDetectionCard.title = context.getString(
					R.string.detect_gateway_keep_close_alert_title,
				)
				nodeDetectionCard.description = context.getString(
					R.string.detect_gateway_keep_close_alert_description,
				)
			}
		}

		/**
		 * Copies the caller's strings as given, with no resource lookup.
		 */
		data class GatewayOnline(
			val title: String = "",
			val description: String = "",
		) : NodeDetectionCardType() {
			override fun applyTo(
				context: Context,
				nodeDetectionCard: NodeDetectionCard,
			) {
				nodeDetectionCard.title = title
				nodeDetectionCard.description = description
			}
		}
	}

	/**
	 * Subtypes fill the result card through NodeScanResultCard.bind and wire each button to
	 * actionListener with a destination. HideDetectionCard and DismissResult leave updateContent
	 * empty because handleDialogCommand intercepts them first.
	 */
	sealed class DialogResultType {
		abstract fun updateContent(
			nodeScanResultCard: NodeScanResultCard,
			context: Context,
			actionListener: (ScanResultAction) -> Unit,
		)

		/**
		 * A single primary button reports Reset, and the card is not hidden by this type.
		 */
		object MembershipRequired : DialogResultType() {
			override fun updateContent(
				nodeScanResultCard: NodeScanResultCard,
				context: Context,
				actionListener: (ScanResultAction) -> Unit,
			) {
				NodeScanResultCard.bind(nodeScanResultCard,
					title = context.getString(R.string.membership_required_title),
					desc = context.getString(R.string.membership_required_description),
					primaryAction = context.getString(R.string.membership_required_action),
					onPrimaryClick = {
						actionListener.invoke(Reset)
					},
				)
			}
		}

		/**
		 * nodeId fills the first format argument of the description and the product name fills the
		 * second.
		 */
		class ClaimedFound(val nodeId: String) : DialogResultType() {
			override fun updateContent(
				nodeScanResultCard: NodeScanResultCard,
				context: Context,
				actionListener: (ScanResultAction) -> Unit,
			) {
				// Clear reports Pause and leaves the card shown, while primary reports Stop and
				// then hides the card itself.
				NodeScanResultCard.bind(nodeScanResultCard,
					title = context.getString(R.string.claimed_pod_found_title),
					desc = context.getString(
						R.string.claimed_pod_found_alert_description,
					).format(
						nodeId,
						context.getString(R.string.application_product_name),
					),
					clearAction = context.getString(R.string.claimed_pod_found_action_1),
					primaryAction = context.getString(
						R.string.claimed_pod_found_action_2,
					),
					onClearClick = {
						actionListener.invoke(Pause)
					},
					onPrimaryClick = {
						actionListener.invoke(Stop)
						nodeScanResultCard.hideAnimated()
					},
				)
			}
		}

		/**
		 * Uses the same texts as StillLookingForPod, but bind receives no action labels or click
		 * handlers.
		 */
		object StillLookingForPodNoActions : DialogResultType() {
			override fun updateContent(
				nodeScanResultCard: NodeScanResultCard,
				context: Context,
				actionListener: (ScanResultAction) -> Unit,
			) {
				NodeScanResultCard.bind(nodeScanResultCard,
					title = context.getString(R.string.still_looking_for_pod_alert_title),
					desc = context.getString(
						R.string.still_looking_for_pod_alert_description,
					),
				)
			}
		}

		/**
		 * Only an outline button is bound; it reports Resume, and the card stays shown.
		 */
		object StillLookingForPod : DialogResultType() {
			override fun updateContent(
				nodeScanResultCard: NodeScanResultCard,
				context: Context,
				actionListener: (ScanResultAction) -> Unit,
			) {
				NodeScanResultCard.bind(nodeScanResultCard,
					title = context.getString(R.string.still_looking_for_pod_alert_title),
					desc = context.getString(
						R.string.still_looking_for_pod_alert_description,
					),
					outlineAction = context.getString(
						R.string.still_looking_for_pod_alert_active_action,
					),
					onOutlineClick = {
						actionListener.invoke(Resume)
					},
				)
			}
		}

		/**
		 * The flag decides whether an outline label is passed. When the flag is false the label is
		 * null, yet onOutlineClick (Start) is still handed to bind. Primary reports Close.
		 */
		data class NodeWithNoInternet(
			val isAdvancedNodeSetupEnabled: Boolean,
		) : DialogResultType() {
			override fun updateContent(
				nodeScanResultCard: NodeScanResultCard,
				context: Context,
				actionListener: (ScanResultAction) -> Unit,
			) {
				NodeScanResultCard.bind(nodeScanResultCard,
					title = context.getString(R.string.pod_restarted_title),
					desc = context.getString(R.string.pod_restarted_description),
					primaryAction = context.getString(R.string.pod_restarted_primary_action),
					outlineAction = when {
						isAdvancedNodeSetupEnabled -> {
							context.getString(R.string.pod_restarted_secondary_action)
						}
						else -> null
					},
					onPrimaryClick = {
						actionListener.invoke(Close)
					},
					onOutlineClick = {
						actionListener.invoke(Start)
					},
				)
			}
		}

		object RestartModemNeeded : DialogResultType() {
			override fun updateContent(
				nodeScanResultCard: NodeScanResultCard,
				context: Context,
				actionListener: (ScanResultAction) -> Unit,
			) {
				// Here the product name goes in through getString's format arguments instead of a
				// separate format call. Primary reports Cancel and then hides the card.
				NodeScanResultCard.bind(nodeScanResultCard,
					title = context.getString(R.string.modem_restart_title),
					desc = context.getString(
						R.string.modem_restart_description,
						context.getString(R.string.application_product_name),
					),
					primaryAction = context.getString(R.string.modem_restart_action),
					onPrimaryClick = {
						actionListener.invoke(Cancel)
						nodeScanResultCard.hideAnimated()
					},
				)
			}
		}

		/**
		 * A single primary button reports Open, and this type does not hide the card.
		 */
		object ReplaceWithTelreTia : DialogResultType() {
			override fun updateContent(
				nodeScanResultCard: NodeScanResultCard,
				context: Context,
				actionListener: (ScanResultAction) -> Unit,
			) {
				NodeScanResultCard.bind(nodeScanResultCard,
					title = context.getString(R.string.replace_with_super_pod_title),
					desc = context.getString(R.string.replace_with_super_pod_description),
					primaryAction = context.getString(
						R.string.replace_with_super_pod_action,
					),
					onPrimaryClick = {
						actionListener.invoke(Open)
					},
				)
			}
		}

		/**
		 * handleDialogCommand never calls this; it shows the detection card instead.
		 */
		object HideDetectionCard : DialogResultType() {
			override fun updateContent(
				nodeScanResultCard: NodeScanResultCard,
				context: Context,
				actionListener: (ScanResultAction) -> Unit,
			) {
				// Handled in handleDialogCommand
			}
		}

		/**
		 * handleDialogCommand hides the result card with an animation rather than calling this
		 * empty method.
		 */
		object DismissResult : DialogResultType() {
			override fun updateContent(
				nodeScanResultCard: NodeScanResultCard,
				context: Context,
				actionListener: (ScanResultAction) -> Unit,
			) {
				// Handled in handleDialogCommand
			}
		}
	}
}
