/*
 * Declares a use case that takes no input and returns a list of nearby devices.
 */
package com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase

import f30.NearbyDevice
import com.galdenix.common.domain.base.usecase.UseCase

interface SearchPersonalWellbeingNearbyDevicesUseCase :
    UseCase<Unit, List<NearbyDevice>>
