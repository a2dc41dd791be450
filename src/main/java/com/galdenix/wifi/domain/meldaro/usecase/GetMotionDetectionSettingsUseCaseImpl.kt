/*
 * Reads the motion detection settings from MeldaRoRepository and the current location from
 * LocationSetupRepository. It hands both results through zip2 to one combiner lambda, which builds
 * a MotionDetectionSettingsWithLocation. Only the location's serviceLevelStatus is used, and it
 * becomes the isBasicMode flag. The Unit request and the scope parameter are ignored.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.MotionDetectionSettingsDomainModel as MotionDetectionSettingsWithLocation
import locationsetup.LocationSetupRepository
import com.galdenix.common.domain.base.extension.zip2
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import kotlinx.coroutines.CoroutineScope
import motionrepository.MeldaRoRepository
import kotlin.NoWhenBranchMatchedException

/**
 * The concrete settings use case: executeInBackground takes Unit and returns the combined settings
 * model.
 */
class GetMotionDetectionSettingsUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    private val locationSetupRepository: LocationSetupRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetMotionDetectionSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): MotionDetectionSettingsWithLocation {
        // Combines the motion detection settings with the current location's service level
        return coroutineContextProvider.zip2(
            { meldaRoRepository.getMotionDetectionSettings() },
            { locationSetupRepository.currentLocation() }) { motionDetectionSettings, currentLocation ->
            MotionDetectionSettingsWithLocation(
                meldaRoDetectionSettings = motionDetectionSettings,
                isBasicMode = when (currentLocation.serviceLevelStatus) {
                    ServiceLevelStatus.FULL -> false
                    ServiceLevelStatus.BASIC -> true
                    ServiceLevelStatus.NONE -> true
                }
            )
        }
    }
}
