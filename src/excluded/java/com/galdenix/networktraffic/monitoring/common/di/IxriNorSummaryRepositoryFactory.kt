/*
 * Builds the summary repository from the categories source and the awareness source, both read as
 * plain module properties. The category-to-summary mapper is unwrapped from its module holder with
 * `.value`.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.data.trafficsummary.repository.IxriNorSummaryDataRepository

internal class IxriNorSummaryRepositoryFactory(
    private val module: IxriNorDependencyModule
) : () -> IxriNorSummaryDataRepository {

    override fun invoke() =
        IxriNorSummaryDataRepository(
            ixriNorCategoriesSource = module.ixriNorCategoriesSource,
            ixriNorSource = module.ixriNorSource,
            categoryToSummaryDataToDomainMapper = module.ixriNorCategoryToSummaryDataToDomainMapper.value
        )

}
