package com.galdenix.node.onboarding.ui.qrcode

import app.onboarding.qrcode.CameraStream

/**
 * A stand-in for the phone's camera (there is no camera here): it opens nothing and delivers no frames, so a scan
 * reaches the screen only through the detector's result listener. It has the members the QR code claim screen
 * calls: the lock it stops the camera under, its frame processor (none is set) and stop.
 */
class CameraSource {
    val lock = Any()
    var frameProcessor: CameraStream? = null

    fun stop() {
        // No camera was opened: nothing to stop.
    }
}
