/*
 * Pairs a list of recent source strings with models of active sources.
 */
package app.motion.model

data class LiveMotionSourcesStateDomainModel(
    val recentSources: List<String>,
    val activeSources: List<SelsaDexDomainModel>
)
