/*
 * Stateless object factory that needs no module and returns a new argument-less
 * SecurityStatusDataToApiMapper on every invoke.
 */
package com.galdenix.networktraffic.monitoring.common.di

import network.priority.mapping.SecurityStatusDataToApiMapper

internal object AcknowledgePriorityDataToApiRequestMapperFactory :
    () -> SecurityStatusDataToApiMapper {

    override fun invoke() =
        SecurityStatusDataToApiMapper()

}
