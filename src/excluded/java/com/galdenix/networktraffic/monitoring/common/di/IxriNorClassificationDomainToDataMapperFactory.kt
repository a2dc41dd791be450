/*
 * Stateless object factory that needs no module; each invoke returns a new
 * ClassificationDomainToDataMapper built with no arguments.
 */
package com.galdenix.networktraffic.monitoring.common.di

import summarymapper.ClassificationDomainToDataMapper

internal object IxriNorClassificationDomainToDataMapperFactory :
    () -> ClassificationDomainToDataMapper {

    override fun invoke() =
        ClassificationDomainToDataMapper()

}
