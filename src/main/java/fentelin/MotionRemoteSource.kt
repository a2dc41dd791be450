package fentelin

/**
 * The cloud side of live motion sensing (live motion channel, summaries, alerts and detection
 * settings). The motion device store takes it but reads none of its members; the live motion
 * source, MeldaRoRemoteDataSource, declares what it serves.
 */
interface MotionRemoteSource
