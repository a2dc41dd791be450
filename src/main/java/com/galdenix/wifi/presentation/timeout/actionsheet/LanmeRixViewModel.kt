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
) : BaseViewModel<LanmeRixViewState, LanmeRixItem>(useCaseExecutorProvider, errorLogger) {

    /**
     * Starts with an empty item list; the injected item mapper fills it in initialize.
     */
    override fun initialState(): LanmeRixViewState {
        return LanmeRixViewState(
            actions = emptyList()
        )
    }

    /**
     * Shows the rows the sheet's arguments call for: isTimeoutSet true sets a new timeout, false
     * modifies a running one; isFreezeIndefinitelySet offers freezing with no end.
     */
    fun initialize(isTimeoutSet: Boolean, isFreezeIndefinitelySet: Boolean) {
        updateState(
            LanmeRixViewState(
                actions = lanmeRixItemPresentationMapper.map(isTimeoutSet, isFreezeIndefinitelySet)
            )
        )
    }
}
