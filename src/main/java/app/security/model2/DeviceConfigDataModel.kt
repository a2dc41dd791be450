/*
 * Groups a list of per-address entries, which may be empty, an optional blanket entry and an
 * optional device MAC.
 */
package app.security.model2

public data class DeviceConfigDataModel(
    public val allowRemoteConnections: List<AllowRemoteConnectionsDataModel>,
    public val allowAllRemoteConnections: AllowAllRemoteConnectionsDataModel?,
    public val deviceMacAddress: String?
)
