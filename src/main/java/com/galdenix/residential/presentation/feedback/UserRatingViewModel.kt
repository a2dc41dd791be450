package com.galdenix.residential.presentation.feedback

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import dialog.DeprecatedNavigationDialogCommand

/**
 * Has no use cases; it supplies a non-loading initial state and hands a tapped rating back to the card.
 */
class UserRatingViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger, generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState {
        return NotLoading.INSTANCE
    }

    /** The tapped rating goes back to the card, which hands it to the hosting screen. */
    fun onUserRatingClicked(rating: Int) = notify(DeprecatedNavigationDialogCommand(rating))

}
