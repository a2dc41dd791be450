/*
 * Stores one string in a TypedStore under StringSettingKey.KEY. savePerson and getPerson go
 * through a private property whose accessors write to and read from the store on every call.
 */
package person.notification

import app.data.repository.PersistableWrapper
import app.data.repository.TypedStore

class InMemoryStringSetting(private val inMemoryStorage: TypedStore) : EditPersonLocalSource {
    private var value: String
        get() = inMemoryStorage.get(StringSettingKey.KEY).wrappedValue
        set(value) { inMemoryStorage.put(StringSettingKey.KEY, PersistableWrapper(value)) }

    override fun savePerson(value: String){
        this.value = value
    }
    override fun getPerson(): String {
        return value
    }
}
