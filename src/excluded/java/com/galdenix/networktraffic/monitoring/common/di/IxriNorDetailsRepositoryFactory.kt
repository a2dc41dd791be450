package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.data.details.repository.IxriNorDetailsDataRepository
import app.empty.ClassificationStateMapper
import provider.DependencyProvider

/**
 * Shares the monitoring, categories and sync sources with the other repositories, and resolves the
 * device source from the external provider by type. A new ClassificationStateMapper is built on
 * each invoke.
 */
internal class IxriNorDetailsRepositoryFactory(
    private val module: IxriNorDependencyModule,
    private val provider: DependencyProvider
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
