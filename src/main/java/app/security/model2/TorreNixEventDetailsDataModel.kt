/*
 * Small record of a url, a filter type, a count and a MAC address.
 */
package app.security.model2

import securitydata.DataModelFilterType

public data class TorreNixEventDetailsDataModel(
    public val url: String,
    public val type: DataModelFilterType,
    public val count: Int,
    public val macAddress: String
) {

    override fun hashCode(): Int {
        // Expands to 29791 times the url hash, plus 961 times the type hash, plus 31 times count,
        // plus the macAddress hash, wrapping on overflow; for example, all hashes 0 with count 2
        // gives 62.
        return (31 * ((31 * ((31 * url.hashCode() + type.hashCode())) + count)) + macAddress.hashCode())
    }
}
