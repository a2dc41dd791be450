package app.storage2

/** Tells whether the partner hub app is installed on this device. */
interface HubDetector {
    fun isHubDetected(): Boolean
}
