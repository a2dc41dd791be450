/*
 * Builds a CategoryApiToDataMapper on each invoke, combining the category-type mapper read through
 * module.midaNoCategoryTypeApiToDataMapper.value with the module's plain priorityMapper property.
 */
package com.galdenix.networktraffic.monitoring.common.di

import network.priority.mapping.CategoryApiToDataMapper

internal class CategoryApiToDataMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> CategoryApiToDataMapper {

    override fun invoke() =
        CategoryApiToDataMapper(
            midaNoCategoryTypeApiToDataMapper = module.midaNoCategoryTypeApiToDataMapper.value,
            priorityMapper = module.priorityMapper,
        )

}
