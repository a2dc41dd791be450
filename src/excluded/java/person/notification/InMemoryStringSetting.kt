package person.notification

import app.data.repository.PersistableWrapper
import app.data.repository.TypedStore

/**
 * Holds no field; every read and write goes through the store under StringSettingKey.KEY.
 */
class InMemoryStringSetting(private val inMemoryStorage: TypedStore) : EditPersonLocalSource {
    private var value: String
        get() = inMemoryStorage.get(StringSettingKey.KEY).value
        set(value) { inMemoryStorage.put(StringSettingKey.KEY, PersistableWrapper(value)) }

    override fun setLabel(value: String){
        this.value = value
    }
    override fun getId(): String {
        return value
    }
}
