package app.image

import java.io.FileNotFoundException
import java.io.IOException
import okio.k_2
import okio.z_2

internal object FileDeleter {

    /**
     * Deletes all files and directories under [path] recursively. If the [path] is a directory it automatically deletes all
     * subdirectories and files inside.
     *
     * @param fileSystem The filesystem to perform the delete operation upon.
     * @param path The path to start from.
     */
    fun deleteRecursively(fileSystem: k_2, path: z_2) {
        // FileNotFoundException here means there is nothing to delete, so the call returns without
        // error.
        val children = try {
            fileSystem.g(path)
        } catch (_: FileNotFoundException) {
            return
        }
        // Deletion continues past failures so every child is attempted; only the first IOException
        // is rethrown after the loop and later ones are dropped.
        var firstException: IOException? = null
        for (child in children) {
            try {
                if (fileSystem.h(child).b) {
                    // Recursion runs before the child itself is deleted, so its contents go first.
                    deleteRecursively(fileSystem, child)
                }
                fileSystem.d(child)
            } catch (e: IOException) {
                if (firstException == null) firstException = e
            }
        }
        firstException?.let { throw it }
    }
}
