/*
 * Creates the category-to-summary mapper and gives it the module's
 * classificationDataToDomainMapper. The category-details and details-category factories pass that
 * same module property.
 */
package com.galdenix.networktraffic.monitoring.common.di

import summarymapper.CategoryToSummaryDataToDomainMapper

internal class IxriNorCategoryToSummaryDataToDomainMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> CategoryToSummaryDataToDomainMapper {

    override fun invoke() =
        CategoryToSummaryDataToDomainMapper(
            classificationDataToDomainMapper = module.classificationDataToDomainMapper
        )

}
