/*
 * Object factory that builds a new MidaNoCategoryTypeApiToDataMapper on each invoke, with no
 * constructor arguments and no module dependency.
 */
package com.galdenix.networktraffic.monitoring.common.di

import network.priority.mapping.MidaNoCategoryTypeApiToDataMapper

internal object MidaNoCategoryTypeApiToDataMapperFactory :
    () -> MidaNoCategoryTypeApiToDataMapper {

    override fun invoke(): MidaNoCategoryTypeApiToDataMapper =
        MidaNoCategoryTypeApiToDataMapper()

}
