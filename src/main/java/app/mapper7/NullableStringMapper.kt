/*
 * Wraps the APN from the configuration response in LteConfiguration.Available. A null apn becomes
 * an empty string, so the result is Available even when no APN is set.
 */
package app.mapper7

import app.domain.LteConfiguration
import mapper.DomainMapper
import lte.remote.model.ElriTiaConfigurationResponseApiModel as AccessPointNameApiModel

internal class NullableStringMapper : DomainMapper<
        AccessPointNameApiModel,
        LteConfiguration.Available>() {
    override fun map(input: AccessPointNameApiModel): LteConfiguration.Available {
        return LteConfiguration.Available(input.apn.orEmpty())
    }
}
