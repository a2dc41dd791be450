/*
 * Runs a migration recommendation dialog from its view model: once the view exists, it subscribes
 * to view state and navigation commands, binds the close and install-now buttons, then tells the
 * view model it started. Each new state rebinds the install-now handler, and close reports a
 * decline. Navigation commands other than home are mapped to UI destinations and followed from
 * this dialog's nav controller.
 */
package com.galdenix.residential.ui.migrationrecommendation

import android.view.View
import androidx.fragment.app.viewModels
import residential.ui.callbacks.MigrationRecommendationClickListener
import com.galdenix.residential.presentation.migrationrecommendation.MigrationRecommendationViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.navigation.NavigationDestination
import app.common.navigation.PresentationDestination
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.common.destination.DestinationMapper
import app.common.destination.navigateSafely
import app.migration.MigrationRecommendationViewState

@AndroidEntryPoint
class MigrationRecommendationDialog : Hilt_MigrationRecommendationDialog() {

    @Inject
    lateinit var uiDestinationMapper: DestinationMapper

    val viewModel: MigrationRecommendationViewModel by viewModels()

    private lateinit var actionClose: View
    private lateinit var actionInstallNow: View

    override fun onDialogViewCreated(rootView: View) {
        viewModel.viewState.observe(this) { updateState(it) }
        viewModel.navigationCommands.observe(this) { presentationDestination -> navigateTo(presentationDestination) }

        actionClose = rootView.findViewById(R.id.migration_recommendation_close)
        actionInstallNow = rootView.findViewById(R.id.migration_recommendation_install_now)

        setLoading(false)

        actionClose.setOnClickListener {
            viewModel.onDeclined()
        }

        // Called last, after views and listeners are bound, so any state or command it triggers
        // finds them ready.
        viewModel.onStarted()
    }

    private fun updateState(state: MigrationRecommendationViewState) {
        // The listener is replaced on every state, so a click always acts on the latest state
        // received.
        actionInstallNow.setOnClickListener(MigrationRecommendationClickListener(this, state))
    }

    private fun navigateTo(destination: PresentationDestination) {
        // Loading is cleared before any destination is handled, including home, where nothing else
        // happens.
        setLoading(false, false)

        when (destination) {
            is NavigationDestination.HomeDestination -> { /* Do Nothing */
            }
            else -> {
                uiDestinationMapper.map(destination).navigateSafely(
                    MigrationRecommendationDialog::class.java.simpleName,
                    findNavController()
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
