package app.motion.streaming

/**
 * Maps a person identifier to its priority state.
 */
data class MidaNoPersonDataModel(
    val id: String,
    val priority: PriorityDataModel,
)
