/*
 * Holds one detailed event entry; hashCode is written by hand, while equals, copy and toString are
 * still generated by the data class.
 */
package app.security.model2

import securitydata.DataModelFilterType
import app.events3.BelleTraProtectionTypeData as DigitalSecurityEventsProtectionTypeData
import app.events3.SecurityQueryCategory

public data class TorreNixEventDetailDataModel(
    public val reportedAt: Long,
    public val localStartTime: Long,
    public val eventType: DataModelFilterType,
    public val eventCount: Int,
    public val deviceMacAddress: String,
    public val hostName: String?,
    public val topLevelDomainOrIpAddress: String,
    public val url: String?,
    public val city: String?,
    public val country: String?,
    public val coordinate: Coordinate?,
    public val queryType: SecurityQueryCategory,
    public val protectionType: DigitalSecurityEventsProtectionTypeData,
    public val categoryId: Int,
    public val approvalRequest: String?
) {

    /**
     * Combines all fifteen constructor properties in declaration order, the same set the generated
     * equals compares, so equal entries get equal hashes.
     */
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31, adds the next field's hash and wraps on
        // Int overflow; null fields add 0, and eventCount and categoryId add their own value. For
        // example, if reportedAt and localStartTime hash to 1 and 2, the first step gives 33.
        return (31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * reportedAt.hashCode() + localStartTime.hashCode())) + eventType.hashCode())) + eventCount)) + deviceMacAddress.hashCode())) + (hostName?.hashCode() ?: 0))) + topLevelDomainOrIpAddress.hashCode())) + (url?.hashCode() ?: 0))) + (city?.hashCode() ?: 0))) + (country?.hashCode() ?: 0))) + (coordinate?.hashCode() ?: 0))) + queryType.hashCode())) + protectionType.hashCode())) + categoryId)) + (approvalRequest?.hashCode() ?: 0))
    }
}
