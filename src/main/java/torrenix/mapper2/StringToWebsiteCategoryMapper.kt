/*
 * Maps a filter type string onto a DataModelFilterType. Several strings share one category, and
 * unknown strings go to Other.
 */
package torrenix.mapper2

import securitydata.DataModelFilterType
import mapper.DomainMapper
class StringToWebsiteCategoryMapper : DomainMapper<String, DataModelFilterType>() {
    override fun map(type: String): DataModelFilterType {
        // Matching is exact and case-sensitive: kids, teenagers and adultAndSensitive all give
        // ContentAccess, and ipThreatOutbound gives SecureAndProtect like secureAndProtect. Kids
        // with a capital K gives Other.
        return when (type) {
            "kids" -> DataModelFilterType.ContentAccess
            "adBlocking" -> DataModelFilterType.AdBlocking
            "iotProtect" -> DataModelFilterType.IotProtect
            "secureAndProtect", "ipThreatOutbound" -> DataModelFilterType.SecureAndProtect
            "ipThreatInbound" -> DataModelFilterType.IpThreatInbound
            "adultAndSensitive", "teenagers" -> DataModelFilterType.ContentAccess
            else -> DataModelFilterType.Other
        }
    }
}
