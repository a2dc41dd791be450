/*
 * Gives the gateway network request data model the name DeviceListItem within this package.
 */
package gatewaydata

typealias DeviceListItem = app.gateway2.GatewayNetworkRequestDataModel
