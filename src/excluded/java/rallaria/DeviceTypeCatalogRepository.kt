package rallaria

import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.core.f_2
import com.google.firebase.firestore.core.n_2

import querylisteners.AsyncEventListener
import querylisteners.ListenerRegistration
import querylisteners.QueryListenerTask

import queryevents.QueryEventListener

import localcatalog.DeviceTypeCatalogLocalDataSource

import app.rallaria.RallaRiaListener
import remotecatalog.DeviceTypeCatalogRemoteDataSource

import executors.CallbackExecutors

import app.util4.AppUtils

/**
 * Chooses between registering a live listener on the remote catalog query and removing the stored
 * registration.
 */
internal class DeviceTypeCatalogRepository(
    private val deviceTypeCatalogLocalDataSource: DeviceTypeCatalogLocalDataSource,
    private val deviceTypeCatalogRemoteDataSource: DeviceTypeCatalogRemoteDataSource,
) : auth.DeviceTypeCatalogRepository {

    override fun getCatalog(catalogCategory: String): String {
        // With category "lights" this yields "<baseUrl>/deviceTypeCatalog/lights.json".
        return "${deviceTypeCatalogLocalDataSource.baseUrl}/deviceTypeCatalog/$catalogCategory.json"
    }

    /**
     * True registers a listener. False removes the stored registration, and does nothing if none
     * was stored.
     */
    override fun refreshDeviceTypeCatalogListener(deviceTypeMacAddress: Boolean) {
        if (deviceTypeMacAddress) {
            // Registers a snapshot listener on the remote catalog query and keeps its registration.
            val remoteDataSource = deviceTypeCatalogRemoteDataSource
            val query = remoteDataSource.query
            val listener = RallaRiaListener(remoteDataSource)
            val executor = CallbackExecutors.DEFAULT
            AppUtils.checkNotNull(executor, "Provided executor must not be null.")
            val options = f_2.a_2()
            options.a = false
            options.b = false
            // This check runs before any listener objects are built, so an invalid limitToLast
            // query leaves no registration behind.
            if (query.a.h == Query.LimitType.LIMIT_TO_LAST && query.a.a.isEmpty()) {
                throw IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause")
            }
            val eventListener = QueryEventListener(query, listener)
            val asyncListener = AsyncEventListener(executor, eventListener)
            val client = query.b.h
            val coreQuery = query.a
            // Synchronizes with the client's queue before the listener is enqueued.
            synchronized(client.d.a) {}
            val queryListener = n_2(coreQuery, options, asyncListener)
            client.d.b(QueryListenerTask(client, queryListener))
            // The registration is kept so a later false call can remove it.
            remoteDataSource.listenerRegistration = ListenerRegistration(query.b.h, queryListener, asyncListener)
        } else {
            deviceTypeCatalogRemoteDataSource.listenerRegistration?.remove()
        }
    }
}
