/*
 * Loads the partner logo through GetPartnerRemoteLogoUseCase when the view is created, and folds
 * the result into a HomeLogoViewState. A non-blank file URL makes the state point at the remote
 * logo. A blank URL, or the other callback given to start, marks the state as using the local
 * resource.
 */
package com.galdenix.common.ui.widget.homelogo

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.widgets.domain.partner.usecase.GetPartnerRemoteLogoUseCase
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import partner.logo.PartnerRemoteLogoDomainModel as LogoData
import app.valranor.contract.ViewState
import home.logo.HomeLogoViewState

class HomeLogoViewModel(
    private val getPartnerRemoteLogoUseCase: GetPartnerRemoteLogoUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    override fun initialState(): ViewState = HomeLogoViewState()

    override fun onViewCreated() {
        // The first callback maps logo data into state. For example, fileUrl "" or "  " gives
        // isLocalResource true and keeps that URL. The other callback only sets isLocalResource
        // and leaves the last partnerUrl in place.
        start(
            getPartnerRemoteLogoUseCase,
            { logoData: LogoData ->
                updateState { lastState ->
                    (lastState as HomeLogoViewState).copy(
                        isLocalResource = logoData.fileUrl.isBlank(),
                        partnerUrl = logoData.fileUrl,
                        isCacheRefreshNeeded = logoData.isCacheRefreshNeeded
                    )
                }
            },
            { updateState { lastState -> (lastState as HomeLogoViewState).copy(isLocalResource = true) } }
        )
    }
}
