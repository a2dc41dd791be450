/*
 * Runs a timeout card screen: it reads the basic-mode and first-time-experience flags when the
 * fragment starts, loads the zone timeout state, and starts, modifies or clears a timeout through
 * use cases. Fetched domain state goes through TimeoutCardStateMapper and is merged into the view
 * state with updateState. The success callbacks for start, modify and clear leave the view state
 * untouched, so the card changes only through a fetch result or an error. Until the start-up reads
 * answer, isBasicMode is false and the first-time flag is true, so startTimeout and
 * disableTimeoutFtux act on those defaults.
 */
package com.galdenix.wifi.presentation.timeout.card

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import com.galdenix.wifi.domain.timeout.usecase.ClearZoneTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.GetIsTimeoutFirstTimeExperienceUseCase
import com.galdenix.wifi.domain.timeout.usecase.GetZoneTimeoutStateUseCase
import com.galdenix.wifi.domain.timeout.usecase.ModifyZoneTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.SetIsTimeoutFirstTimeExperienceUseCase
import com.galdenix.wifi.domain.timeout.usecase.StartZoneTimeoutUseCase
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as ValraNorLogger
import devices2.NetworkId as NetworkAccessIdDomainModel
import networkaccess.mapping.NetworkAccessModeMapper as NetworkAccessIdPresentationToDomainMapper
import app.domain.repository.CancellableTask
import app.timeout.ModifyTimeoutRequestDomainModel as ModifyTimeoutRequestModel
import app.presentation.timeout.TimeoutCardViewState
import timeoutnavigation.BasicModeWarning
import timeoutnavigation.TimeoutUserSettings

class TimeoutCardViewModel(
    private val getZoneTimeoutStateUseCase: GetZoneTimeoutStateUseCase,
    private val startZoneTimeoutUseCase: StartZoneTimeoutUseCase,
    private val clearZoneTimeoutUseCase: ClearZoneTimeoutUseCase,
    private val modifyZoneTimeoutUseCase: ModifyZoneTimeoutUseCase,
    private val timeoutCardDomainToPresentationMapper: TimeoutCardStateMapper,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    private val networkAccessIdPresentationToDomainMapper: NetworkAccessIdPresentationToDomainMapper,
    private val setIsTimeoutFirstTimeExperienceUseCase: SetIsTimeoutFirstTimeExperienceUseCase,
    private val getIsTimeoutFirstTimeExperienceUseCase: GetIsTimeoutFirstTimeExperienceUseCase,
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: ValraNorLogger
) : BaseViewModel<TimeoutCardViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Handle of the running state fetch, so that a new fetch or a fragment stop cancels it and
     * only one fetch runs at a time.
     */
    private var timeoutStateJob: CancellableTask? = null
    /**
     * Cached copy of the stored first-time-experience flag; it stays true until the read in
     * onFragmentStart succeeds.
     */
    private var isTimeoutFirstTimeUserExperienceEnabled: Boolean = true

    override fun initialState(): TimeoutCardViewState =
        TimeoutCardViewState(
            timeoutState = TimeoutCardState.FirstTimeUserExperience(),
            isLoading = false,
            isEnabled = true,
            isBasicMode = false
        )

    override fun onFragmentStart() {
        // Copies only isBasicMode into the last state, so this read does not overwrite timeout
        // data that a fetch may have set already.
        start(
            getIsBasicModeUseCase,
            onSuccess = { isBasicMode ->
                updateState { lastState ->
                    lastState.copy(isBasicMode = isBasicMode)
                }
            }
        )
        // Failures go straight to notifyError without handleError, because no loading indicator
        // was raised for this read.
        start(
            getIsTimeoutFirstTimeExperienceUseCase,
            onSuccess = {
                isTimeoutFirstTimeUserExperienceEnabled = it
            },
            onError = ::notifyError
        )
    }

    override fun onFragmentStop() {
        timeoutStateJob?.cancel()
        timeoutStateJob = null
    }

    fun fetchCurrentTimeoutState() {
        // Cancels any earlier fetch before it is replaced, so two results never race into the
        // state.
        timeoutStateJob?.cancel()

        timeoutStateJob = start(
            getZoneTimeoutStateUseCase,
            NetworkAccessIdDomainModel.NetworkAccessIdDomainModelInstance,
            onSuccess = { zoneTimeoutStateDomainModel ->

                val mappedState = timeoutCardDomainToPresentationMapper
                    .toPresentation(TimeoutCardStateMapper.MapperInput(zoneTimeoutStateDomainModel))

                if (mappedState is TimeoutCardState.Active) {
                    // Rebuilds the active state with millisUntilFinished set to the full timeout,
                    // so the countdown starts from its whole length: a 600000 ms timeout shows
                    // 600000 ms left. isEnabled is not touched on this branch and keeps its last
                    // value.
                    val updatedState = TimeoutCardState.Active(
                        timeoutInMilliseconds = mappedState.timeoutInMilliseconds,
                        mappedState.deviceCount,
                        mappedState.people,
                        millisUntilFinished = mappedState.timeoutInMilliseconds,
                        isBasicMode = mappedState.isBasicMode
                    )

                    updateState { lastState ->
                        lastState.copy(timeoutState = updatedState, isLoading = false)
                    }
                } else {

                    // In basic mode the card is disabled, since isEnabled is the negation of the
                    // mapped isBasicMode.
                    updateState { lastState ->
                        lastState.copy(
                            timeoutState = mappedState,
                            isLoading = false,
                            isEnabled = !mappedState.isBasicMode
                        )
                    }
                }
            },

            onError = ::handleError
        )
    }

    fun startTimeout(networkAccessId: NetworkAccessIdPresentationModel) {
        // Reads basic mode from the current view state, which is set by the read in
        // onFragmentStart.
        if (!currentViewState().isBasicMode) {
            // Loading stays true after success; only handleError or a later fetch result clears
            // it.
            updateLoadingIndicator(true)
            start(
                startZoneTimeoutUseCase,
                networkAccessIdPresentationToDomainMapper.toDomain(networkAccessId),
                onSuccess = {},
                onError = ::handleError
            )
        } else {
            navigate(
                BasicModeWarning
            )
        }
    }

    fun modifyTimeout(
        networkAccessId: NetworkAccessIdPresentationModel,
        modifier: TimeoutSettingsModifier,
        activeState: TimeoutCardState.Active
    ) {
        val domainNetworkAccessId = networkAccessIdPresentationToDomainMapper.toDomain(networkAccessId)
        // Sends the full configured timeout as the duration, not the time left on the countdown.
        val timeout = activeState.timeoutInMilliseconds
        val modifyTimeoutRequestModel = ModifyTimeoutRequestModel(
            networkAccessId = domainNetworkAccessId,
            durationInMilliseconds = timeout,
            timeoutSettingsModifier = modifier
        )
        // Unlike startTimeout and clearTimeout, no loading indicator is raised here, so
        // handleError only resets a flag that was already false.
        start(
            modifyZoneTimeoutUseCase,
            modifyTimeoutRequestModel,
            onSuccess = {},
            onError = ::handleError
        )
    }

    fun clearTimeout(networkAccessId: NetworkAccessIdPresentationModel) {
        updateLoadingIndicator(true)
        start(
            clearZoneTimeoutUseCase,
            networkAccessIdPresentationToDomainMapper.toDomain(networkAccessId),
            onSuccess = {},
            onError = ::handleError
        )
    }

    fun disableTimeoutFtux(networkAccessId: NetworkAccessIdPresentationModel) {
        // Writes false only while the cached flag is true; the field is not changed on success, so
        // a later call writes false again.
        if (isTimeoutFirstTimeUserExperienceEnabled) {
            start(
                setIsTimeoutFirstTimeExperienceUseCase,
                false,
                onSuccess = {},
                onError = ::notifyError
            )
        }
        // Navigation happens at once and does not wait for the flag write above to finish.
        if (!currentViewState().isBasicMode) {
            navigate(
                TimeoutUserSettings(networkAccessId)
            )
        } else {
            navigate(
                BasicModeWarning
            )
        }
    }

    private fun updateLoadingIndicator(isLoading: Boolean) {
        updateState { lastState ->
            lastState.copy(isLoading = isLoading)
        }
    }

    /**
     * Clears loading before reporting, so a failed start or clear does not leave the spinner on;
     * the domain error is mapped to a presentation error first.
     */
    private fun handleError(e: DomainException) {
        updateLoadingIndicator(false)
        notifyError(generalDomainToPresentationExceptionMapper.toPresentation(e))
    }

}
