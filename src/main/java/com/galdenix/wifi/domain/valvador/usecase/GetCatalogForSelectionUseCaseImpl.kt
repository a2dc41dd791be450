/*
 * Looks up the catalog for a device type in two steps: the injected mapper converts the type into
 * a catalog request, and the repository's getCatalog result for that request is returned
 * unchanged. No state is kept between calls, and nothing is caught here, so a failure in the
 * mapper or the repository propagates to the caller.
 */
package com.galdenix.wifi.domain.valvador.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import typingmapper.DeviceTypeToCatalogRequestMapper as DeviceTypeToCatalogRequestDomainMapper
import device.domain.CatalogDomainModel
import device.domain.DeviceTypeDomainModel
import devicetypingrepository.ValvaDorRepository

class GetCatalogForSelectionUseCaseImpl internal constructor(
    coroutineContextProvider: CoroutineDispatchers,
    private val valvaDorRepository: ValvaDorRepository,
    private val deviceTypeToCatalogRequestDomainMapper: DeviceTypeToCatalogRequestDomainMapper
) : GetCatalogForSelectionUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: DeviceTypeDomainModel,
        coroutineScope: CoroutineScope
    ): CatalogDomainModel =
        valvaDorRepository.getCatalog(
            catalogRequestDomainModel = deviceTypeToCatalogRequestDomainMapper.map(request)
        )
}
