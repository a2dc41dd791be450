/*
 * Builds the data-layer request for remote access protection settings from its domain form.
 */
package torrenix.mapping2

import util.reflect.DataMapper
import app.schedule2.RemoteAccessProtectionSettingsRequestDomainModel
import app.security.model2.RemoteAccessProtectionSettingsRequestDataModel
import app.security.model2.SecurityEventSortData
import torrenix.mapper2.SecurityEventSortMapper

/**
 * Wraps the mapped sort configuration of a remote access protection request into the data request
 * model.
 */
class TorreNixFilterMapper(
    val domainToDataMapper: SecurityEventSortMapper,
) : DataMapper<RemoteAccessProtectionSettingsRequestDomainModel, RemoteAccessProtectionSettingsRequestDataModel>() {
    override fun mapToData(input: RemoteAccessProtectionSettingsRequestDomainModel): RemoteAccessProtectionSettingsRequestDataModel {
        // Only the configuration field of the input is read; the sort mapper turns it into the
        // sort data that the request holds.
        val sortData = this.domainToDataMapper.map(input.configuration)
        // The request is built from that single value, passed by position.
        return RemoteAccessProtectionSettingsRequestDataModel(sortData)
    }
}
