/*
 * Holds two fixed report log entries, one stating the device is offline and one that it is online,
 * both under the same report tag.
 */
package network.status

import app.logging2.ReportLogEntry
import app.tracing.Logger2 as Logger

class NetworkConnectionStatusLoggers(val logger: Logger) {
    /**
     * Each entry is an anonymous subclass whose getters return constants, so every read yields the
     * same text.
     */
    val offlineLogger = object : ReportLogEntry() {
        override val message: String get() {
            return "Device is offline!"
        }

        override val reportTag: String get() {
            return "NetworkConnectionStatusLogger"
        }
    }
    val onlineLogger: ReportLogEntry = object : ReportLogEntry() {
        override val message: String get() {
            return "Device is online!"
        }

        override val reportTag: String get() {
            return "NetworkConnectionStatusLogger"
        }
    }
}
