package com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase

import f30.DetectPersonalWellbeingDeviceResult
import zk.UseCase

/**
 * Takes no input; the result tells whether a device was detected.
 */
interface DetectPersonalWellbeingDeviceUseCase : UseCase<Unit, DetectPersonalWellbeingDeviceResult>
