package net.melroro

import concurrent.TaskQueue
import concurrent.TaskRunner
import http.Address
import http.Route
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import okhttp3.internal.connection.RealConnection
import platform.Platform
import util.NAME

/**
 * Pool of connections that keeps at most [maxIdleConnections] idle connections, each for up to [keepAliveDurationNs].
 *
 * The [ConnectionPool] also detects calls that were leaked without closing their response body.
 */
class ConnectionPool(taskRunner: TaskRunner) {
    val maxIdleConnections: Int = 5
    /**
     * 5 minutes, which is 300,000,000,000 ns.
     */
    val keepAliveDurationNs: Long = TimeUnit.MINUTES.toNanos(5)

    val cleanupQueue: TaskQueue = taskRunner.newQueue()
    val cleanupRunnable = ConnectionCleaner(this, "$NAME ConnectionPool")

    val connections = ConcurrentLinkedQueue<RealConnection>()

    /** Prunes any leaked calls and then returns the number of remaining live calls on [connection].
     *
     * Each leaked call is logged together with the stack trace recorded where the call was created.
     *
     * @return The number of calls that are live to [connection].
     */
    fun countLeakedAllocations(connection: RealConnection, now: Long): Int {
        val references = connection.calls
        var i = 0
        // references.size is read on every pass because removeAt shrinks the list while it is
        // being walked.
        while (i < references.size) {
            val libraryCall = references[i]

            // A cleared reference means the call was collected while still holding this
            // connection, so it was never released.
            if (libraryCall.get() != null) {
                i++
                continue
            }
            // Every entry in calls is assumed to be a CallReference; any other type throws here.
            val status = libraryCall as RealCall.CallReference
            val message = "A connection to ${connection.route.address.url} was leaked. Did you forget to close a response body?"
            Platform.get().logCloseableLeak(message, status.callStackTrace)
            //  移除呼叫的引用
            references.removeAt(i)
            // A connection that lost a call this way takes no new exchanges.
            connection.noNewExchanges = true

            if (references.isEmpty()) {
                //  替換連線閒置的時間，使其可立即被回收
                connection.idleAtNs = (now - keepAliveDurationNs)
                return 0
            }
        }

        return references.size
    }

    /**
     * 嘗試從連接池中獲取連接，遍歷所有連接，找到可用連接即可
     * */
    fun tryAcquire(
        address: Address, call: RealCall, routes: List<Route>?,
        requireMultiplexed: Boolean,
    ): Boolean {

        for (connection in connections) {
            synchronized(connection) {
                //  查看此連接是否適用
                if (requireMultiplexed && !connection.isMultiplexed) return@synchronized

                if (!connection.isEligible(address, routes)) return@synchronized

                //  從連線聚合獲得
                call.acquireConnectionNoEvents(connection)
                return true
            }
        }
        return false
    }
}
