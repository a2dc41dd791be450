package adapt

import app.speedtest2.FeatureStateResolver

/**
 * Names a feature whose state the feature state source fetches.
 */
object AdaptFeatureResolver : FeatureStateResolver

object IspSpeedTestFeatureResolver : FeatureStateResolver

object TimeoutFeatureResolver : FeatureStateResolver
