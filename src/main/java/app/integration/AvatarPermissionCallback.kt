/*
 * Fills two unrelated callback roles through one untyped target. As a permission result callback,
 * it casts the target to AvatarActionSheet and launches the camera when permission is granted. As
 * a task continuation, it casts the target to SessionReportingCoordinator, logs the enqueue
 * outcome and deletes the sent report file. Each method casts without a check, so a target of the
 * other type throws ClassCastException.
 */
package app.integration

import androidx.activity.result.ActivityResultCallback
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.galdenix.common.ui.avatar.AvatarActionSheet

// The target is the avatar sheet for permission results and the report coordinator for task continuations.
class AvatarPermissionCallback(
    private val target: Any
) : ActivityResultCallback<Boolean>, Continuation<Any?, Boolean> {
    /**
     * A denied result does nothing and leaves avatarUri as it was.
     */
    override fun onActivityResult(granted: Boolean) {
        with(target as AvatarActionSheet) {
            if (granted) {
                // The URI returned by launchCamera is stored on the sheet, with the sheet passed
                // in as the camera host.
                avatarUri = userImageProcessor.launchCamera(this)
            }
        }
    }

    override fun then(task: Task<Any?>): Boolean {
        // This cast only checks the target's type; the target is not used after it.
        target as SessionReportingCoordinator
        return if (task.isSuccessful) {
            val report = task.result as CrashlyticsReportWithSessionId
            val logger = Logger.getLogger()
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
            val file = report.reportFile
            // If the delete fails, only a warning is logged and the method still returns true,
            // because the report itself was enqueued.
            if (file.delete()) {
                logger.d("Deleted report file: " + file.path)
            } else {
                logger.w("Crashlytics could not delete report file: " + file.path, null)
            }
            true
        } else {
            Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", task.exception)
            // On failure the task's exception goes to the warning log and the report file is kept.
            false
        }
    }
}
