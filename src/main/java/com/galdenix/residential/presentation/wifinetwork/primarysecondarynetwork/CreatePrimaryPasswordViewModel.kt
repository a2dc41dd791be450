/*
 * Declares a view model whose state starts as the shared NotLoading instance and which adds no
 * behaviour of its own, so all it does comes from BaseViewModel. Its constructor passes only the
 * executor provider and the exception mapper up.
 */
package com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope

class CreatePrimaryPasswordViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    generalExceptionMapper,
) {
    override fun initialState(): ViewState = NotLoading.INSTANCE
}
