package app.motion

/** A span of motion history, from [start] to [end] in epoch seconds, for MeldaRoRemoteDataSource and MeldaRoService. */
data class MotionHistoryRange(val start: Long, val end: Long)
