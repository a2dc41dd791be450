/*
 * Declares the use case contract that takes a GetPortReservationRequestDomainModel, imported under
 * the alias PortReservationRequest, and yields a PortForwardingDetailsDomainModel.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain2.PortForwardingDetailsDomainModel
import network.domain2.GetPortReservationRequestDomainModel as PortReservationRequest

abstract class GetPortReservationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<PortReservationRequest, PortForwardingDetailsDomainModel>(coroutineContextProvider)
