package app.onboarding.qrcode

import camera.FrameMetadata
import java.nio.ByteBuffer

/** Consumes the camera's preview frames until stopped. */
interface CameraStream {
    fun submitFrame(buffer: ByteBuffer?, frameMetadata: FrameMetadata)
    fun stop()
}
