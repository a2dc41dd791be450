/*
 * Drives a screen that prefills a network name, password and location name from a fetched set of
 * details, then submits a setup request built from the name and password the user enters. Every
 * state change goes through an updateState copy of SetupPriroVanState, so fields that a copy
 * leaves out keep their last value. The details fetch follows the fragment lifecycle. It starts on
 * create, is cancelled on stop, and starts again on the next start only if it was still running at
 * stop. Submitting disables the action button and clears both error flags until a result or error
 * handler runs.
 */
package com.galdenix.node.onboarding.presentation.setupsecondarynetwork

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import wifi.network.PriroVanDetailsDomainModel
import com.galdenix.wifi.domain.settings.location.usecase.GetFronthaulNetworkDetailsUseCase
import app.wifi.model2.SetupDravaToNetworkResult as SetupPriroVanStateDomainModel
import app.wifi.model2.SetupWifiRequestDomainModel
import com.galdenix.wifi.domain.setupnetwork.usecase.SetupDravaToNetworkUseCase
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedWifiNameDomainException
import com.galdenix.wifi.domain.wifinetwork.exception.DuplicatedWifiPasswordDomainException
import com.galdenix.wifi.domain.wifinetwork.exception.IllegalWifiNetworkRequestDomainException
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import secondarynetworknavigation.PriroVanDestinations
import secondarynetworkstate.SetupPriroVanState

class SetupPriroVanViewModel(
    private val getFronthaulNetworkDetailsUseCase: GetFronthaulNetworkDetailsUseCase,
    private val setupDravaToNetworkUseCase: SetupDravaToNetworkUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SetupPriroVanState, PriroVanDestinations>(
    useCaseExecutorProvider, logger, generalExceptionMapper
) {

    override fun initialState() = SetupPriroVanState()

    /**
     * Handle to the details fetch. It is null after any stop and non-null from each
     * onFragmentCreate until the next stop.
     */
    private var fronthaulDetailsJob: UseCaseExecutor.CancellableJob? = null

    /**
     * Assigned only in onFragmentStop, so after a restart it stays true until the next stop
     * assigns it again.
     */
    private var isFronthaulDetailsFetchCancelled = false

    override fun onFragmentCreate() {
        // Cancel any pending fetch before starting a new one
        fronthaulDetailsJob?.cancel()
        fronthaulDetailsJob = start(
            getFronthaulNetworkDetailsUseCase,
            ::updateDravaToNetworkDetails,
            ::notifyError
        )
    }

    override fun onFragmentStart() {
        // A fetch that the last stop cancelled before it finished is started again, unless a new
        // onFragmentCreate has already started one.
        if (isFronthaulDetailsFetchCancelled && fronthaulDetailsJob == null) onFragmentCreate()
    }

    override fun onFragmentStop() {
        // A fetch still running is marked for the next start; clearing the reference after cancel
        // means that restart has no stale job to cancel.
        isFronthaulDetailsFetchCancelled = fronthaulDetailsJob?.isRunning() == true
        fronthaulDetailsJob?.cancel()
        fronthaulDetailsJob = null
    }

    fun createPriroVan(wifiName: String, password: String) {
        // The button stays disabled until one of the two handlers below enables it again.
        setActionButtonEnabled(false)
        // Both defaults are false, so this clears any name or password error left from an earlier
        // attempt.
        updatePriroVanErrorState()
        // Stores the entered values, replacing any that the details fetch prefilled.
        updateState { lastState ->
            lastState.copy(
                wifiName = wifiName,
                password = password,
            )
        }
        start(
            setupDravaToNetworkUseCase,
            SetupWifiRequestDomainModel(
                ssid = wifiName,
                encryptionKey = password,
            ),
            ::handleCreatePriroVanSuccess,
            ::handleCreatePriroVanError
        )
    }

    /**
     * A result that is not a duplicate or Success only re-enables the button.
     */
    private fun handleCreatePriroVanSuccess(result: SetupPriroVanStateDomainModel) {
        setActionButtonEnabled(true)
        if (result == SetupPriroVanStateDomainModel.DuplicatedWifiName) {
            updatePriroVanErrorState(isNameError = true)
        } else if (result == SetupPriroVanStateDomainModel.DuplicatedWifiPassword) {
            updatePriroVanErrorState(isPasswordError = true)
        } else if (result == SetupPriroVanStateDomainModel.Success) {
            navigate(PriroVanDestinations)
        }
    }

    /**
     * An illegal request is shown as a name error, the same way as a duplicate name. Any other
     * exception goes to the generic notifyError path.
     */
    private fun handleCreatePriroVanError(error: DomainException) {
        setActionButtonEnabled(true)
        if (error is DuplicatedWifiPasswordDomainException) {
            updatePriroVanErrorState(isPasswordError = true)
        } else if (error is DuplicatedWifiNameDomainException
            || error is IllegalWifiNetworkRequestDomainException
        ) {
            updatePriroVanErrorState(isNameError = true)
        } else {
            notifyError(error)
        }
    }

    /**
     * Each call sets both flags, so an omitted argument clears that flag. For example, isNameError
     * = true alone also clears the password error.
     */
    fun updatePriroVanErrorState(
        isNameError: Boolean = false,
        isPasswordError: Boolean = false,
    ) {
        updateState { lastState ->
            lastState.copy(
                wifiNameError = isNameError,
                wifiPasswordError = isPasswordError,
            )
        }
    }

    fun setActionButtonEnabled(isEnabled: Boolean) {
        updateState { lastState ->
            lastState.copy(isActionButtonEnabled = isEnabled)
        }
    }

    /**
     * Callback for the details fetch. A fetch that restarts on onFragmentStart also overwrites any
     * name and password the user typed earlier.
     */
    private fun updateDravaToNetworkDetails(
        fronthaulDetails: PriroVanDetailsDomainModel
    ) {
        updateState { lastState ->
            lastState.copy(
                wifiName = fronthaulDetails.name,
                password = fronthaulDetails.password,
                locationName = fronthaulDetails.locationName,
            )
        }
    }
}
