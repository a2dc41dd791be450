package person.notification

import app.data.repository.PersistableValue
import app.data.repository.PersistableWrapper

/** The store key of the string the in-memory setting keeps. Empty until something is saved. */
object StringSettingKey {
    val KEY: PersistableValue<PersistableWrapper<String>> =
        object : PersistableValue<PersistableWrapper<String>>(PersistableWrapper("")) {}
}
