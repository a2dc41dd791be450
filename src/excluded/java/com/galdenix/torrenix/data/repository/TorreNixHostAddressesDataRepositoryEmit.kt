/*
 * Builds a host-address model from a request and emits it: the repository's current host
 * addresses, the approved device configs and the request's data context go through the mapper, and
 * the result goes to the collector.
 */
package com.galdenix.torrenix.data.repository

import torrenix.HostAddressesRequestDomainModel
import kotlinx.coroutines.flow.FlowCollector
import torrenix.mapping2.NetworkSecurityDomainMapper

internal suspend fun TorreNixHostAddressesDataRepository.emitTorreNixHostAddress(
    flowCollector: FlowCollector<HostAddressesDomainModel>,
    domainModel: HostAddressesRequestDomainModel
) = flowCollector.emit(
    value = hostAddressesDataToDomainMapper(
        NetworkSecurityDomainMapper.HostAddressMapperInput(
            currentList = hostAddresses(domainModel)?.let { hostAddresses ->
                hostAddresses
            }.orEmpty(),
            deviceData = approvedDevicesConfigsOrEmpty(domainModel),
            model = domainModel.dataContext
        )
    )
)
