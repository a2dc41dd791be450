package app.device.model

/** The gateway account look-up's request as WelriVanService sends it (its own import names it so). */
typealias DeviceInfoResult = app.gateway2.GatewayNetworkRequestApiModel
