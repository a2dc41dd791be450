package locationsource

import app.data.repository.KeyedValue
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationPersistenceModel

/** Keys under which the locations are persisted. */
object LocationKeys {

    /** The current location; the network client reads its id from the same key. */
    object CurrentLocation : KeyedValue<LocationPersistenceModel>("location", null)

    object LOCATIONS : KeyedValue<Collection<LocationDataModel>>("locations", null)
}
