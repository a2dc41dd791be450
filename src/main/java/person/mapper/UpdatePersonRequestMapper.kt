/*
 * Reads a key-value update map into the person update model.
 */
package person.mapper

import app.person.model.UpdatePersonRequestApiModel as UpdatePersonDataModel
import com.galdenix.wifi.domain.person.usecase.UpdatePersonRequestKey
import util.reflect.DataMapper

class UpdatePersonRequestMapper: DataMapper<Map<UpdatePersonRequestKey, Any?>, UpdatePersonDataModel>() {

    /**
     * ID uses a hard cast, so a missing, null or non-String value throws. The safe casts turn
     * absent or wrongly typed values into null.
     */
    override fun mapToData(input: Map<UpdatePersonRequestKey, Any?>) = input.run {
        UpdatePersonDataModel(
            id = this[UpdatePersonRequestKey.ID] as String,
            nickname = this[UpdatePersonRequestKey.NAME] as? String,
            imageId = this[UpdatePersonRequestKey.PROFILE_IMAGE] as? String,
            email = this[UpdatePersonRequestKey.EMAIL] as? String
        )
    }

}
