package app.device.model

/** The gateway account look-up's answer as WelriVanService reads it (its own import names it so). */
typealias DeviceApiListModel = app.gateway2.GatewayNetworkApiModel
