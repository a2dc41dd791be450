package remote.access.handlers

import app.schedule2.RemoteAccessProtectionSettingsRequestDomainModel
import contract.UpdateRemoteAccessProtectionContract
import obtalia.UpdateRemoteAccessProtectionDataSource
import torrenix.mapping2.TorreNixFilterMapper

class UpdateRemoteAccessProtectionHandler(
    private val updateRemoteAccessProtectionDataSource: UpdateRemoteAccessProtectionDataSource,
    private val requestDomainToDataMapper: TorreNixFilterMapper
) : UpdateRemoteAccessProtectionContract {

    /**
     * Maps the request domain to data, then data to API model, and sends it in one update call;
     * failures from the service propagate to the caller.
     */
    override suspend fun handle(request: RemoteAccessProtectionSettingsRequestDomainModel) {
        requestDomainToDataMapper.map(request).let {
            updateRemoteAccessProtectionDataSource.updateService.updateRemoteAccessProtection(
                remoteAccessProtectionSettingsRequestApiModel = updateRemoteAccessProtectionDataSource.requestMapper.map(it)
            )
        }
    }
}
