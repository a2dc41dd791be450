/*
 * Assembles the details repository from the awareness source, the categories source, the sync
 * repository and two module-held mappers. It also adds a DeviceSource taken from the injected
 * provider at invoke time and a new ClassificationStateMapper. It reads the same ixriNorSource and
 * syncRepository properties as the awareness repositories, and the same categories source as the
 * category-details and summary repositories.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.data.details.repository.IxriNorDetailsDataRepository
import app.empty.ClassificationStateMapper
import javax.inject.Provider as DependencyProvider
import devicesource.DeviceSource

internal class IxriNorDetailsRepositoryFactory(
    private val module: IxriNorDependencyModule,
    private val provider: DependencyProvider<DeviceSource>
) : () -> IxriNorDetailsDataRepository {

    override fun invoke() =
        IxriNorDetailsDataRepository(
            ixriNorSource = module.ixriNorSource,
            ixriNorCategoriesSource = module.ixriNorCategoriesSource,
            syncRepository = module.syncRepository,
            deviceSource = provider.get(),
            ixriNorMapper = module.ixriNorDetailsDataToDomainMapper.value,
            classificationCategoryMapper = module.ixriNorClassificationDomainToPriorityTemplateDataMapper.value,
            classificationStateMapper = ClassificationStateMapper()
        )

}
