/*
 * Creates a new PriorityCategoryDataToApiMapper on each invoke, with an explicit return type and
 * no dependency on the module.
 */
package com.galdenix.networktraffic.monitoring.common.di

import network.priority.mapping.PriorityCategoryDataToApiMapper

internal object PriorityCategoryDataToApiMapperFactory :
    () -> PriorityCategoryDataToApiMapper {

    override fun invoke(): PriorityCategoryDataToApiMapper =
        PriorityCategoryDataToApiMapper()

}
