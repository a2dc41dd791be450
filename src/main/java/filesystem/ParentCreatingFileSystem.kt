/*
 * Wraps a file system so that opening a sink first creates any missing ancestor directories of the
 * target file. Once those directories exist, the call goes on to the delegate.
 */
package filesystem

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink

class ParentCreatingFileSystem(delegate: FileSystem) :
    ForwardingFileSystem(delegate) {
    override fun sink(file: Path, mustCreate: Boolean): Sink {
        // Create any missing parent directories, outermost first
        file.parent?.let { parentPath ->
            val directories = ArrayDeque<Path>()
            var path: Path? = parentPath
            // Climbs until an existing ancestor is found. For a/b/c/f.txt with only a present, the
            // deque ends as [a/b, a/b/c], so each parent is created before its child.
            while (path != null && !exists(path)) {
                directories.addFirst(path)
                path = path.parent
            }
            directories.forEach(::createDirectory)
        }
        return super.sink(file, mustCreate)
    }
}
