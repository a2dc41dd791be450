/*
 * Declares a use case that takes an AddHostAddressRequest and yields a list of HostAddress values.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import hostaddress.AddHostAddressRequest
import hostaddress.HostAddress
import com.galdenix.common.domain.base.usecase.UseCase

interface AddHostAddressUseCase : UseCase<AddHostAddressRequest, List<HostAddress>>
