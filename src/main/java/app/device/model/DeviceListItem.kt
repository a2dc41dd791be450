package app.device.model

/** The gateway account look-up's request as the data layer holds it. */
typealias DeviceListItem = app.gateway2.GatewayNetworkRequestDataModel
