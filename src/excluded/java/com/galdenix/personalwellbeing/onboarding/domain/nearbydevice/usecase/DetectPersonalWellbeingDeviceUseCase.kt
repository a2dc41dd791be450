/*
 * Declares the device detection use case, which takes no input and yields a detection result.
 */
package com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase

import f30.DetectPersonalWellbeingDeviceDomainModel as DetectPersonalWellbeingDeviceResult
import com.galdenix.common.domain.base.usecase.UseCase

interface DetectPersonalWellbeingDeviceUseCase : UseCase<Unit, DetectPersonalWellbeingDeviceResult>
