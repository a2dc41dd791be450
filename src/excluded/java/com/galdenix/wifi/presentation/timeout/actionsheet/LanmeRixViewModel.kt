package com.galdenix.wifi.presentation.timeout.actionsheet

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import selector.LanmeRixItemPresentationMapper
import lanmerix.LanmeRixViewState

/**
 * Passes no exception mapper to the base class, unlike the other view models in this package.
 */
class LanmeRixViewModel(
    private val lanmeRixItemPresentationMapper: LanmeRixItemPresentationMapper,
    errorLogger: LegacyLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<ViewState, Any>(useCaseExecutorProvider, errorLogger) {

    /**
     * Starts with an empty item list; the injected item mapper is held but not used by any code
     * here.
     */
    override fun initialState(): ViewState {
        return LanmeRixViewState(
            list = emptyList()
        )
    }
}
