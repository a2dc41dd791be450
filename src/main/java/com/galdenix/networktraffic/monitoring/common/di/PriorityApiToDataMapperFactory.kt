/*
 * Object factory that returns a new, argument-less PriorityApiToDataMapper whenever it is invoked.
 */
package com.galdenix.networktraffic.monitoring.common.di

import network.priority.mapping.PriorityApiToDataMapper

internal object PriorityApiToDataMapperFactory :
    () -> PriorityApiToDataMapper {

    override fun invoke() =
        PriorityApiToDataMapper()

}
