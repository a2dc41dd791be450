package app.device.model

/** The gateway account look-up's request as the data layer holds it (the first commit's request data model). */
typealias DeviceListItem = app.gateway2.GatewayNetworkRequestDataModel
