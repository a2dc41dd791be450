/*
 * Drives the home logo widget: it runs the partner logo use case through the base class's
 * executor, and each outcome builds a new HomeLogoState through updateState.
 */
package com.galdenix.wifi.presentation.widget.homelogo

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.partner.usecase.GetPartnerRemoteLogoUseCase
import f31.HomeLogoState
import app.tracing.Logger2 as ErrorLogger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class HomeLogoViewModel(
    private val getPartnerRemoteLogoUseCase: GetPartnerRemoteLogoUseCase,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<HomeLogoState, ErrorState>(
    useCaseExecutorProvider, errorLogger, generalExceptionMapper
) {

    override fun initialState() = HomeLogoState()

    /**
     * The request starts when the view is created, and each later call to fetchPartnerRemoteLogo
     * issues another request.
     */
    override fun onViewCreated() {
        fetchPartnerRemoteLogo()
    }

    // A blank logo URL or a failed request falls back to the default logo.
    fun fetchPartnerRemoteLogo() {
        useCaseExecutor.execute(
            useCase = getPartnerRemoteLogoUseCase,
            onSuccess = { value ->
                updateState {
                    // The state is built new rather than copied, so any other HomeLogoState fields
                    // go back to their defaults; an empty or whitespace string is still stored as
                    // partnerUrl.
                    HomeLogoState(
                        shouldShowDefaultLogo = value.isBlank(),
                        partnerUrl = value
                    )
                }
            },
            onError = {
                updateState { lastState ->
                    HomeLogoState(
                        shouldShowDefaultLogo = true,
                        partnerUrl = lastState.partnerUrl
                    )
                }
            }
        )
    }
}
