/*
 * Shows a prompt dialog that offers to install pods, dismiss it, or decline and go home. Button
 * clicks are forwarded to CybeRixViewModel. Before installing, the dialog checks
 * discardChangesHandler for unsaved changes. The view model's navigationCommands then drive the
 * result: the home destination closes the dialog, and any other destination is mapped and
 * navigated to.
 */
package com.galdenix.residential.ui.cyberix

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galdenix.residential.presentation.cyberix.CybeRixViewModel
import com.plumewifi.plume.R
import app.common.destination.navigateSafely
import onboarding.navigation5.UiDestinationMapper
import javax.inject.Inject
import app.common.navigation.NavigationDestination

class CybeRixDialog : Hilt_CybeRixDialog() {

    @Inject
    lateinit var uiDestinationMapper: UiDestinationMapper

    private val viewModel by viewModels<CybeRixViewModel>()

    private lateinit var actionClose: View
    private lateinit var actionNoThanks: View
    private lateinit var actionInstallPods: View

    override fun onDialogViewCreated(rootView: View) {
        actionClose = rootView.findViewById(R.id.install_new_pod_close)
        actionInstallPods = rootView.findViewById(R.id.install_new_pods_install_pods)
        actionNoThanks = rootView.findViewById(R.id.install_new_pod_setup_no_thanks_view)

        // Loading starts off, so all three buttons are usable when the dialog first appears.
        setLoading(false)

        actionClose.setOnClickListener { dismiss() }
        actionNoThanks.setOnClickListener { viewModel.goHome() }

        actionInstallPods.setOnClickListener {
            // If there are unsaved changes, only the discard dialog is shown, and the install is
            // not started.
            if (discardChangesHandler.hasUnsavedChanges) {
                discardChangesHandler.showDiscardChangesDialog()
            } else {
                viewModel.setInstalledPod()
                // The pod is marked as installed and loading is shown before install() runs, so
                // the spinner is visible until a navigation command arrives.
                setLoading(true, true)
                viewModel.install()
            }
        }

        viewModel.navigationCommands.observe(this) {
            // Every navigation command clears the loading state first, whichever branch runs after
            // it.
            setLoading(false, false)
            // The prompt shows over home, so the home destination only closes it
            if (it !is NavigationDestination.HomeDestination) {
                uiDestinationMapper.map(it).navigateSafely(TAG, findNavController())
            } else {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Passed to navigateSafely to identify this dialog as the caller.
         */
        private const val TAG = "CybeRixDialog"
    }
}
