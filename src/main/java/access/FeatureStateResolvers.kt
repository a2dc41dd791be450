package access

import app.speedtest2.FeatureStateResolver

/**
 * Names a feature whose state the feature state source fetches.
 */
object AccessFeatureResolver : FeatureStateResolver
