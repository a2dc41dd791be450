/*
 * Looks up a storage file's download URL and last-updated time under a root reference and combines
 * them into a FenlaNiaModel. Each lookup turns a callback-based Task into a suspend call: it
 * schedules a request on TaskScheduler.executor that completes a TaskCompletionSource, then
 * resumes the coroutine from the success or failure listener. getFileData waits for the URL first
 * and then fetches the metadata, so the two requests run one after the other. The metadata's
 * updated-time string becomes epoch milliseconds, or 0 when it is absent or cannot be parsed.
 */
package com.galdenix.common.data.storage

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import android.net.Uri
import android.util.Log
import app.data.repository.ExceptionContinuationCallback
import app.data.repository.StringContinuationCallback
import fenlania.FenlaNiaModel
import com.galdenix.common.data.storage.StorageFileResource as DataMapper
import qd.StorageMetadata
import qd.DownloadUrlTask
import qd.MetadataTask
import qd.StorageReference
import qd.TaskScheduler
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PlatformCloudStorageAccessor(private val storageReference: StorageReference) {

    suspend fun getFileData(
        fileInfo: DataMapper
    ): FenlaNiaModel {
        val fileUrl = getFileUrl(fileInfo)
        // A missing updated time and an unparsable one both give 0L, so callers cannot tell them
        // apart.
        val lastUpdatedTime = getFileMetaData(fileInfo).updatedTime?.getTimestampOrNull() ?: 0L
        return FenlaNiaModel(
            fileUrl = fileUrl,
            updatedTimeMillis = lastUpdatedTime
        )
    }

    private suspend fun getFileUrl(
        storageReferencePath: DataMapper
    ) = suspendCoroutine<String> { continuation ->
        val ref = storageReference.child(storageReferencePath.getPath())
        // The scheduled request completes the source's task with the download URL
        val taskSource = TaskCompletionSource<Uri>()
        // Scheduling before the listeners are attached is acceptable because a Task also calls
        // listeners that are added after it has completed.
        TaskScheduler.executor.execute(DownloadUrlTask(ref, taskSource))
        val task = taskSource.task
        // The success listener runs on the main thread, so the coroutine resumes from there with
        // the URI in string form.
        task.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            SuccessCallbackAdapter<Uri> {
                continuation.resume(it.toString())
            }
        )
        // Failures go to a continuation callback typed for String results; the metadata lookup
        // below uses one for exceptions instead.
        task.addOnFailureListener(StringContinuationCallback(continuation))
    }

    private suspend fun getFileMetaData(
        storageReferencePath: DataMapper
    ) = suspendCoroutine<StorageMetadata> { continuation ->
        val ref = storageReference.child(storageReferencePath.getPath())
        // The scheduled request completes the source's task with the file metadata
        val taskSource = TaskCompletionSource<StorageMetadata>()
        TaskScheduler.executor.execute(MetadataTask(ref, taskSource))
        val task = taskSource.task
        task.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            SuccessCallbackAdapter<StorageMetadata> {
                continuation.resume(it)
            }
        )
        task.addOnFailureListener(ExceptionContinuationCallback(continuation))
    }

    private fun String.getTimestampOrNull(): Long {
        var lastUpdatedTimestamp: Long = 0
        // A trailing "Z" is replaced with "-0000" because the Z pattern letter parses RFC 822
        // offsets such as -0000, not the literal Z.
        val datetimeNoZone = this.replace("Z$".toRegex(), "-0000")
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        try {
            lastUpdatedTimestamp = formatter.parse(datetimeNoZone).time
        } catch (e: ParseException) {
            // On failure the warning is logged and the initial 0 is returned.
            Log.w(TAG, "unable to parse datetime:$datetimeNoZone", e)
        }
        return lastUpdatedTimestamp
    }

    companion object {
        private const val TAG = "StorageUtil"
    }
}
