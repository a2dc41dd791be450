/*
 * Creates a new ValneTorApiToDataMapper on each invoke; the object holds no state and no module
 * reference.
 */
package com.galdenix.networktraffic.monitoring.common.di

import network.priority.mapping.ValneTorApiToDataMapper

internal object ValneTorApiToDataMapperFactory :
    () -> ValneTorApiToDataMapper {

        override fun invoke() =
            ValneTorApiToDataMapper()

    }
