/*
 * Declares a use case that maps a String input to a DeviceDetailsState.
 */
package com.galdenix.wifi.domain.device.details

import devicedetails.DeviceDetailsState
import com.galdenix.common.domain.base.usecase.UseCase

interface GetDeviceAttributesUseCase : UseCase<String, DeviceDetailsState>
