/*
 * Creates the categories data source from module.categoriesCache, the remote ixriNorService and
 * the module's DeviceGroupMapper, which is passed as deviceGroupMapper. Each source instance also
 * gets its own PeriodApiMapper, built inside invoke with no arguments.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.range.PeriodApiMapper
import com.galdenix.networktraffic.monitoring.datasource.source.IxriNorCategoriesDataSource

internal class IxriNorCategoriesSourceFactory(
    private val module: IxriNorDependencyModule
) : () -> IxriNorCategoriesDataSource {

    override fun invoke() =
        IxriNorCategoriesDataSource(
            cache = module.categoriesCache,
            ixriNorService = module.ixriNorService.value,
            deviceGroupMapper = module.ixriNorCategoryApiToDataMapper.value,
            periodApiMapper = PeriodApiMapper()
        )

}
