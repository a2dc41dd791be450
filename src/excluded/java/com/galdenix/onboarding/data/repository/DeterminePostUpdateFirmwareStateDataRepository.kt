/*
 * Decides what follows a firmware update from the LTE remote state. A failed state lookup yields
 * Skipped. Any other result runs the exit-onboarding routine and then yields Completed.
 */
package com.galdenix.onboarding.data.repository

import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.onboarding.domain.updatefirmware.model.DeterminePostUpdateFirmwareStateResult
import com.galdenix.onboarding.domain.updatefirmware.repository.DeterminePostUpdateFirmwareStateRepository
import com.galdenix.onboarding.data.remote.LteRemoteResult
import com.galdenix.onboarding.data.remote.LteRemoteSource

class DeterminePostUpdateFirmwareStateDataRepository(
    private val lteRemoteSource: LteRemoteSource,
    private val exitOnboardingRoutine: ExitOnboardingRoutine
) : DeterminePostUpdateFirmwareStateRepository {
    override suspend fun determinePostUpdateFirmwareState() =
        if (hasLteNotOnboarded()) {
            DeterminePostUpdateFirmwareStateResult.Skipped
        } else {
            exitOnboardingRoutine.invoke()
            DeterminePostUpdateFirmwareStateResult.Completed
        }

    /**
     * Only a Failure counts as not onboarded; every other LteRemoteResult, whatever it holds,
     * leads to completion.
     */
    private suspend fun hasLteNotOnboarded() =
        lteRemoteSource.getLteRemoteState() is LteRemoteResult.Failure
}
