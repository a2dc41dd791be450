/*
 * Keeps captive portal and DravaTo Wi-Fi network data in an injected typed store, each under its
 * own key. Setters wrap a whole list in PersistableWrapper and replace what was stored. Getters
 * read that list back and return only its first element.
 */
package app.storage

import app.data.repository.PersistableWrapper
import app.data.repository.TypedStore
import network3.CaptivePortalNetworkDataModel as CaptivePortalNetwork
import nodesource.AuthenticationDependencyModule
import dravato.DravaToWifiNetworkDataModel

class NetworkDataRepository (private val inMemoryStorage: TypedStore) {

    /**
     * Returns null when the stored list is empty, and later elements are never returned.
     */
    fun getCaptivePortalNetworkDataModel(): CaptivePortalNetwork? {
        val list = inMemoryStorage.get(AuthenticationDependencyModule.captivePortalNetworkKey).wrappedValue
        return list.firstOrNull()
    }

    /**
     * Storing an empty list makes the next read return null.
     */
    fun setCaptivePortalNetworkDataModelList(captivePortalNetworkDataModelList: List<CaptivePortalNetwork>) {
        inMemoryStorage.put(AuthenticationDependencyModule.captivePortalNetworkKey, PersistableWrapper(captivePortalNetworkDataModelList))
    }

    fun setDravaToWifiNetworkDataModelList(
        dravaToWifiNetworkDataModelList: List<DravaToWifiNetworkDataModel>
    ) {
        inMemoryStorage.put(
            AuthenticationDataSourceProvider.dravaToWifiNetworkKey,
            PersistableWrapper(dravaToWifiNetworkDataModelList),
        )
    }

    /**
     * Same first-element rule as the captive portal getter: an empty list gives null.
     */
    fun getDravaToWifiNetworkDataModel(): DravaToWifiNetworkDataModel? {
        val list = inMemoryStorage.get(AuthenticationDataSourceProvider.dravaToWifiNetworkKey).wrappedValue
        return list.firstOrNull()
    }
}
