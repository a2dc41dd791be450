/*
 * Reports a failed task to the user as a long Toast that shows the exception's localized message
 * and its cause, using the detector's context.
 */
package app.onboarding.qrcode

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import com.galdenix.node.onboarding.ui.qrcode.CameraFeedQrCodeDetector

internal class FailureListener(private val detector: CameraFeedQrCodeDetector) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        val msg = "Failed to process." +
                "\nError: " + exception.localizedMessage +
                "\nCause: " + exception.cause
        Toast.makeText(detector.context, msg, Toast.LENGTH_LONG).show()
    }
}
