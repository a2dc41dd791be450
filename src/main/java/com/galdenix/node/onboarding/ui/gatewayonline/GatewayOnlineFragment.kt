/*
 * Drives the gateway-online onboarding screen: a node detection card, a scan result card linked to
 * it through NodeScanResultCardCoordinator, and a swipeable pager of placement tips. onViewCreated
 * wires the cards, the coordinator's action listener and the pager's adapter, so it must run
 * before onViewStateChanged, which writes to the lateinit adapter. Each view state rewrites the
 * detection card text and replaces the tip pages. Dialog commands are first reported to analytics
 * if they are SupportCommands, then handled by the coordinator, a claim-failed dialog, or a
 * contact-us action. The claim-failed branch stores pendingContactSupportData, which is read later
 * when that dialog's result comes back through extraChildResultListeners.
 */
package com.galdenix.node.onboarding.ui.gatewayonline

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import animation.AnimationHelper
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.SpringAnimatedViewPager
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.presentation.gatewayonline.GatewayOnlineViewModel
import com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator
import com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator.NodeDetectionCardType
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.PlacementTipFragmentsProvider
import com.plumewifi.plume.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import command.NodeScanResultAction
import app.navigation.state.SupportCommand
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.OnboardingEvent
import app.ui.view2.invisible
import javax.inject.Inject
import kotlin.reflect.KFunction
import onboarding.gatewayonline.PageChangeListener as GatewayOnlinePageChangeListener
import onboarding.mapper.ContactSupportMapper
import onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper
import onboarding.mapper.NodeScanResultErrorToMixpanelStringMapper
import onboarding.destination.OnboardingDestinationMapper
import app.common.navigation.GlobalPresentationDestination
import app.listeners2.AnimationEndListener
import connectpiecespresentation.BeldaVexPresentationDestination
import app.ui.support.FragmentListPagerAdapter
import app.onboarding.mapping.ConnectionStatusMapper
import app.support.SupportContact
import gateway.state.GatewayOnlineViewState

/**
 * The Hilt base class fixes the view state type to GatewayOnlineViewState and the dialog command
 * type to ErrorState; the injected fields below are filled by Hilt before the fragment's lifecycle
 * callbacks use them.
 */
@AndroidEntryPoint
class GatewayOnlineFragment : Hilt_GatewayOnlineFragment<GatewayOnlineViewState, ErrorState>() {

    @Inject
    lateinit var contactUsCommandMethodPresentationToUiMapper: ContactUsCommandMethodPresentationToUiMapper

    @Inject
    lateinit var placementTipsPresentationToUiMapper: @JvmSuppressWildcards ConnectionStatusMapper

    @Inject
    lateinit var contactSupportPresentationToUiMapper: @JvmSuppressWildcards ContactSupportMapper

    /**
     * Not injected: it is assigned in onViewCreated, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placementTipsViewPagerAdapter: FragmentListPagerAdapter

    /**
     * Declared as an override, so the base class reads this mapper itself.
     */
    @Inject
    override lateinit var destinationMapper: OnboardingDestinationMapper

    @Inject
    lateinit var staggeredCardCoordinator: NodeScanResultCardCoordinator

    @Inject
    lateinit var placementTipFragmentsProvider: PlacementTipFragmentsProvider

    @Inject
    lateinit var nodeScanResultErrorToMixpanelStringMapper: NodeScanResultErrorToMixpanelStringMapper

    override val layoutId: Int = R.layout.fragment_gateway_online

    override val viewModel: GatewayOnlineViewModel by viewModels()

    /**
     * Runs for each new state and rebuilds the card text and the whole tip page list, so the pager
     * always reflects only the latest selectedNodeType.
     */
    override fun onViewStateChanged(viewState: GatewayOnlineViewState) {
        with(viewState) {
            // getQuantityString uses remainingMinutes both to pick the plural form and as the
            // format argument, so 1 selects the singular text and 5 selects the plural text
            // showing 5.
            NodeDetectionCardType.GatewayOnline(
                title = ssid,
                description =
                    resources.getQuantityString(
                        R.plurals.x_setting_up_wifi,
                        remainingMinutes,
                        remainingMinutes
                    )
            ).let { nodeDetectionCardType ->
                nodeDetectionCardType.applyTo(
                    context = requireContext(),
                    nodeDetectionCard = requireView().findViewById(R.id.gateway_online_node_detection_card)
                )
            }

            // One tip page is built per selectedNodeType entry; the primary tip button moves the
            // pager one page to the right.
            placementTipsViewPagerAdapter.fragments =
                placementTipFragmentsProvider.createTipsFragment(
                    placementTips = selectedNodeType.map { placementTipsPresentationToUiMapper.map(it) },
                    primaryTipButtonAction = {
                        placementTipsPager.arrowScroll(View.FOCUS_RIGHT)
                    }
                )
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // track
        if (dialogCommand is SupportCommand) {
            // Only SupportCommand subtypes are reported; any other ErrorState goes straight to the
            // handling below without an analytics event.
            globalAnalyticsReporter().report(
                OnboardingEvent.ViewEvent.ErrorDialog(
                    error = nodeScanResultErrorToMixpanelStringMapper.map(
                        dialogCommand
                    )
                )
            )
        }

        //  handle
        when (dialogCommand) {
            is SupportCommand.ShowNodeAlreadyClaimedCommand -> {
                // Unlike the fallback branch, this keeps the placement tips and dots visible.
                staggeredCardCoordinator.handleDialogCommand(dialogCommand)
            }

            is SupportCommand.ClaimNodeFailedDialogCommand -> {
                // Save support data so that after dialog primary button is clicked, contact support
                // action can be performed
                pendingContactSupportData = dialogCommand.contactSupport

                // When contact support is disabled, the description carries no text, so the dialog
                // shows only the title and the OK button.
                val isContactSupportEnabled = dialogCommand.isContactSupportEnabled
                val title =
                    getString(
                        R.string.failed_to_claim_node_via_ble_dialog_title,
                        dialogCommand.nodeId
                    )
                val message =
                    if (isContactSupportEnabled) {
                        getString(R.string.failed_to_claim_node_dialog_contact_support)
                    } else {
                        ""
                    }
                val positiveButton = getString(R.string.failed_to_claim_node_dialog_ok)

                // The dialog's result returns through the child fragment manager under
                // FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE and is routed to
                // onFailedToClaimNodeDialogResult.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                        requestCode =
                            FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE,
                        layoutId = R.layout.dialog_claim_node_failed,
                        titleText = title,
                        descriptionText = message,
                        primaryActionText = positiveButton,
                        dialogPrimaryActionResultValue =
                            FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT,
                        dialogSecondaryActionResultValue =
                            FAILED_TO_CLAIM_NODE_DIALOG_SECONDARY_RESULT,
                        isUserCancelable = true
                    ).show(childFragmentManager, FAILED_TO_CLAIM_NODE_DIALOG_TAG)
            }

            is SupportCommand.ContactUsCommand -> {
                // The presentation-level contact method is turned into a UI action and run at once
                // with the current context.
                contactUsCommandMethodPresentationToUiMapper
                    .map(dialogCommand.contactUsMethod)
                    .perform(requireContext())
            }

            else -> {
                // hide placement tips
                placementTipsPager.hideAnimated()
                // Every other ErrorState, including ones that are not SupportCommands, ends up
                // here: the tips and dots are hidden before the coordinator takes over.
                requireView()
                    .findViewById<WormDotsIndicator>(R.id.gateway_online_dots_indicator)
                    .invisible()

                staggeredCardCoordinator.handleDialogCommand(dialogCommand)
            }
        }
    }

    // used to save pending contact support data when user taps on "Contact Support" in the dialog
    var pendingContactSupportData: SupportContact = SupportContact.NoSupport

    /**
     * Keyed by request code, so only results from the claim-failed dialog reach this fragment's
     * handler. The map is built once, when the fragment is constructed.
     */
    private val childFragmentManagerResultListeners: Map<String, (Bundle) -> Unit> =
        mapOf(FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE to ::onFailedToClaimNodeDialogResult)

    // Handle only "Contact Support" button click.
    private fun onFailedToClaimNodeDialogResult(bundle: Bundle) {
        // A secondary result, or a bundle without this key, leaves pendingContactSupportData
        // unused.
        val primaryActionResult =
            bundle.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")
        if (primaryActionResult == FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT) {
            contactSupportPresentationToUiMapper
                .map(pendingContactSupportData)
                .perform(requireContext())
        }
    }

    /**
     * Returns the same map instance on every access, letting the base class register these child
     * result listeners.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> get() =
        childFragmentManagerResultListeners

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both cards are looked up in the freshly created view; the detection card type uses its
        // default arguments until the first view state fills in the title and description.
        staggeredCardCoordinator.entangleCards(
            nodeDetectionCardType = NodeDetectionCardType.GatewayOnline(),
            nodeDetectionCard =
                requireView().findViewById(
                    R.id.gateway_online_node_detection_card
                ),
            nodeScanResultCard =
                requireView().findViewById(
                    R.id.gateway_online_node_scan_result_card
                )
        )
        // Translates coordinator button actions into view-model calls. Any action not listed here
        // is ignored.
        staggeredCardCoordinator.actionListener = { action ->
            when (action) {
                NodeScanResultAction.NodeAlreadyClaimedLearnMore -> {
                    // The learn-more link comes from the view model, not from the action itself.
                    viewModel.navigate(GlobalPresentationDestination.WebDestination(viewModel.nodeAlreadyClaimedExplanationUrl))
                }

                NodeScanResultAction.Retry -> viewModel.retry()

                NodeScanResultAction.Continue -> {
                    // The click is reported before the view model moves on.
                    globalAnalyticsReporter().report(OnboardingEvent.ActionEvent.ContinueClick)
                    viewModel.onContinue()
                }

                NodeScanResultAction.ShowNoInternetOptions -> {
                    // The no-internet options are raised as a command through the view model,
                    // carrying whether ValraNor is available.
                    viewModel.notify(
                        SupportCommand.NodeWithNoInternetOptionsCommand(viewModel.valraNorAvailable)
                    )
                }

                NodeScanResultAction.ValraNor -> {
                    globalAnalyticsReporter().report(OnboardingEvent.ActionEvent.ValraNorClick)
                    viewModel.navigate(BeldaVexPresentationDestination.ValraNorActionSheet(showAdvancedConfiguration = true))
                }

                else -> Unit
            }
        }

        // The adapter uses childFragmentManager, so the tip fragments are owned by this fragment
        // and follow its lifecycle.
        placementTipsPager.apply {
            applyDefaultPadding()
            // setup adapter
            placementTipsViewPagerAdapter =
                FragmentListPagerAdapter(
                    childFragmentManager
                )
            adapter = placementTipsViewPagerAdapter
        }
        // The dots indicator is bound to the same pager, so hiding the pager in onDialogCommand
        // also hides the indicator separately.
        placementTipsPager.addOnPageChangeListener(GatewayOnlinePageChangeListener())
        requireView().findViewById<WormDotsIndicator>(R.id.gateway_online_dots_indicator).setViewPager(placementTipsPager)

        globalAnalyticsReporter().report(OnboardingEvent.ViewEvent.OptimizationTipsView)

        // Never changed, so the start offset is always taken from the first collected child.
        var visibleIndex = 0

        with(placementTipsPager) {
            visibility = View.VISIBLE

            // obtain children views
            val viewPagerViews: MutableList<View> = mutableListOf()
            // Only the pager's children attached at this moment are collected; null children are
            // skipped.
            for (index in 0 until childCount) {
                getChildAt(index)?.let {
                    viewPagerViews.add(it)
                }
            }

            // check one more time before animating
            if (viewPagerViews.isNotEmpty()) {
                // Each child starts one pixel past the screen width and slides to 0. For example,
                // a 1080-pixel-wide display gives a start position of 1081.
                AnimationHelper.startChainAnimation(
                    endCallback = AnimationEndListener(this) {},
                    viewList = viewPagerViews,
                    startPosition = viewPagerViews[visibleIndex].context.resources.displayMetrics.widthPixels + 1f,
                    finalPosition = 0f
                )
            }
        }

        // Passed directly to the coordinator rather than through onDialogCommand, so no analytics
        // event fires and the tips stay visible.
        staggeredCardCoordinator.handleDialogCommand(SupportCommand.NoArgCommand)
    }

    /**
     * Looked up on every access; requireView throws outside the period when the fragment has a
     * view.
     */
    val placementTipsPager: SpringAnimatedViewPager
        get() = requireView().findViewById(R.id.gateway_online_placement_tips)

    companion object {
        // Serves as both the dialog's request code and the key in
        // childFragmentManagerResultListeners.
        private const val FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE = "FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE"
        private const val FAILED_TO_CLAIM_NODE_DIALOG_TAG = "FAILED_TO_CLAIM_NODE_DIALOG_TAG"
        // Compared against the dialog's primary action result to decide whether contact support
        // runs.
        private const val FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT =
            "FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT"
        private const val FAILED_TO_CLAIM_NODE_DIALOG_SECONDARY_RESULT =
            "FAILED_TO_CLAIM_NODE_DIALOG_SECONDARY_RESULT"
    }
}
