/*
 * Copies size bytes out of an array, beginning at position start.
 */
package node.mapping

internal data class ByteArrayChunkParameters(val start: Int, val size: Byte) {
    fun extractChunk(inputArray: ByteArray): ByteArray = inputArray.copyOfRange(start, start + size)
}
