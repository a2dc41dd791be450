/*
 * Loads the user's preferences for which home sections are visible into view state, and saves
 * edited ones back. onViewCreated runs the get use case and puts each domain item, mapped to
 * presentation form, into the state. onSaveAction maps each presentation item to domain form and
 * runs the save use case, then navigates back on success. Both paths set isDataLoading before the
 * call. A successful load clears it, and the shared error handler clears it and passes the
 * exception on to notifyError.
 */
package com.galdenix.residential.presentation.home

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.home.usecase.GetHomeLayoutUserPreferenceUseCase
import com.galdenix.residential.domain.home.usecase.SaveHomeLayoutUserPreferenceUseCase
import home.domainmodel.SectionVisibility
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.layout.LayoutVisibility
import app.logging.legacy.LegacyLogger
import security.mapping.SecurityItemDomainMapper
import security.mapping.SecurityItemMapper
import app.defaults2.PersonalizeHomeViewState

class PersonalizeHomeViewModel(
        private val getHomeLayoutUserPreferenceUseCase: GetHomeLayoutUserPreferenceUseCase,
        private val saveHomeLayoutUserPreferenceUseCase: SaveHomeLayoutUserPreferenceUseCase,
        private val homeFeatureUserPreferencePresentationMapper: SecurityItemMapper,
        private val homeFeatureUserPreferenceDomainMapper: SecurityItemDomainMapper,
        generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
        useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
        errorLogger: LegacyLogger)
    : BaseViewModel<PersonalizeHomeViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): PersonalizeHomeViewState {
        return PersonalizeHomeViewState()
    }

    override fun onViewCreated() {
        updateState { it.copy(isDataLoading = true) }
        // The get use case runs with no input. Its result goes to
        // renderHomeFeaturesUserPreferences, and a DomainException failure goes to
        // stopLoadingAndNotifyError.
        useCaseExecutor.execute(
                getHomeLayoutUserPreferenceUseCase,
                ::renderHomeFeaturesUserPreferences,
                ::stopLoadingAndNotifyError)
    }

    fun onSaveAction(homeFeatureUserPreferences: List<LayoutVisibility>) {
        updateState { it.copy(isDataLoading = true) }
        // On success only navigateBack is called, so isDataLoading stays true. An empty input list
        // reaches the save use case as an empty list.
        useCaseExecutor.execute(
                saveHomeLayoutUserPreferenceUseCase,
                homeFeatureUserPreferences.map { homeFeatureUserPreferenceDomainMapper.toDomain(it) },
                { navigateBack() },
                ::stopLoadingAndNotifyError)
    }

    private fun renderHomeFeaturesUserPreferences(homeFeatureUserPreferences: List<SectionVisibility>) {
        updateState { lastState ->
            lastState.copy(
                    isDataLoading = false,
                    homeFeatureUserPreferences = homeFeatureUserPreferences.map { homeFeatureUserPreferencePresentationMapper.toPresentation(it) })
        }
    }

    private fun stopLoadingAndNotifyError(exception: DomainException) {
        // The loading flag is cleared before the error is reported, so the state no longer shows
        // loading when notifyError runs.
        updateState { it.copy(isDataLoading = false) }
        notifyError(exception)
    }
}
