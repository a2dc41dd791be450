/*
 * Contract that takes an AddHostAddressRequest and returns a list of HostAddress values.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import jw0.AddHostAddressRequest
import jw0.HostAddress
import com.galdenix.common.domain.base.usecase.UseCase

interface RemoveHostAddressUseCase : UseCase<AddHostAddressRequest, List<HostAddress>>
