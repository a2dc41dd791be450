package app.motion.streaming

/**
 * Maps a device identifier to its priority state.
 */
data class MidaNoDeviceDataModel(
    val id: String,
    val priority: PriorityDataModel,
)
