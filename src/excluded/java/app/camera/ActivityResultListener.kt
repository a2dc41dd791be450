/*
 * Handles two callbacks, and each one casts the shared target to the type it expects, so calling
 * either entry point with the wrong target throws ClassCastException. As a database callback, it
 * clears the dropped-event table and writes the target's clock time as the last metrics upload. As
 * an activity result, it reads the result as a permission grant and tells the fragment's view
 * model. On grant, it swaps the camera stream to the QR detector and opens the camera preview. On
 * denial, it navigates back.
 */
package app.camera

import android.database.sqlite.SQLiteDatabase
import android.view.SurfaceView
import com.galdenix.node.onboarding.ui.qrcodenodeclaiming.QrCodeClaimFragment
import com.plumewifi.plume.R

class ActivityResultListener(val target: Any) : DataTransferType.Callback<SQLiteDatabase, Void>,
    androidx.activity.result.ActivityResultCallback<Any?> {

    // Clears the dropped event records and stores the current time as the last metrics upload.
    override fun apply(nop: SQLiteDatabase?): Void? {
        val receiver = target as DataTransferType
        
        // The `!!` throws NullPointerException if no database is passed.
        val cleanDropEventsStatement = nop!!.compileStatement("DELETE FROM log_event_dropped")
        cleanDropEventsStatement.execute()

        // The clock value is joined into the SQL text, so the statement binds no parameters.
        val updateMetricsTimestampStatement =
            nop
                .compileStatement(
                    "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                        receiver.clock.getTime()
                )
        updateMetricsTimestampStatement.execute()
        
        return null
    }

    override fun onActivityResult(result: Any?) {
        val target = target as QrCodeClaimFragment

        val isGranted = result as Boolean
        target.getViewModel().onPermissionResultReceived()
        if (isGranted) {
            target.qrCodeDetector.apply {
                resultListener = target
            }

            val cameraSource = target.getCameraSource()
            val detector = target.qrCodeDetector

            // Stopping the old stream and installing the detector under one lock keeps frames from
            // reaching both.
            synchronized(cameraSource.processingLock) {
                cameraSource.cameraStream?.stop()
                cameraSource.cameraStream = detector
                detector.start()
            }

            val cameraSource2 = target.getCameraSource()
            val view = target.requireView().findViewById<SurfaceView>(R.id.qr_code_claim_camera)
            val holder = view.holder

            // Opens the camera only once and starts the frame processing thread.
            synchronized(cameraSource2) {
                if (cameraSource2.camera == null) {
                    val camera = cameraSource2.createCamera()

                    cameraSource2.camera = camera
                    camera.setPreviewDisplay(holder)
                    camera.startPreview()

                    val t = Thread(cameraSource2.frameProcessor)
                    // The running flag is set before start(), so it is already true when the
                    // thread begins.
                    cameraSource2.frameProcessor.setRunning(true)
                    t.start()

                    cameraSource2.processingThread = t
                }
            }
        } else {
            // Permission denied: leave the screen instead of opening the camera.
            target.getViewModel().navigateBack()
        }
    }
}
