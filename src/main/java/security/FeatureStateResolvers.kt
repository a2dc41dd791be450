package security

import app.speedtest2.FeatureStateResolver

/**
 * Names a feature whose state the feature state source fetches.
 */
object NorviZoResolver : FeatureStateResolver

object TorreNixFeatureResolver : FeatureStateResolver
