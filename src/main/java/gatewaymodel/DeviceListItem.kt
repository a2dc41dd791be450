/*
 * Lets gatewaymodel code use app.gateway2.GatewayNetworkRequestDataModel under the name
 * DeviceListItem.
 */
package gatewaymodel

typealias DeviceListItem = app.gateway2.GatewayNetworkRequestDataModel
