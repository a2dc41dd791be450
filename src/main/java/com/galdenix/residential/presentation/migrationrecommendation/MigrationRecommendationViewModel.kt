/*
 * Loads the retail-to-business migration information and exposes its deep-link URL in the view
 * state, while declining navigates home. The use case result goes through BaseViewModel's start
 * into fetchMigrationInformation, which changes state only for the Enabled case. Errors go to
 * notifyError.
 */
package com.galdenix.residential.presentation.migrationrecommendation

import app.common.navigation.NavigationDestination
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import business.migration.RetailToBusinessMigrationState
import com.galdenix.wifi.domain.migration.usecase.GetRetailToBusinessMigrationUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.migration.MigrationRecommendationViewState
import app.tracing.Logger2

class MigrationRecommendationViewModel(
    private val getRetailToBusinessMigrationUseCase: GetRetailToBusinessMigrationUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<MigrationRecommendationViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {
    override fun initialState() = MigrationRecommendationViewState()

    /**
     * Must be called to trigger loading; until the use case succeeds, the state stays as
     * initialState built it.
     */
    fun onStarted() {
        start(getRetailToBusinessMigrationUseCase, ::fetchMigrationInformation, ::notifyError)
    }

    /** Declining the recommendation keeps the user on home. */
    fun onDeclined() {
        navigate(NavigationDestination.HomeDestination)
    }

    private fun fetchMigrationInformation(migrationInformation: RetailToBusinessMigrationState) {
        // Any state other than Enabled leaves the view state untouched, so a URL set earlier is
        // kept.
        if (migrationInformation is RetailToBusinessMigrationState.Enabled) {
            updateState { lastState ->
                lastState.copy(deepLinkUrl = migrationInformation.businessDownloadDeepLinkUrl)
            }
        }
    }
}
