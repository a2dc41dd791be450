package torrenix.mapper2

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraProtectionTypeApiModel
import torrenix.model.BelleTraProtectionTypeData

class BelleTraProtectionTypeToApiMapper {

    /**
     * Unknown has no API value and returns null, so callers must handle a missing protection type.
     */
    fun toApiModel(input: BelleTraProtectionTypeData): BelleTraProtectionTypeApiModel? {
        return when (input) {
            BelleTraProtectionTypeData.MiroNex -> BelleTraProtectionTypeApiModel.OUTSIDE_HOME_PROTECTION
            BelleTraProtectionTypeData.InsideSelvoLio -> BelleTraProtectionTypeApiModel.INSIDE_HOME_PROTECTION
            BelleTraProtectionTypeData.Unknown -> null
        }
    }
}
