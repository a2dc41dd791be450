package advanced

import app.speedtest2.FeatureStateResolver

/**
 * Names a feature whose state the feature state source fetches.
 */
object AdvancedSettingsFeatureResolver : FeatureStateResolver
