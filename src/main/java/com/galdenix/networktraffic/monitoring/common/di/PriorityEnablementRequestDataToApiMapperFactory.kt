/*
 * Object factory that builds a PriorityEnablementRequestDataToApiMapper with no arguments, giving
 * a new instance on every invoke.
 */
package com.galdenix.networktraffic.monitoring.common.di

import priority.mapping.PriorityEnablementRequestDataToApiMapper

internal object PriorityEnablementRequestDataToApiMapperFactory :
    () -> PriorityEnablementRequestDataToApiMapper {

    override fun invoke() =
        PriorityEnablementRequestDataToApiMapper()

}
