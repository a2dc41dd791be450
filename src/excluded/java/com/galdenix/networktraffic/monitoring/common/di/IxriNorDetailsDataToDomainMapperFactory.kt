/*
 * Builds the details IxriNorMapper, passing the category mapper held in
 * module.monitoringDetailsCategoryDataToDomainMapper as its networkTrafficCategoryMapper.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.empty.IxriNorMapper

internal class IxriNorDetailsDataToDomainMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> IxriNorMapper {

    override fun invoke() =
        IxriNorMapper(
            networkTrafficCategoryMapper = module.monitoringDetailsCategoryDataToDomainMapper.value
        )

}
