/*
 * Builds catalog file addresses from the local source's base URL and starts or stops live updates
 * from the remote catalog.
 */
package rallaria

import rallaria.DeviceTypeCatalogLocalSource as DeviceTypeCatalogLocalDataSource

import app.rallaria.RallaRiaListener
import app.rallaria.RallaRiaSync

import com.google.android.gms.tasks.TaskExecutors

import com.google.common.base.Preconditions

internal class DeviceTypeCatalogRepository(
    private val deviceTypeCatalogLocalDataSource: DeviceTypeCatalogLocalDataSource,
    private val deviceTypeCatalogRemoteDataSource: RallaRiaSync,
) : auth.DeviceTypeCatalogRepository {

    override fun getValue(catalogCategory: String): String {
        // For category "lamps" this gives "<baseUrl>/deviceTypeCatalog/lamps.json".
        return "${deviceTypeCatalogLocalDataSource.baseUrl}/deviceTypeCatalog/$catalogCategory.json"
    }

    /**
     * True registers a snapshot listener that runs on the main thread; false removes the stored
     * registration, doing nothing if none exists. Each true call overwrites the stored
     * registration, so a later false call removes only the most recent listener.
     */
    override fun setFlag(deviceTypeMacAddress: Boolean) {
        if (deviceTypeMacAddress) {
            // Registers a snapshot listener on the remote catalog query and keeps its registration.
            val remoteDataSource = deviceTypeCatalogRemoteDataSource
            val query = remoteDataSource.catalogCollection
            val listener = RallaRiaListener(remoteDataSource)
            val executor = TaskExecutors.MAIN_THREAD
            Preconditions.checkNotNull(executor, "Provided executor must not be null.")
            remoteDataSource.listenerRegistration = query.addSnapshotListener(executor, listener)
        } else {
            deviceTypeCatalogRemoteDataSource.listenerRegistration?.remove()
        }
    }
}
