package okio

import okio.ByteString
import paths.PathUtil
import java.io.File
import java.nio.file.Path
import java.nio.file.Paths

/**
 * Equality, hashing and ordering all use the raw bytes, so "a/b" and "a\b" are different paths
 * even though segments splits both the same way.
 */
public class FsPath(
    @JvmField val bytes: ByteString
) : Comparable<FsPath> {


    /**
     * Null when PathUtil.rootLength reports -1; otherwise the bytes before that index.
     */
    fun root(): FsPath? {
        val lastSlashIndex = PathUtil.rootLength(this)
        if(lastSlashIndex == -1) {
            return null
        }
        return FsPath(
            bytes = bytes.substring(
                beginIndex = 0,
                endIndex = lastSlashIndex
            )
        )
    }

    /**
     * Both '/' and '\' split segments. Doubled separators give an empty segment and a trailing one
     * adds nothing: "a//b/" gives [a, "", b].
     */
    fun segments(): List<ByteString> {
        val segments = mutableListOf<ByteString>()
        val lastSlashIndex = PathUtil.rootLength(this)
        val startIndex: Int = if (lastSlashIndex == -1) {
            0
        } else if (lastSlashIndex < bytes.size && bytes[lastSlashIndex] == '\\'.code.toByte()) {
            lastSlashIndex + 1
        } else {
            lastSlashIndex
        }
        var i = startIndex
        var segmentStart = startIndex
        val length = bytes.size
        while (i < length) {
            if (bytes[i] == '/'.code.toByte() || bytes[i] == '\\'.code.toByte()) {
                segments.add(bytes.substring(segmentStart, i))
                segmentStart = i + 1
            }
            i++
        }
        if (segmentStart < bytes.size) {
            segments.add(bytes.substring(segmentStart, bytes.size))
        }
        return segments
    }

    override fun compareTo(other: FsPath): Int = bytes.compareTo(other.bytes)

    fun parent(): FsPath? {
        // -- Firstly, try to easy ways to get the parent.
        if (bytes == PathUtil.DOT ||
            bytes == PathUtil.BACKSLASH ||
            bytes == PathUtil.SLASH) {
            return null // No parents.
        }
        val endsWithDotDot = bytes.rangeEquals(
            offset = bytes.size - PathUtil.DOT_DOT.size,
            other = PathUtil.DOT_DOT,
            byteCount = PathUtil.DOT_DOT.size
        )
        // A final ".." is not stripped: "..", "x/.." and "x\.." all return null.
        if (endsWithDotDot) {
            if (bytes.size == 2 // ".."
                || bytes.rangeEquals( // "xyz\.."
                    offset = bytes.size - 3,
                    other = PathUtil.BACKSLASH,
                    byteCount = 1
                ) || bytes.rangeEquals( // "xyz/.."
                    offset = bytes.size - 3,
                    other = PathUtil.SLASH,
                    byteCount = 1
                )
            ) {
                return null
            }
        }
        val dotIndex = PathUtil.lastSeparatorIndex(this)
        if (dotIndex == 2 && volumeLetter() != null) {
            // A volume root like "d:\" has no parent; deeper paths keep the three-byte volume prefix.
            if (bytes.size == 3) {
                return null
            } else {
                return FsPath(bytes.substring(0, 3))
            }
        }
        // A last separator at index 1 in a path starting with '/', such as "//host", means no
        // parent.
        if (dotIndex == 1 && bytes.startsWith(PathUtil.SLASH)) {
            return null
        }
        if (dotIndex == -1 && volumeLetter() != null) {
            // A bare volume like "d:" has no parent; otherwise the parent is the two-byte volume prefix.
            return if (bytes.size == 2) null else FsPath(bytes.substring(0, 2))
        }
        // For other positions the separator itself is dropped: "a\b\c" gives "a\b".
        val segmentsLength = dotIndex + 1
        return when (dotIndex) {
            -1 // No separator at all: the parent is DOT.
                -> FsPath(PathUtil.DOT)
            0 -> FsPath(bytes.substring(0, segmentsLength)) // keeps the leading separator
            else -> FsPath(bytes.substring(0, segmentsLength - 1)) //  'a\\xyz' -> 'a'
        }
    }

    /**
     * Any forward slash makes this null, so "c:/x" gives null while "c:\x" gives 'c'. Only ASCII
     * letters qualify.
     */
    fun volumeLetter(): Char? {
        if (bytes.indexOf(PathUtil.SLASH) != -1) {
            return null
        }
        if (bytes.size < 2 || bytes[1] != ':'.code.toByte()) {
            return null // <2 symbols or 2nd symbol not ':'.
        }
        val tmpVariable = bytes[0].toInt().toChar()
        return if (tmpVariable in 'a'..'z' || tmpVariable in 'A'..'Z') tmpVariable else null
    }

    override fun equals(other: Any?): Boolean {
        return (other is FsPath) && (other.bytes == bytes)
    }

    override fun hashCode(): Int = bytes.hashCode()

    override fun toString(): String = bytes.utf8()

    /**
     * The child is parsed without normalizing before being joined to this path.
     */
    fun resolve(child: String): FsPath {
        return PathUtil.resolve(
            this,
            PathUtil.toPath(normalize = false, data = Buffer().writeUtf8(child)),
            false
        )
    }

    /**
     * Both conversions go through toString, which decodes the bytes as UTF-8.
     */
    fun toFile(): File = File(toString())

    fun toNioPath(): Path = Paths.get(toString())

    companion object PathFactory {
        /** The system-dependent default name-separator character, represented as a string for convenience. */
        @JvmField
        val separator: String = File.separator

        /**
         * Returns a FsPath instance for the given string.
         *
         * @param selfPath is a non-null path string.
         * @param normalize whether the parsed path is normalized. This value is false by default.
         * @return a new instance of FsPath representing the path described in the input string.
         */
        @JvmStatic
        @JvmOverloads
        operator fun get(selfPath: String, normalize: Boolean = false): FsPath {
            return PathUtil.toPath(
                normalize = normalize,
                data = Buffer().writeUtf8(selfPath)
            )
        }

        /**
         * Converts common java.io.File path to FsPath. Proxy to get(file.toString()).
         */
        fun File.toFsPath() = get(this.toString())

        /**
         * @param string is a non-null path string.
         * @return the same as calling `FsPath.get(path)`.
         */
        fun String.toFsPath(): FsPath = FsPath[this]
    }
}
