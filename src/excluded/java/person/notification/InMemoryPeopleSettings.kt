/*
 * Backs person settings with a TypedStore: preference, device digital settings and a label are
 * each held under their own key. The setters write the store directly, and the getters read it
 * again on each access, so nothing is cached in this object.
 */
package person.notification

import app.data.repository.PersistableWrapper
import app.data.repository.TypedStore
import app.person.model.NewPersonDataModel
import app.person.model.NewDravaFenDigitalSettingsDataModel
import app.person.model.NewPersonInfoDataModel

internal class InMemoryPeopleSettings(private val inMemoryStorage: TypedStore)
    : PersonSettingsLocalSource {

    override var preference: NewPersonInfoDataModel
        get() = inMemoryStorage.get(PersonInfoKey.KEY).value.first()
        set(value) { inMemoryStorage.put(PersonInfoKey.KEY, PersistableWrapper(
            listOf(value)
        )
        )
        }

    /**
     * Built fresh on every access from three keys. The item and preference values take first() of
     * their one-element lists.
     */
    override val snapshot: NewPersonDataModel
        get() = NewPersonDataModel(
            item = inMemoryStorage.get(DeviceDigitalSettingsKey.KEY).value.first(),
            preference = preference,
            label = inMemoryStorage.get(ProfilePictureUriKey.KEY).value
        )

    /**
     * Stored unwrapped rather than as a list, under ProfilePictureUriKey.KEY, which is the key
     * snapshot reads its label from.
     */
    override fun setLabel(value: String){
        inMemoryStorage.put(ProfilePictureUriKey.KEY, PersistableWrapper(value))
    }
    override fun setItem(value: NewDravaFenDigitalSettingsDataModel){
        inMemoryStorage.put(
            DeviceDigitalSettingsKey.KEY,
            PersistableWrapper(
                listOf(value)
            )
        )
    }
}
