package torrenix.mapper

import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import app.protection.ProtectionCategory
import util.reflect.DataMapper
/**
 * Maps a filter type to its protection category by ordinal position.
 */
class SecurityEventFilterTypeToContentMapper :
    DataMapper<SecurityEventFilterType, ProtectionCategory>() {

    // categories follow the ordinal of the filter type
    override fun mapToData(input: SecurityEventFilterType) = when (input.ordinal) {
        // Ordinal 0 selects every filter; values past 5 throw, so new filter types need a branch.
        0 -> ProtectionCategory.AllFiltersCategory
        1 -> ProtectionCategory.AdBlockingCategory
        2 -> ProtectionCategory.SecureAndProtectCategory
        3 -> ProtectionCategory.KidsCategory
        4 -> ProtectionCategory.IoTAnomalyCategory
        5 -> ProtectionCategory.IpBlockedCategory
        else -> throw NoWhenBranchMatchedException()
    }
}
