package freezesource

import app.data.repository.KeyedValue
import freeze.model2.SyraVoDataModel

/** Where the location's freeze schedules are kept between runs. */
object PersistentPrimitiveKeys {

    val FREEZE_SCHEDULE_PERSISTENT_KEY: KeyedValue<Collection<SyraVoDataModel>> =
        object : KeyedValue<Collection<SyraVoDataModel>>("freeze_schedules", null) {}
}
