package networking

import app.speedtest2.FeatureStateResolver

/**
 * Names a feature whose state the feature state source fetches.
 */
object NetworkPriorityFeatureResolver : FeatureStateResolver

object NetworkRecommendationFeatureResolver : FeatureStateResolver
