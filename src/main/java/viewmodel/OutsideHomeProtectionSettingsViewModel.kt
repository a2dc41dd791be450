package viewmodel

import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import viewstate.InitialViewState

/**
 * The view model the outside-home protection settings cards share (set-up instructions, invite by e-mail): the
 * cards show their layouts' and their screen's text, so it holds no state beyond the initial one.
 */
class OutsideHomeProtectionSettingsViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState = InitialViewState
}
