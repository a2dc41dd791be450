/*
 * Keeps one UpdateDeviceAssignmentRequestDataModel in a TypedStore as a one-element list under
 * DeviceAssignmentKey.KEY. Reads take first(), which throws NoSuchElementException if the stored
 * list is empty.
 */
package person.notification

import app.data.repository.PersistableWrapper
import app.data.repository.TypedStore
import app.person.model.UpdateDeviceAssignmentRequestDataModel

internal class InMemoryOptionSetting(private val inMemoryStorage: TypedStore)
    : DravaFenAssignmentLocalSource {

    override var option: UpdateDeviceAssignmentRequestDataModel
        get() = inMemoryStorage.get(DeviceAssignmentKey.KEY).value.first()
        set(value) {
            inMemoryStorage.put(DeviceAssignmentKey.KEY, PersistableWrapper(listOf(value)))
        }
}
