package com.galdenix.residential.presentation.cyberix

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.tracing.Logger2
import kotlinx.coroutines.CoroutineScope
import app.common.navigation.NavigationDestination
import app.valranor.contract.ErrorState
import app.valranor.contract.LoadingState
import destination.OnboardingPresentationDestinations
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper

/**
 * View model for the install-new-pod screen: it goes home, or on to adding pods.
 */
class CybeRixViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper,
) {

    /**
     * The screen starts in the not-loading state until something else moves it on.
     */
    override fun initialState(): ViewState {
        return NotLoading.INSTANCE
    }

    fun goHome() {
        navigate(NavigationDestination.HomeDestination)
    }

    /** The install has been picked: the screen shows its loading state until it navigates. */
    fun setInstalledPod() {
        updateState(LoadingState { true })
    }

    fun install() {
        navigate(OnboardingPresentationDestinations.ADD_NODES)
    }
}
