/*
 * Wires the category-details repository from several parts: the module's categories source, the
 * details and request mappers held by the module, a DeviceSource taken from the injected
 * javax.inject.Provider, and a new ClassificationStateMapper. The provider is queried only inside
 * invoke, so the DeviceSource is resolved when each repository is created rather than when this
 * factory is constructed.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.data.trafficdetails.repository.IxriNorCategoryDetailsDataRepository
import app.empty.ClassificationStateMapper
import javax.inject.Provider as DependencyProvider
import devicesource.DeviceSource

internal class IxriNorCategoryDetailsRepositoryFactory(
    private val module: IxriNorDependencyModule,
    private val provider: DependencyProvider<DeviceSource>
) : () -> IxriNorCategoryDetailsDataRepository {

    override fun invoke() =
        IxriNorCategoryDetailsDataRepository(
            ixriNorCategoriesSource = module.ixriNorCategoriesSource,
            deviceSource = provider.get(),
            monitoringCategoryDetailsDataToDomainMapper = module.ixriNorCategoryDetailsDataToDomainMapper.value,
            monitoringCategoryIdsRequestDataMapper = module.ixriNorClassificationDomainToDataMapper.value,
            classificationStateMapper = ClassificationStateMapper()
        )

}
