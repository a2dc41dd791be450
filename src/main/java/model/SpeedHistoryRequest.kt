package model

/** The query of GET lteservice/.../speedTests: the granularity of the history and how many results. */
data class SpeedHistoryRequest(
    val granularity: String,
    val limit: Int,
)
