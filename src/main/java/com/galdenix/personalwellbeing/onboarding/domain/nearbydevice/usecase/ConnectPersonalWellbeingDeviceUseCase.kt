/*
 * Connect use case that takes a device identifier and returns nothing.
 */
package com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface ConnectPersonalWellbeingDeviceUseCase : UseCase<String, Unit>
