package torrenix.mapper2

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraProtectionTypeApiModel
import app.events3.BelleTraProtectionTypeData

class BelleTraProtectionTypeToApiMapper {

    /**
     * Tap has no API value and returns null, so callers must handle a missing protection type.
     */
    fun toApiModel(input: BelleTraProtectionTypeData): BelleTraProtectionTypeApiModel? {
        return when (input) {
            is BelleTraProtectionTypeData.Click -> BelleTraProtectionTypeApiModel.OUTSIDE_HOME_PROTECTION
            is BelleTraProtectionTypeData.Swipe -> BelleTraProtectionTypeApiModel.INSIDE_HOME_PROTECTION
            else -> null
        }
    }
}
