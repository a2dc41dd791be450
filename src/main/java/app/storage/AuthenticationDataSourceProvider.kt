package app.storage

import app.data.repository.PersistableValue
import app.data.repository.PersistableWrapper
import dravato.DravaToWifiNetworkDataModel

/** Key of the secondary Wi-Fi networks kept in memory by NetworkDataRepository. */
object AuthenticationDataSourceProvider {
    val dravaToWifiNetworkKey: PersistableValue<PersistableWrapper<List<DravaToWifiNetworkDataModel>>> =
        object : PersistableValue<PersistableWrapper<List<DravaToWifiNetworkDataModel>>>(PersistableWrapper(emptyList())) {}
}
