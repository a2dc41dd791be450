/*
 * Drives the screen that lists nodes found while adding them, shown during onboarding and in other
 * add-nodes contexts. Each view state passes through the injected progress mapper into list items,
 * a description, a progress bar and button visibility, and the fragment keeps node counts that are
 * later reported when the user taps next. A scan result card coordinator receives support-related
 * dialog commands and reports back Pause or Stop actions, which become navigation requests on the
 * view model. Fragment results from the permission flow, the contact support sheet and the LTE
 * configuration dialog are routed to handlers that navigate or open email, phone or web targets.
 */
package com.galdenix.node.onboarding.ui.addnodes

import app.addnodes.AddNodesViewState
import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.presentation.addnodes.AddNodesViewModel
import com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior as CloseAppOnBackBehavior
import com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator
import com.plumewifi.plume.R
import dialog.command.DialogCommand
import dialog.command.DialogCommand as CommonDialogCommand
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.destinations2.PresentationDestinationMapper
import app.ui.dialog.createDialogOnFragment
import app.ui.view.addDividers
import onboarding.mapper.NodeScanResultErrorToMixpanelStringMapper
import app.analytics.events.OnboardingEvent
import app.ui.ext.IntentHelper
import javax.inject.Inject
import kotlin.reflect.KFunction
import app.onboarding.mappers.AddNodesContextReverseMapper
import app.onboarding.mappers.AddNodesProgressUiMapper
import app.onboarding.navargs.AddNodesFragmentArgs
import app.common.navigation.GlobalPresentationDestination
import app.navigation.state.Destination
import app.navigation.state.SupportCommand
import app.listeners2.StaggerAnimator
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AddNodesFragment : Hilt_AddNodesFragment<AddNodesViewState, ErrorState>() {

    /**
     * Created in onViewCreated; onViewStateChanged reads it, so a state delivered before the view
     * exists would hit an uninitialized lateinit and throw.
     */
    lateinit var addNodesAdapter: AddNodesAdapter

    @Inject
    lateinit var addNodesPresentationToUiMapper: AddNodesProgressUiMapper

    @Inject
    lateinit var nodeScanResultErrorToMixpanelStringMapper: NodeScanResultErrorToMixpanelStringMapper

    @Inject
    lateinit var staggeredCardCoordinator: NodeScanResultCardCoordinator

    @Inject
    lateinit var closeApplicationOnBackPressedBehavior: CloseAppOnBackBehavior

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    @Inject
    lateinit var addNodesContextUiToPresentationMapper: AddNodesContextReverseMapper

    /**
     * Both counts are rewritten on every view state and only read by actionNext for its analytics
     * event.
     */
    private var totalNodeCount: Int = 0
    private var visibleNodeCount: Int = 0

    override val layoutId = R.layout.fragment_add_nodes
    override val isStatusBarManaged = true
    override val viewModel by viewModels<AddNodesViewModel>()

    private val navArgs by navArgs<AddNodesFragmentArgs>()
    override val parentResultListeners = mapOf(
        "PERMISSION_OR_SERVICE_DENIED_REQUEST_CODE" to ::handleNavigationResults
    )
    override val extraChildResultListeners = mapOf(
        "contactSupportDialog" to ::handleContactSupportAction
    )

    /**
     * Built lazily on first use in onCreateAnimator, with a single item configured, for the setup
     * options button.
     */
    private val staggerAnimator: StaggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(
                    R.id.connect_pieces_setup_options_button,
                    300L,
                    200L,
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Closing the app on back press is enabled only when the screen was opened with the
        // ONBOARDING context and stays off for every other context.
        closeApplicationOnBackPressedBehavior.closeOnBackPress =
            navArgs.addNodesContext == AddNodesContextUiModel.ONBOARDING
        super.onCreate(savedInstanceState)
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        return staggerAnimator.createAnimator(nextAnim, requireView())
    }

    override fun onViewStateChanged(viewState: AddNodesViewState) {
        val model =
            addNodesPresentationToUiMapper.map(viewState.addNodesState)
        // Copied into a mutable list so the extra row can be appended without touching
        // model.items, which the counts below still read.
        val items = model.items.toMutableList()

        // The "unable to add more" row appears only once all nodes are found and the maximum is
        // reached; any other status shows the mapped items as they are.
        if (model is AddNodesStatus.AllNodesFound && model.isMaximumNumberOfNodesReached) {
            items.add(AddNodesStatusItem.UnableToAddMorePods.instance)
        }

        with(addNodesAdapter) {
            setItems(items)
        }

        requireView().findViewById<TextView>(R.id.add_nodes_progress_description).text =
            model.description

        requireView().findViewById<ProgressBar>(R.id.add_nodes_progress_bar)
            .setVisibleIf(model.isProgressVisible)

        // Unlike the progress bar, this visibility comes from the raw view state flag rather than
        // from the mapped model.
        requireView().findViewById<View>(R.id.add_nodes_setup_options_button).visibility =
            if (viewState.isValraNorOptionEnabled) View.VISIBLE else View.GONE

        // Counts use model.items, so the appended row is never counted; for example, items of two
        // found nodes plus the looking placeholder give totalNodeCount 3 and visibleNodeCount 2.
        totalNodeCount = model.items.size
        // Only nodes already found, without the "looking for node" placeholder
        visibleNodeCount =
            model.items.filterNot { it == AddNodesStatusItem.LookingForNode.instance }.size
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        globalAnalyticsReporter().reportScreenView(OnboardingEvent.ViewEvent.AddRemainingNodesView)

        addNodesAdapter = AddNodesAdapter()

        val cardCoordinatorView = requireView().findViewById<NodeScanResultCard>(
            R.id.add_nodes_node_scan_result_card
        )

        // Pause opens a fixed support web page and Stop asks the view model for the next
        // destination using the mapped nav-arg context; any other action is ignored.
        staggeredCardCoordinator.attachScanResultCard(cardCoordinatorView)
        staggeredCardCoordinator.actionListener =
            { action ->
                when (action) {
                    Destination.Pause.INSTANCE -> {
                        viewModel.navigate(
                            destination = GlobalPresentationDestination.WebDestination(
                                url = "https://support.example/hc/en-us/articles/218146717"
                            )
                        )
                    }
                    Destination.Stop.INSTANCE -> {
                        viewModel.determineNextDestinationAndNavigate(addNodesContextUiToPresentationMapper.map(navArgs.addNodesContext))
                    }
                    else -> Unit
                }
            }

        requireView().findViewById<View>(R.id.add_nodes_next_button)
            .setOnClickListener { actionNext() }

        requireView().findViewById<View>(R.id.add_nodes_setup_options_button)
            .setOnClickListener { actionShowSetupOptions() }

        with(addNodesAdapter) {
            // The sheet is shown under the "contactSupportDialog" tag, the same string that keys
            // the child result listener mapped to handleContactSupportAction.
            onContactSupport = {
                AddNodesContactSupportActionSheet().show(
                    childFragmentManager,
                    "contactSupportDialog"
                )
            }
        }

        with(requireView().findViewById<RecyclerView>(R.id.add_nodes_recycler_view)) {
            adapter = addNodesAdapter
            addDividers(
                startMargin = R.dimen.list_item_divider_no_margin,
                endMargin = R.dimen.list_item_divider_no_margin
            )
        }

        // The context is mapped once here and captured by the listener, whereas the other handlers
        // map navArgs again on each call.
        val addNodesContext =
            addNodesContextUiToPresentationMapper.map(navArgs.addNodesContext)
        setFragmentResultListener("WAITING_FOR_LTE_CONFIGURATION_DIALOG_KEY") { _, _ ->
            viewModel.determineNextDestinationAndNavigate(addNodesContext)
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Kotlin's when picks the first matching branch, so the two specific commands are checked
        // before the broader is SupportCommand case that follows them.
        when (dialogCommand) {
            is SupportCommand.ClaimNodeFailedDialogCommand -> {
                // The title is formatted with the failing node's id, and the contact support label
                // is supplied only when isContactSupportEnabled is true.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = "FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE",
                    layoutId = R.layout.dialog_claim_node_failed,
                    titleText = getString(R.string.failed_to_claim_node_via_ble_dialog_title).format(
                        dialogCommand.nodeId
                    ),
                    secondaryActionText = if (dialogCommand.isContactSupportEnabled) {
                        getString(R.string.failed_to_claim_node_dialog_contact_support)
                    } else {
                        ""
                    },
                    primaryActionText = getString(R.string.failed_to_claim_node_dialog_ok),
                    dialogPrimaryActionResultValue = "FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT",
                    dialogSecondaryActionResultValue = "FAILED_TO_CLAIM_NODE_DIALOG_SECONDARY_RESULT",
                    isUserCancelable = true,
                ).show(childFragmentManager, "FAILED_TO_CLAIM_NODE_DIALOG_TAG")
            }

            is SupportCommand.AonWithoutCellularSupportAlert -> {
                // Accepting this alert continues to the next destination for the current context,
                // the same step as tapping next without the analytics event.
                createDialogOnFragment(
                    titleRes = R.string.aon_without_cellular_support_alert_dialog_title,
                    positiveButtonRes = R.string.dialog_positive_action,
                    onPositiveButtonClick = { viewModel.determineNextDestinationAndNavigate(addNodesContextUiToPresentationMapper.map(navArgs.addNodesContext)) },
                    isCancelable = true
                )
            }

            is SupportCommand -> {
                // The error is first reported to analytics as a mapped string, then handed to the
                // card coordinator, which may later emit Pause or Stop through actionListener.
                globalAnalyticsReporter().report(
                    OnboardingEvent.ViewEvent.ErrorDialog(
                        nodeScanResultErrorToMixpanelStringMapper.map(
                            dialogCommand
                        )
                    )
                )
                staggeredCardCoordinator.handleDialogCommand(dialogCommand)
            }

            is CommonDialogCommand.ChatSupportDialogCommand -> {
                // This is the same command type that handleContactSupportAction builds from the
                // chat support result.
                IntentHelper.openUrl(requireContext(), dialogCommand.chatSupportUrl)
            }

            else -> run {}
        }
    }

    /**
     * Reports totalNodeCount as discovered and visibleNodeCount as claimed, so the placeholder row
     * counts as discovered but not as claimed.
     */
    private fun actionNext() {
        globalAnalyticsReporter().report(
            OnboardingEvent.TapEvent.AddRemainingNodesAllDone(
                nodesDiscovered = totalNodeCount,
                nodesClaimed = visibleNodeCount,
            )
        )
        viewModel.determineNextDestinationAndNavigate(addNodesContextUiToPresentationMapper.map(navArgs.addNodesContext))
    }

    private fun actionShowSetupOptions() {
        viewModel.onValraNorOptionsAction(
            addNodesContextUiToPresentationMapper.map(navArgs.addNodesContext)
        )
    }

    private fun handleNavigationResults(bundle: Bundle) {
        // Bundle.getBoolean yields false for a missing key, so navigation back happens only when
        // the key is present and true.
        if (bundle.getBoolean("PERMISSION_OR_SERVICE_DENIED_KEY")) {
            viewModel.navigateBack()
        }
    }

    /**
     * Each action key is checked on its own and getString returns null when a key is absent, so
     * only the keys present act; if several are set, all run in the order email, phone, chat,
     * support questions.
     */
    private fun handleContactSupportAction(result: Bundle) {
        result.getString(
            "contactSupportDialogActionEmailUs"
        )?.let { email ->
            IntentHelper.sendEmail(
                requireContext(),
                email
            )
        }

        result.getString(
            "contactSupportDialogActionCallUs"
        )?.let { phone ->
            IntentHelper.callPhone(
                requireContext(),
                phone
            )
        }

        result.getString(
            "contactSupportDialogActionChatSupport"
        )?.let { url ->
            viewModel.notify(
                CommonDialogCommand.ChatSupportDialogCommand(
                    url
                )
            )
        }

        result.getString(
            "contactSupportDialogActionSupportQuestions"
        )?.let { url ->
            viewModel.navigate(
                GlobalPresentationDestination.WebDestination(url)
            )
        }
    }
}
