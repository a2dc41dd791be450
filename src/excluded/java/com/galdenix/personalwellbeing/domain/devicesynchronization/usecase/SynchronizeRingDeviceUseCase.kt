/*
 * Contract for a use case that takes no input and reports RingDeviceSynchronizationState values.
 */
package com.galdenix.personalwellbeing.domain.devicesynchronization.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.personalwellbeing.domain.devicesynchronization.model.RingDeviceSynchronizationState

interface SynchronizeRingDeviceUseCase : UseCase<Unit, RingDeviceSynchronizationState>
