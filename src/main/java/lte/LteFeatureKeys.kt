package lte

import app.tracking.FeatureKey

/** Cloud configuration switch for the LTE (cellular backup) network settings. */
object LteNetworkFeature : FeatureKey("lte_network_enabled")

/** Cloud configuration switch for the LTE band settings. */
object LteBandFeature : FeatureKey("lte_band_enabled")

/** Cloud configuration switch for the LTE speed test. */
object LteSpeedFeature : FeatureKey("lte_speed_enabled")

/** Cloud configuration switch for the LTE cloud features. */
object LteCloudFeature : FeatureKey("lte_cloud_enabled")
