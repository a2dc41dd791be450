/*
 * Runs the onboarding screen where the user picks the Pod or the Modem setup provider. Each view
 * state from the view model goes through the injected GatewayPathSelectionMapper and becomes the
 * selection state of two GatewayPathSelectionView cards. Clicks on the cards and on the help, next
 * and sign-out buttons are forwarded to the view model. A SetupPersonEvent dialog command starts a
 * GlobalAuthenticator sign-out, which reports back to view model callbacks. Transitions stagger
 * six views, and every view lookup goes through requireView, so it works only while the fragment's
 * view exists.
 */
package com.galdenix.node.onboarding.ui.selectnodeprovider

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.activity.GlobalAuthenticator
import app.valranor.contract.ErrorState
import app.analytics.events.OnboardingEvent
import app.nodesetup.NodeSetupProvider
import app.nodesetup.SelectNodeSetUpProviderViewState
import app.navigation.nodesetup.PresentationDestinationMapper
import app.listeners2.StaggerAnimator
import app.support.SetupPersonEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.presentation.selectnodeprovider.SelectNodeSetUpProviderViewModel
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import welrivan.GatewayPathSelectionMapper
import javax.inject.Inject
import app.valranor.contract.ViewState

@AndroidEntryPoint
class SelectNodeSetUpProviderFragment : Hilt_SelectNodeSetUpProviderFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    @Inject
    lateinit var nodeSetupProviderPresentationToPathSelectionStateUiMapper: GatewayPathSelectionMapper

    @Inject
    lateinit var authenticationSignOut: app.activity.GlobalAuthenticator

    /**
     * Scoped to this fragment by viewModels(), so the selected provider is held in its view state
     * for as long as the fragment lives.
     */
    override val viewModel: SelectNodeSetUpProviderViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_select_node_set_up_provider

    val showsBackButton: Boolean = true

    /**
     * Built lazily on the first transition and reused afterwards. Each item pairs a view id with
     * its own delay and duration: the header has delay 0, the pod card has the longest delay of
     * 300, and the other four have 200.
     */
    private val staggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(
                    viewId = R.id.select_node_set_up_provider_header_view,
                    startDelay = 0L,
                    duration = 500L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.select_node_set_up_provider_pod_selection_view,
                    startDelay = 300L,
                    duration = 500L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.select_node_set_up_provider_modem_selection_view,
                    startDelay = 200L,
                    duration = 500L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.select_node_set_up_provider_help_button,
                    startDelay = 200L,
                    duration = 300L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.select_node_set_up_provider_next_button,
                    startDelay = 200L,
                    duration = 300L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.select_node_set_up_provider_sign_out_button,
                    startDelay = 200L,
                    duration = 300L
                )
            )
        }
    }

    /**
     * Ignores transit and enter and passes only nextAnim to the stagger animator. requireView()
     * throws if the framework asks for an animator when no view exists.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return staggerAnimator.createAnimator(nextAnim, requireView())
    }

    /**
     * Only SetupPersonEvent is handled here: it signs out and routes success and failure to the
     * view model. Every other command falls through to the base class.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when(dialogCommand) {
            SetupPersonEvent -> {
                authenticationSignOut.signOut(
                    onSuccess = viewModel::onGlobalAuthSuccess,
                    onFailure = viewModel::onGlobalAuthFailure
                )
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    /**
     * The cast throws ClassCastException if any other ViewState arrives. Both cards are mapped
     * from the same currentProvider, but each gets its own target, so the mapper can tell the
     * chosen card from the other one.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        viewState as SelectNodeSetUpProviderViewState
        val currentProvider = viewState.currentProvider
        podSelectionView.pathSelectionState = (
            mapPathSelectionState(
                selectedSetupProvider = currentProvider,
                targetSetupProvider = NodeSetupProvider.Pod
            )
        )
        modemSelectionView.pathSelectionState = (
            mapPathSelectionState(
                selectedSetupProvider = currentProvider,
                targetSetupProvider = NodeSetupProvider.Modem
            )
        )
    }

    /**
     * Packs the selected and target providers into one MapperInput. The returned state depends
     * entirely on the injected mapper.
     */
    private fun mapPathSelectionState(
        selectedSetupProvider: app.nodesetup.NodeSetupProvider,
        targetSetupProvider: app.nodesetup.NodeSetupProvider
    ): GatewayPathSelectionView.PathSelectionState {
        return nodeSetupProviderPresentationToPathSelectionStateUiMapper.map(
            GatewayPathSelectionMapper.MapperInput(
                selectedSetupProvider = selectedSetupProvider,
                targetSetupProvider = targetSetupProvider
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created, so returning to this screen with a recreated view
        // reports the event again.
        globalAnalyticsReporter().reportEvent(OnboardingEvent.ViewEvent.NodeTypeSelectionView)

        podSelectionView.setOnClickListener {
            viewModel.onSetupProviderSelected(NodeSetupProvider.Pod)
        }
        modemSelectionView.setOnClickListener {
            viewModel.onSetupProviderSelected(NodeSetupProvider.Modem)
        }
        requireView().findViewById<View>(R.id.select_node_set_up_provider_help_button)
            .setOnClickListener {
                viewModel.onNodeSetUpGuideAction()
            }
        requireView().findViewById<View>(R.id.select_node_set_up_provider_next_button)
            .setOnClickListener {
                // Reads the provider from the view model's current state at click time, so the
                // latest card selection is sent rather than a value captured when the view was
                // created.
                viewModel.fetchNodeTypeSelection(viewModel.currentViewState<SelectNodeSetUpProviderViewState>().currentProvider)
            }
        requireView().findViewById<View>(R.id.select_node_set_up_provider_sign_out_button)
            .setOnClickListener {
                viewModel.onSignOutAction()
            }
    }

    /**
     * Looked up again on every access instead of being cached, so no stale view reference outlives
     * the fragment's view. Access outside the view's lifetime throws.
     */
    private val podSelectionView: GatewayPathSelectionView
        get() = requireView().findViewById(R.id.select_node_set_up_provider_pod_selection_view)

    private val modemSelectionView: GatewayPathSelectionView
        get() =
            requireView().findViewById(R.id.select_node_set_up_provider_modem_selection_view)

    companion object {
        const val DEFAULT_CODE = 0
    }
}
