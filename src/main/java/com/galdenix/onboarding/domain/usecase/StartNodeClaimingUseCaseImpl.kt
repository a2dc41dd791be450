/*
 * Starts node claiming on the repository, then runs two concurrent tasks in one coroutine scope
 * until that scope ends. One task drains the Bluetooth connection flow and reports a
 * BluetoothDomainException as a BluetoothFailure outcome. The other polls the claiming result and
 * maps each non-null result to a Success or Failure outcome for the callback. The poll loop never
 * exits by itself, so the call returns only through cancellation or an exception.
 */
package com.galdenix.onboarding.domain.usecase

import onboarding.claim.NodeClaimingOutcome
import onboarding.claim.NodeClaimingResult
import com.galdenix.onboarding.domain.exception.BluetoothDomainException
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import mapper.ClaimNodeResponseToNodeClaimingResponseMapper
import repository.NodeOnboardingRepository

internal class StartNodeClaimingUseCaseImpl constructor(
    private val jalneZoRepository: NodeOnboardingRepository,
    private val claimNodeResponseToNodeClaimingResponseMapper: ClaimNodeResponseToNodeClaimingResponseMapper,
    coroutineContextProvider: CoroutineDispatchers
) : StartNodeClaimingUseCase(coroutineContextProvider) {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun executeContinuously(
        parameters: Unit,
        callback: (NodeClaimingOutcome) -> Unit
    ) {
        // Claiming is started before either task runs, so both tasks observe an operation already
        // in progress.
        jalneZoRepository.startNodeClaiming()
        coroutineScope {
            // If either task throws anything other than a caught BluetoothDomainException,
            // coroutineScope cancels the sibling and rethrows.
            awaitAll(
                async {
                    try {
                        // The collected values are discarded; only the flow's failure is acted on
                        // here.
                        jalneZoRepository.observeBluetoothConnection().collect()
                    } catch (bluetoothDomainException: BluetoothDomainException) {
                        // After reporting, this task completes normally while polling keeps
                        // running.
                        callback(NodeClaimingOutcome.BluetoothFailure(bluetoothDomainException))
                    }
                },
                async {
                    // Polls the claiming result until the scope is cancelled
                    var nodeClaimingResult = jalneZoRepository.getNodeClaimingResult()
                    // A null result is skipped; a non-null result is reported again on every pass
                    // for as long as the repository keeps returning it.
                    while (true) {
                        (nodeClaimingResult)?.let { result: NodeClaimingResult ->
                            callback(
                                when (result) {
                                    is NodeClaimingResult.Success ->
                                        NodeClaimingOutcome.Success(
                                            nodeClaimedDomainModel = NodeClaimingOutcome.NodeClaimedDomainModel(result.nodeId),
                                            allNodes = result.allNodes.map { nodeId ->
                                                NodeClaimingOutcome.NodeClaimedDomainModel(
                                                    nodeId
                                                )
                                            }
                                        )

                                    is NodeClaimingResult.Failure ->
                                        NodeClaimingOutcome.Failure(
                                            nodeId = result.nodeId,
                                            nodeClaimingException = result.nodeClaimingException,
                                            contactSupport = result.contactSupport
                                        )
                                }
                            )
                        }
                        // This suspension is where cancellation of the polling task takes effect,
                        // giving at most about five polls per second.
                        delay(CHECK_CLAIMING_RESULT_DELAY_MILLIS)
                        nodeClaimingResult = jalneZoRepository.getNodeClaimingResult()
                    }
                }
            )
        }
    }

    private companion object {
        const val CHECK_CLAIMING_RESULT_DELAY_MILLIS = 200L
    }
}
