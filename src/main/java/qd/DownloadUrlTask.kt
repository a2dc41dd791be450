package qd

import android.net.Uri
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Builds the download URL of [reference]'s file from its first download token and completes
 * [taskSource] with it; a file without a token can't be downloaded and fails the task.
 */
class DownloadUrlTask(
    private val reference: StorageReference,
    private val taskSource: TaskCompletionSource<Uri>
) : Runnable {
    override fun run() {
        try {
            val token = StorageMetadata.fetch(reference).downloadTokens.firstOrNull()
                ?: throw StorageException(0, "No download token for $reference")
            val url = Uri.parse(reference.objectUrl()).buildUpon()
                .appendQueryParameter("alt", "media")
                .appendQueryParameter("token", token)
                .build()
            taskSource.setResult(url)
        } catch (exception: Exception) {
            taskSource.setException(exception)
        }
    }
}
