/*
 * Runs the write-configuration-with-PIN use case for a node and turns its stream of pairing states
 * into WriteConfigurationState callbacks. It keeps one run at a time: each execute cancels the
 * previous handle before storing the new one. Terminal outcomes reset the handle to the no-op
 * object. Failures share one throwable-to-state mapping, whether they arrive as a Failure pairing
 * state or through onError.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration

import app.domain.repository.Cancellable
import app.node.domain.NodeConfiguration
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.onboarding.domain.exception.BluetoothDomainException
import com.galdenix.onboarding.domain.usecase.WriteNodeConfigurationWithPinUseCase
import onboarding.claim.PairingPinState

class WriteAdvancedNodeConfigurationExecutor(
    private val writeNodeConfigurationWithPinUseCase: WriteNodeConfigurationWithPinUseCase,
) {

    /**
     * Handle of the run in flight. The no-op default lets cancelExecution be called before any
     * execute without a null check.
     */
    private var pendingExecution: Cancellable = NoOpCancellable

    /**
     * Maps a failure to the state reported to the callback.
     */
    private fun mapErrorToState(throwable: Throwable): WriteConfigurationState {
        return when (throwable) {
            is BluetoothDomainException -> {
                when (throwable.errorCode) {
                    // A Bluetooth failure with code 104 becomes Cancelled and any other code
                    // becomes Idle, so only non-Bluetooth errors are reported as Failed.
                    104 -> WriteConfigurationState.Cancelled
                    else -> WriteConfigurationState.Idle
                }
            }
            else -> WriteConfigurationState.Failed
        }
    }

    fun cancelExecution() {
        pendingExecution.cancel()
        pendingExecution = NoOpCancellable
    }

    /**
     * Executes [WriteNodeConfigurationWithPinUseCase] which performs the actual connection and communication with
     * BLE node before actual configuration is set over it.
     *
     * [callback] notifies about state of configuration execution.
     */
    fun execute(
        nodeConfiguration: NodeConfiguration,
        useCaseExecutor: UseCaseExecutor,
        callback: (WriteConfigurationState) -> Unit,
    ) {
        fun onFailure(throwable: Throwable) {
            callback(mapErrorToState(throwable))
        }

        // Drops any earlier run before a new one is started and stored.
        cancelExecution()
        pendingExecution = useCaseExecutor.execute(
            useCase = writeNodeConfigurationWithPinUseCase,
            value = nodeConfiguration,
            onSuccess = { connectionState ->
                when (connectionState) {
                    is PairingPinState.Failure -> {
                        onFailure(connectionState.throwable)
                        // Cancelled after the callback, so the run ends only once its outcome has
                        // been delivered.
                        cancelExecution()
                    }
                    is PairingPinState.PinRequested -> {
                        // A PIN request is not terminal, so the run stays open for later states.
                        callback(WriteConfigurationState.NewPinGenerated(connectionState.pin))
                    }
                    is PairingPinState.Success -> {
                        callback(WriteConfigurationState.Success)
                        // Success is terminal, so the handle is cleared just like on a Failure
                        // state.
                        cancelExecution()
                    }
                    else -> { // other states need no action
                    }
                }
            },
            onError = { exception ->
                onFailure(exception)
            }
        )
    }

    object NoOpCancellable : Cancellable {
        override fun cancel() = Unit
    }
}
