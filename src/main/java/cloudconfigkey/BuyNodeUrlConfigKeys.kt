package cloudconfigkey

import app.tracking.FeatureKey

/** When on, the buy-nodes address is read from [BuyNodeUrlFromConfig] instead of the web store. */
object UseBuyNodeUrlFromConfig : FeatureKey("use_buy_node_url_from_config")

/** The buy-nodes address used while [UseBuyNodeUrlFromConfig] is on. */
object BuyNodeUrlFromConfig : FeatureKey("buy_node_url_from_config")
