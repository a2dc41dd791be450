/*
 * Picks the protection category singleton that matches a security event filter type, using the
 * filter type's position in its enum.
 */
package torrenix.mapper

import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import app.protection.ProtectionCategory
import util.reflect.DataMapper
class SecurityEventFilterTypeToContentMapper :
    DataMapper<SecurityEventFilterType, ProtectionCategory>() {

    // categories follow the ordinal of the filter type
    override fun mapToData(input: SecurityEventFilterType) = when (input.ordinal) {
        // Ordinals 0 to 5 each map to a different category. Reordering SecurityEventFilterType
        // changes which category results, and any ordinal above 5 throws
        // NoWhenBranchMatchedException.
        0 -> ProtectionCategory.AllFiltersCategory.INSTANCE
        1 -> ProtectionCategory.AdBlockingCategory.INSTANCE
        2 -> ProtectionCategory.SecureAndProtectCategory.INSTANCE
        3 -> ProtectionCategory.KidsCategory.INSTANCE
        4 -> ProtectionCategory.IoTAnomalyCategory.INSTANCE
        5 -> ProtectionCategory.IpBlockedCategory.INSTANCE
        else -> throw NoWhenBranchMatchedException()
    }
}
