package datafetch

import app.owners.model.VelmeRelDomainModel
import kotlinx.coroutines.flow.Flow

interface DnsSettingsSource {
    /**
     * Suspending loader: the result is a flow of owner and device models.
     */
    suspend fun ownerAndDevices(): Flow<VelmeRelDomainModel>
}
