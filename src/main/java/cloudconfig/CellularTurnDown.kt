package cloudconfig

import app.tracking.FeatureKey

/** Remote-configuration switch of the LTE backup's turn-down; off unless the configuration sets it. */
object CellularTurnDownConfigKey : FeatureKey("cellular_turn_down_enabled")

fun CloudConfigurationAccessor.isCellularTurnDownEnabled(): Boolean = getBoolean(CellularTurnDownConfigKey)
