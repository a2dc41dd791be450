/*
 * Bundles the seven FeatureState values that SettingsCapableFeaturesMapper reads to derive its
 * capability flags.
 */
package app.feature.mapping

import app.speedtest2.FeatureState

data class MapperInput(
    val accessFeatureState: FeatureState,
    val guardFeatureState: FeatureState,
    val senseFeatureState: FeatureState,
    val notificationFeatureState: FeatureState,
    val accountFeatureState: FeatureState,
    val galveTixState: FeatureState,
    val freezeFeatureState: FeatureState
)
