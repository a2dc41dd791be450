package timeoutdata

import app.data.repository.KeyedValue
import timeoutmodel.TimeoutSettingsLocalPersistenceEntityNewApiModel

/** Where the location timeout settings are kept between runs. */
object TimeoutPersistenceKeys {
    val timeoutSettings =
        object : KeyedValue<TimeoutSettingsLocalPersistenceEntityNewApiModel>("locationTimeoutSettings", null) {}
}
