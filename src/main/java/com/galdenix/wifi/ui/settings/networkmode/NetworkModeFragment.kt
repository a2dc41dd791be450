/*
 * Shows two selectable network-mode rows, auto and router, sends taps on them to
 * NetworkModeViewModel, and redraws both rows from each NetworkModeViewState it receives.
 * NetworkModeMapper turns a presentation mode into a UI model, which supplies the selected row's
 * heading and the confirmation dialog. The selected row gets a check mark and is disabled. A
 * finished device restart, reported through a navigation result, triggers a refetch.
 * onViewStateChanged iterates viewsToCheck, which is only assigned in onViewCreated.
 */
package com.galdenix.wifi.ui.settings.networkmode

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.contract.extension.getNavigationResult
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.wifi.presentation.settings.networkmode.NetworkModeDialogAction
import com.galdenix.wifi.presentation.settings.networkmode.NetworkModeViewModel
import com.galdenix.wifi.ui.settings.networkmode.model.NetworkModeState
import com.galdenix.wifi.ui.settings.networkmode.model.NetworkModeUiModel
import com.galdenix.wifi.ui.settings.restart.model.RestartDeviceResult
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.settings2.NetworkModeInput
import javax.inject.Inject
import app.observer.NetworkModeMapper
import app.networkmode.NetworkModeDestinationMapper
import androidx.core.content.ContextCompat
import networkmode.ui.NetworkModeViewState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class NetworkModeFragment : Hilt_NetworkModeFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: NetworkModeDestinationMapper

    @Inject
    lateinit var networkModePresentationToUiMapper: NetworkModeMapper

    override val layoutId: Int = R.layout.network_mode_fragment

    override val viewModel: NetworkModeViewModel by viewModels()

    /**
     * Lazy, so the context and resources are read only after the fragment is attached. Bounds are
     * set explicitly because setCompoundDrawables draws nothing for a drawable whose bounds are
     * empty.
     */
    private val checkMarkIcon: Drawable? by lazy {
        val context = requireContext()
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_check_mark)
        val width = resources.getDimensionPixelSize(R.dimen.network_mode_check_mark_width)
        val height = resources.getDimensionPixelSize(R.dimen.network_mode_check_mark_height)
        drawable?.setBounds(0, 0, width, height)
        drawable
    }

    lateinit var viewsToCheck: List<View>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are the rows whose check mark and enabled state onViewStateChanged toggles.
        viewsToCheck = listOf(networkModeAutoContainer, routerContainer)

        // After a restart finishes, the mode is fetched again and the auto row heading goes back
        // to its default string, since onViewStateChanged may have replaced it with a mapped
        // label.
        getNavigationResult("RESTART_DEVICE_RESULT") { result: RestartDeviceResult ->
            if (result.finishedRestarting) {
                viewModel.fetchNetworkMode()
                val autoModeTextView = networkModeAutoContainer.findViewById<TextView>(R.id.network_mode_heading)
                autoModeTextView.setText(R.string.network_mode_auto_heading)
            }
        }

        networkModeAutoContainer.setOnClickListener { viewModel.selectPrimaryNetworkMode() }
        routerContainer.setOnClickListener { viewModel.selectAlternateNetworkMode() }

        requireView().findViewById<ActionAppBar>(R.id.network_mode_action_app_bar).setup()
    }

    private fun ActionAppBar.setup() {
        setOnActionListener(ActionListener(viewModel))
        setSaveButtonVisible(false)
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Unchecked cast: any other ViewState subtype throws ClassCastException.
        viewState as NetworkModeViewState
        networkModeAutoContainer.isVisible = !viewState.isDataLoading
        routerContainer.isVisible = !viewState.isDataLoading
        var selectedView: View? = null

        // Branches are tried in order, so the auto row is chosen whenever isAutomatic() is true.
        // The router row is chosen only for an AutomaticMode that fails isAutomatic(). In every
        // other case no row is selected.
        val someMode = when {
            viewState.networkingMode.isAutomatic() -> networkModeAutoContainer.also { selectedView = it }

            viewState.networkingMode is NetworkModeInput.AutomaticMode -> routerContainer.also { selectedView = it }

            else -> null
        }

        val networkModeUiModel = networkModePresentationToUiMapper.map(viewState.networkingMode)

        // Only the selected row gets the mapped label. When someMode is null, neither heading
        // changes.
        someMode?.findViewById<TextView>(R.id.network_mode_heading)?.text = networkModeUiModel.label(resources)

        // Example: if selectedView is routerContainer, the router row is disabled and shows the
        // check mark, while the auto row is re-enabled and its icon is cleared.
        for (view in viewsToCheck) {
            view.findViewById<TextView?>(R.id.network_mode_heading)?.let { textView ->
                val isSelected = view == selectedView
                view.isEnabled = !isSelected
                textView.setCompoundDrawables(null, null, if (isSelected) checkMarkIcon else null, null)
            }
        }
    }

    /**
     * Only the mode-switch dialog command is handled. Every other ErrorState is ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is NetworkModeDialogAction.ShowNetworkModeSwitchDialog -> {
                networkModePresentationToUiMapper.map(dialogCommand.networkMode).showDialog(
                    this
                ) {
                    // Maps the user's dialog choice back to a view-model call. Automatic selects
                    // the primary mode and Manual selects the alternate mode. Any other result
                    // does nothing.
                    if (it == NetworkModeState.Automatic.INSTANCE) {
                        viewModel.selectPrimaryNetworkMode()
                    } else if (it == NetworkModeState.Manual.INSTANCE) {
                        viewModel.selectAlternateNetworkMode()
                    }
                }
            }

            else -> {
                Unit
            }
        }
    }

    /**
     * setup hides the save button, but a save click would still navigate back. Menu clicks are
     * ignored.
     */
    private class ActionListener(private val viewModel: NetworkModeViewModel) : ActionAppBar.ActionListener {
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }

        override fun onMenuClicked() {
        }
    }

    /**
     * Looked up on every access. requireView() throws if the view has not been created or has
     * already been destroyed.
     */
    val networkModeAutoContainer: View
        get() = requireView().findViewById(R.id.network_mode_auto_container)

    val routerContainer: View
        get() = requireView().findViewById(R.id.network_mode_router_container)
}
