package net.melroro

import concurrent.Task
import okhttp3.internal.connection.RealConnection
import util.closeQuietly

/**
 * Task that evicts idle connections from [pool].
 * It returns the delay in nanoseconds until it should run again, or -1 when the pool has no connections.
 */
class ConnectionCleaner(
    val pool: ConnectionPool,
    name: String,
) : Task(name, cancelable = true) {

    override fun runOnce(): Long {
        val now = System.nanoTime()

        var idleConnectionCount = 0
        var inUseConnectionCount = 0

        // Starts at the lowest value so any idle connection replaces it; with no idle connections
        // it stays there and never meets the keep-alive test.
        var longestIdleDurationNs = Long.MIN_VALUE
        var longestIdleConnection: RealConnection? = null

        // Find either a connection to evict, or the time that the next eviction is due.
        for (connection in pool.connections) {
            synchronized(connection) {
                //  If the connection is in use, keep searching.
                if (pool.countLeakedAllocations(connection, now) > 0) {
                    inUseConnectionCount++
                    return@synchronized
                }

                idleConnectionCount++

                // Track the connection that has been idle the longest.
                val idleDurationNs = now - connection.idleAtNs
                if (idleDurationNs > longestIdleDurationNs) {
                    longestIdleDurationNs = idleDurationNs
                    longestIdleConnection = connection
                }
            }
        }

        return when {
            longestIdleDurationNs >= pool.keepAliveDurationNs || idleConnectionCount > pool.maxIdleConnections -> {
                // The connection is ready to be evicted.
                val evictableConnection = longestIdleConnection!!
                synchronized(evictableConnection) {
                    // Because longestIdleDurationNs = now - idleAtNs, a mismatch means idleAtNs
                    // changed after the scan, so the connection was used and released meanwhile.
                    if (evictableConnection.calls.isNotEmpty() || evictableConnection.idleAtNs + longestIdleDurationNs != now) {
                        return 0L // No longer idle or no longer the oldest.
                    }
                    evictableConnection.noNewExchanges = true
                    pool.connections.remove(longestIdleConnection)
                }
                // Closed outside the lock so a slow socket close does not hold the connection's
                // monitor.
                evictableConnection.socket!!.closeQuietly()
                // The last connection is gone, so no further cleanup runs are scheduled.
                if (pool.connections.isEmpty()) pool.cleanupQueue.cancelAll()
                0L // Clean up again immediately.
            }

            // With a 5 minute keep-alive and 2 minutes idle, the next run is due in 3 minutes.
            idleConnectionCount > 0 -> {
                // A connection will be ready to evict soon.
                pool.keepAliveDurationNs - longestIdleDurationNs
            }

            inUseConnectionCount > 0 -> {
                // All connections are in use. It'll be at least the keep alive duration 'til we run again.
                pool.keepAliveDurationNs
            }

            else -> {
                -1L // No connections, idle or in use.
            }
        }
    }
}
