package networkaccess

import app.data.repository.KeyedValue
import com.galdenix.common.data.networkaccess.model.NetworkAccessData

/** Key under which the location's network access list is persisted. */
object PersistenceKeys {

    object networkAccess : KeyedValue<Collection<NetworkAccessData>>("networkAccess", null)
}
