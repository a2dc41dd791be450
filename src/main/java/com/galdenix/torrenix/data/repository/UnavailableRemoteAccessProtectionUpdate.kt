package com.galdenix.torrenix.data.repository

import app.schedule2.RemoteAccessProtectionSettingsRequestDomainModel
import securityrepository.UpdateRemoteAccessProtectionRepository

/**
 * STAND-IN for the first commit's UpdateRemoteAccessProtectionHandler: its data source and request
 * mappers (TorreNixFilterMapper, SecurityEventSortMapper, RemoteAccessProtectionDataToApiMapper)
 * name data models and cases found in neither tree, so changing remote access protection fails
 * here and the screen shows its error.
 */
class UnavailableRemoteAccessProtectionUpdate : UpdateRemoteAccessProtectionRepository {

    override suspend fun updateRemoteAccessProtection(request: RemoteAccessProtectionSettingsRequestDomainModel) {
        throw UnsupportedOperationException("Changing remote access protection is not in the build")
    }
}
