package x11

import app.data.repository.KeyedValue
import com.galdenix.wifi.data.person.model.PersonDataModel

/** Where the location's people are kept between runs. */
object PersonPersistenceKeys {
    val people = object : KeyedValue<Collection<PersonDataModel>>("people", null) {}
}
