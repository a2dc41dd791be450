package securitydata

/** The protection feature a security event statistic belongs to (data layer). */
enum class DataModelFilterType {
    ContentAccess,
    AdBlocking,
    IotProtect,
    SecureAndProtect,
    IpThreatInbound,
    Other,
}
