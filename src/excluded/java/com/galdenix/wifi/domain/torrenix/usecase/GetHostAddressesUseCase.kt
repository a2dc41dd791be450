/*
 * Declares a use case that maps a GetHostAddressesRequest to a list of HostAddress values.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import hostaddress.GetHostAddressesRequest
import hostaddress.HostAddress
import com.galdenix.common.domain.base.usecase.UseCase

interface GetHostAddressesUseCase : UseCase<GetHostAddressesRequest, List<HostAddress>>
