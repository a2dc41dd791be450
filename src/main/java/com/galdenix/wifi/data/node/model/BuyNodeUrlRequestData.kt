package com.galdenix.wifi.data.node.model

/** The name callers use for [BuyNodeUrlRequestDataModel]. */
typealias BuyNodeUrlRequestData = BuyNodeUrlRequestDataModel
