/*
 * Loads the current network mode for display and writes one of two fixed modes when the user picks
 * one. fetchNetworkMode runs from onViewCreated. It first sets the loading flag and keeps the last
 * shown mode, then hands the result to updateNetworkModeUiData, which maps the domain value to a
 * presentation input and clears the flag. Both select methods run the update use case and navigate
 * to Done on success. Every failure goes through handleError.
 */
package com.galdenix.wifi.presentation.settings.networkmode

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import model.NetworkMode as NetworkModeSelection
import network.domain2.NetworkModeType as NetworkModeTypeDomainModel
import com.galdenix.wifi.domain.advancedsettings.usecase.GetNetworkModeUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.UpdateNetworkModeUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.settings2.NetworkModeInput
import network.mapping.NetworkModeMapper
import networkmodenavigation.NetworkModeNavigation
import networkmode.ui.NetworkModeViewState

class NetworkModeViewModel(
    private val updateNetworkModeUseCase: UpdateNetworkModeUseCase,
    private val getNetworkModeUseCase: GetNetworkModeUseCase,
    private val networkModeDomainToPresentationMapper: NetworkModeMapper,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger
) {
    /**
     * Loading starts as true with an unknown mode, so the view has no real mode to show until the
     * first fetch succeeds.
     */
    override fun initialState() = NetworkModeViewState(
        isDataLoading = true,
        networkingMode = NetworkModeInput.UnknownMode
    )

    override fun onViewCreated() {
        fetchNetworkMode()
    }

    fun fetchNetworkMode() {
        // The previously shown mode is kept while loading, so a repeated fetch does not blank it.
        // The cast holds because every state this class creates is a NetworkModeViewState.
        updateState { lastState ->
            NetworkModeViewState(
                isDataLoading = true,
                networkingMode = (lastState as NetworkModeViewState).networkingMode
            )
        }
        getUseCaseExecutor().execute(
            useCase = getNetworkModeUseCase,
            onSuccess = ::updateNetworkModeUiData,
            onError = ::handleError
        )
    }

    /**
     * Navigation to Done happens only after the update succeeds. On failure, no navigation takes
     * place and the mapped error is sent instead.
     */
    fun selectPrimaryNetworkMode() {
        getUseCaseExecutor().execute(
            useCase = updateNetworkModeUseCase,
            value = NetworkModeSelection.PrimaryMode,
            onSuccess = { navigate(NetworkModeNavigation.Done) },
            onError = ::handleError
        )
    }

    fun selectAlternateNetworkMode() {
        getUseCaseExecutor().execute(
            useCase = updateNetworkModeUseCase,
            value = NetworkModeSelection.AlternateMode,
            onSuccess = { navigate(NetworkModeNavigation.Done) },
            onError = ::handleError
        )
    }

    private fun updateNetworkModeUiData(networkMode: NetworkModeTypeDomainModel) {
        val mode = networkModeDomainToPresentationMapper.toPresentation(networkMode)
        updateState {
            NetworkModeViewState(
                isDataLoading = false,
                networkingMode = mode
            )
        }
    }

    /**
     * The fetch and both updates share this method, so every domain failure reaches the view
     * through the same mapper.
     */
    private fun handleError(e: DomainException) {
        notifyError(generalDomainToPresentationExceptionMapper.toPresentation(e))
    }
}
