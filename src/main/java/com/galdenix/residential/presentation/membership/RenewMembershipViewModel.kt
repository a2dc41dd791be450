/*
 * Drives the renew-membership screen: when the view is created it loads the learn-more URLs, maps
 * them to a presentation model and stores them in the view state. User actions either go back,
 * open a given URL, or first fetch support information and then open its privacy or terms URL.
 * Both use case calls send failures to notifyError rather than changing state or navigating.
 */
package com.galdenix.residential.presentation.membership

import app.valranor.contract.ErrorState
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.subscription.usecase.GetSubscriptionLearnMoreUrlsUseCase
import com.galdenix.residential.presentation.membership.mapper.SubscriptionLearnMoreUrlsDomainToPresentationMapper
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import kotlinx.coroutines.CoroutineScope
import support.SupportInformationDomainModel

/**
 * The last three constructor parameters are not kept as properties; they are passed straight to
 * BaseViewModel.
 */
class RenewMembershipViewModel(
    private val getSubscriptionLearnMoreUrlsUseCase: GetSubscriptionLearnMoreUrlsUseCase,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val subscriptionLearnMoreUrlsDomainToPresentationMapper:
    SubscriptionLearnMoreUrlsDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<RenewMembershipViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper,
) {

    override fun initialState(): RenewMembershipViewState = RenewMembershipViewState()

    override fun onViewCreated() {
        fetchLearnMoreUrls()
    }

    private fun fetchLearnMoreUrls() {
        // On success only subscriptionLearnMoreUrls is replaced through copy, so until then the
        // state keeps the default model from initialState.
        getUseCaseExecutor().execute(
            getSubscriptionLearnMoreUrlsUseCase,
            onSuccess = { subscriptionLearnMoreUrls ->
                updateState { state ->
                    state.copy(
                        subscriptionLearnMoreUrls = subscriptionLearnMoreUrlsDomainToPresentationMapper.toPresentation(
                            subscriptionLearnMoreUrls,
                        ),
                    )
                }
            },
            onError = ::notifyError,
        )
    }

    /**
     * Takes a callback so each caller picks which support URL to open; support information is
     * fetched again on every call and never cached in state.
     */
    private fun fetchSupportInformation(
        success: (SupportInformationDomainModel) -> Unit,
    ) {
        // A failure here goes to notifyError, and the caller's success lambda does not run.
        getUseCaseExecutor().execute(
            getSupportInformationUseCase,
            onSuccess = success,
            onError = ::notifyError,
        )
    }

    fun onBackAction() {
        navigateBack()
    }

    /**
     * The URL is opened as given, with no check here.
     */
    fun onMoreAction(url: String) {
        navigate(destination = NavigationDestination.WebDestination(url))
    }

    /**
     * Navigation waits until support information loads, and each call starts a new fetch.
     */
    fun onPrivacyOpenedAction() {
        fetchSupportInformation { supportInformation ->
            navigate(
                destination = NavigationDestination.WebDestination(
                    url = supportInformation.companyPrivacyUrl,
                ),
            )
        }
    }

    /**
     * Same flow as onPrivacyOpenedAction, but opens companyTermsUrl instead.
     */
    fun onTermsAction() {
        fetchSupportInformation { supportInformation ->
            navigate(
                destination = NavigationDestination.WebDestination(
                    url = supportInformation.companyTermsUrl,
                ),
            )
        }
    }
}
