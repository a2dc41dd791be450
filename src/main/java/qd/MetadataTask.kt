package qd

import com.google.android.gms.tasks.TaskCompletionSource

/** Reads the metadata of [reference]'s file and completes [taskSource] with it or the failure. */
class MetadataTask(
    private val reference: StorageReference,
    private val taskSource: TaskCompletionSource<StorageMetadata>
) : Runnable {
    override fun run() {
        try {
            taskSource.setResult(StorageMetadata.fetch(reference))
        } catch (exception: Exception) {
            taskSource.setException(exception)
        }
    }
}
