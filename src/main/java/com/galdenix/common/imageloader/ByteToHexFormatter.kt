/*
 * Formats one byte as two lowercase hex digits: 10 gives 0a, and -1 gives ff.
 */
package com.galdenix.common.imageloader

internal object ByteToHexFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String {
        return "%02x".format(value)
    }
}
