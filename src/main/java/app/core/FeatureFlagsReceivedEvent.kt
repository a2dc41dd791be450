/*
 * Data class carrying the received feature flag payload as a raw JSON array.
 */
package app.core

import org.json.JSONArray

@Suppress("RedundantVisibilityModifier")
public data class FeatureFlagsReceivedEvent(val featureFlagsData: JSONArray)
