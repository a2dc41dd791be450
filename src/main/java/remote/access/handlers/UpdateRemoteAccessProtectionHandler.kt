/*
 * Sends updated remote access protection settings. The domain request is mapped to a data model,
 * then the data source's own request mapper turns it into the body of the update service call.
 */
package remote.access.handlers

import app.schedule2.RemoteAccessProtectionSettingsRequestDomainModel
import obtalia.UpdateRemoteAccessProtectionDataSource
import securityrepository.UpdateRemoteAccessProtectionRepository
import torrenix.mapping2.TorreNixFilterMapper

class UpdateRemoteAccessProtectionHandler(
    private val updateRemoteAccessProtectionDataSource: UpdateRemoteAccessProtectionDataSource,
    private val requestDomainToDataMapper: TorreNixFilterMapper
) : UpdateRemoteAccessProtectionRepository {

    override suspend fun updateRemoteAccessProtection(request: RemoteAccessProtectionSettingsRequestDomainModel) {
        // Both mappings run before the call, so a mapper that throws stops the update from being
        // sent.
        requestDomainToDataMapper.map(request).let {
            updateRemoteAccessProtectionDataSource.updateService.updateRemoAccessProtection(
                requestBody = updateRemoteAccessProtectionDataSource.requestMapper.map(it)
            )
        }
    }
}
