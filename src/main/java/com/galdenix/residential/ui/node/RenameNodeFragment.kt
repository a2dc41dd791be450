/*
 * Renders a screen for renaming the node whose id arrives in navigation arguments. The view model
 * gets that id when the view is created and again on pause. Each view state it emits rebinds the
 * close and save buttons, syncs the input field with the state's name and picks the pod icon. A
 * NoopEffect dialog command shows the missing-node banner, and teardown clears focus from a
 * focused input before scheduling a keyboard action.
 */
package com.galdenix.residential.ui.node

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.valranor.contract.ErrorState
import cursor.moveCursorToEnd
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.model.NoopEffect
import app.notification.banner.NotificationBannerShower.showNotificationBanner
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.wifi.presentation.node.RenameNodeViewModel
import com.plumewifi.plume.R
import node.rename.RenameNodeViewState
import args.RenameNodeArgs
import app.ui.keyboard.scheduleKeyboardAction
import app.ui.keyboard.scheduleShowKeyboard
import app.valranor.contract.ViewState

@AndroidEntryPoint
class RenameNodeFragment : Hilt_RenameNodeFragment<ViewState, ErrorState>() {
    override val viewModel by viewModels<RenameNodeViewModel>()
    override val layoutId = R.layout.fragment_rename_node
    val navArgs: RenameNodeArgs by navArgs()
    override lateinit var destinationMapper: DestinationMapper
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            NoopEffect.INSTANCE -> showNotificationBanner(
                context = requireContext(),
                notificationState = NotificationState.NotificationMessage(getString(R.string.node_rename_missing_node_error))
            )
            else -> Unit
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast throws ClassCastException if any other ViewState subtype arrives, so only
        // RenameNodeViewState may be emitted to this screen.
        viewState as RenameNodeViewState
        // Each render rebinds both click listeners; Save sends the text currently typed in the
        // field, which the view model compares with the state's name.
        val defaultValue = viewState.nodeName

        requireView().findViewById<View>(R.id.rename_node_close_view).setOnClickListener {
            onNewAction(RenameNodeAction.Cancel)
        }
        requireView().findViewById<View>(R.id.rename_node_save_view).setOnClickListener {
            onNewAction(RenameNodeAction.SaveName(inputText = getInputView().text.toString()))
        }

        // The field is rewritten only when its text differs from the state's name. With name
        // "Office" and an empty field, the text becomes "Office", the cursor moves to the end and
        // the keyboard is scheduled to show. A later state still holding "Office" leaves the field
        // alone.
        if (defaultValue != getInputView().text.toString()) {
            getInputView().apply {
                setText(defaultValue)
                moveCursorToEnd()
                scheduleShowKeyboard()
            }
        }

        // While data is still loading for a non-gateway pod the icon is left as it is
        val icon = when {
            // This case is checked first, so a residential gateway gets its own icon even when
            // isGateway is also true.
            viewState.isResidentialGateway -> R.drawable.ic_residential_gateway_with_shadow
            viewState.isGateway || !viewState.isDataLoading -> R.drawable.ic_rename_pod
            else -> null
        }
        icon?.also {
            requireView().findViewById<ImageView>(R.id.rename_node_pod_icon).setImageResource(icon)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onFragmentPause(navArgs.nodeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated(navArgs.nodeId)
    }

    /**
     * The EditText is looked up again on every call instead of being cached. requireView throws
     * IllegalStateException when the fragment has no view.
     */
    private fun getInputView() = requireView().findViewById<EditText>(R.id.rename_node_input_view)

    override fun onDestroyView() {
        if (getInputView().hasFocus()) {
            getInputView().clearFocus()
            getInputView().scheduleKeyboardAction()
        }
        super.onDestroyView()
    }
}
