// Stand-in for the Filestack Android SDK (no registry here serves it): only the members the app calls.
// It stores uploads on the device instead of in the file-storage cloud.
package com.dralalin

import java.io.File
import java.io.IOException
import java.io.UncheckedIOException
import java.util.UUID

/**
 * Upload entry point: [upload] copies the file into the app's own storage folder (`files/filestack`, beside the
 * cache folder the picked images are written to) under a new handle, and returns a [FileLink] to it.
 */
class Client(val config: Config) {

    /**
     * Stores the file at [path] and blocks until it is written. The stored name is the new handle plus the
     * extension of [StorageOptions.filename] (or of the file itself when no filename is given).
     * Read and write failures are thrown as RuntimeExceptions whose cause is the IOException, as the SDK does.
     */
    fun upload(path: String, storageOptions: StorageOptions): FileLink {
        try {
            val source = File(path)
            if (!source.isFile) throw IOException("No file at $path")
            val name = storageOptions.filename?.takeIf { it.isNotEmpty() } ?: source.name
            val handle = UUID.randomUUID().toString().replace("-", "")
            val extension = name.substringAfterLast('.', "")
            val storageDir = File(source.absoluteFile.parentFile.parentFile, "files/filestack")
            if (!storageDir.isDirectory && !storageDir.mkdirs()) throw IOException("Cannot create $storageDir")
            source.copyTo(File(storageDir, if (extension.isEmpty()) handle else "$handle.$extension"))
            return FileLink(handle)
        } catch (e: IOException) {
            throw UncheckedIOException(e)
        }
    }
}
