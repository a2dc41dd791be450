/*
 * Turns host strings into a canonical form and keeps AtomicLong request counts with
 * compare-and-set loops. toCanonicalHost sends text containing a colon through parseIpv6, which
 * calls decodeIpv4Suffix for a dotted tail, and prints 16-byte results with inet6AsIp. Other text
 * goes through IDN and the character check. In produced and addCapped, Long.MAX_VALUE means
 * unbounded and is left unchanged.
 */
package app.net.host

import app.io.TextBuffer
import app.text.HexUtil
import io.reactivex.plugins.RxJavaPlugins
import java.net.IDN
import java.net.InetAddress
import java.security.SecureRandom
import java.util.Arrays
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicLong

/**
 * Writes two bytes per hex group: b is the next byte to fill, compress is where a :: gap begins,
 * and groupOffset is where the latest group starts. Any malformed input returns null.
 */
fun parseIpv6(host: String, pos: Int, limit: Int): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1

    var i = pos
    while (true) {
        if (i >= limit) break

        when {
            // All sixteen bytes are filled but input remains, so there are too many groups.
            b == address.size -> return null
            i + 2 <= limit && host.regionMatches(i, "::", 0, 2) -> {
                // Only one "::" run is allowed; remember where the zeros go.
                if (compress != -1) return null
                i += 2
                b += 2
                compress = b
                groupOffset = i
                if (i == limit) break
            }
            b != 0 -> {
                if (host.regionMatches(i, ":", 0, 1)) {
                    i++
                } else if (host.regionMatches(i, ".", 0, 1)) {
                    // The last group was the start of an embedded IPv4 address.
                    if (!decodeIpv4Suffix(host, groupOffset, limit, address, b - 2)) return null
                    b += 2
                    break
                } else {
                    return null
                }
            }
        }

        var group = 0
        groupOffset = i
        while (i < limit) {
            val hexDigit = HexUtil.hexDigit(host[i])
            if (hexDigit == -1) break
            group = (group shl 4) + hexDigit
            i++
        }
        val groupLength = i - groupOffset
        // A group needs one to four hex digits.
        if (groupLength == 0 || groupLength > 4) return null

        address[b++] = (group ushr 8 and 0xff).toByte()
        address[b++] = (group and 0xff).toByte()
    }

    if (b != address.size) {
        if (compress == -1) return null
        // Example ::1: the group sits at bytes 2 and 3, b is 4 and compress is 2. Those two bytes
        // move to 14 and 15, and bytes 2 to 13 are zeroed.
        System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
        Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
    }
    return InetAddress.getByAddress(address)
}

/** Reads a dotted IPv4 tail into [address] from [addressOffset]; true only when exactly four octets were read. */
private fun decodeIpv4Suffix(
    input: String,
    pos: Int,
    limit: Int,
    address: ByteArray,
    addressOffset: Int,
): Boolean {
    var b = addressOffset
    var i = pos
    while (i < limit) {
        if (b == address.size) return false
        if (b != addressOffset) {
            if (input[i] != '.') return false
            i++
        }
        val octetStart = i
        var value = 0
        while (i < limit) {
            val c = input[i]
            if (c < '0' || c > '9') break
            // Octets with leading zeros are rejected.
            if (value == 0 && octetStart != i) return false
            value = value * 10 + (c - '0')
            if (value > 255) return false
            i++
        }
        if (i == octetStart) return false
        address[b++] = value.toByte()
    }
    return b == addressOffset + 4
}

/**
 * Lowers the outstanding count by the number written and returns the new count. A negative result
 * is reported through RxJavaPlugins.onError and stored as zero. Example: 5 requested and 3 written
 * leaves 2.
 */
fun produced(
    requested: AtomicLong,
    numMessagesWritten: Long,
): Long {
    var r: Long
    var u: Long
    do {
        r = requested.get()
        if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        u = r - numMessagesWritten
        if (u < 0) {
            RxJavaPlugins.onError(IllegalStateException("More produced than requested: $u"))
            u = 0
        }
    } while (!requested.compareAndSet(r, u))
    return u
}

fun toCanonicalHost(host: String): String? {
    if (host.contains(":")) {
        val inetAddressBytes = if (host.startsWith("[") && host.endsWith("]")) {
            parseIpv6(host, 1, host.length - 1)
        } else {
            parseIpv6(host, 0, host.length)
        }
        if (inetAddressBytes == null) return null
        val address = inetAddressBytes.address
        if (address.size == 16) return inet6AsIp(address)
        if (address.size == 4) return inetAddressBytes.hostAddress
        throw AssertionError("Invalid IPv6 address: '$host'")
    }
    try {
        // IDN.toASCII throws IllegalArgumentException on input it rejects, which is caught below.
        // Locale.US keeps the lowercasing independent of the default locale.
        val result = IDN.toASCII(host).lowercase(Locale.US)
        if (result.isEmpty()) return null
        return if (containsInvalidHostnameAsciiCodes(result)) {
            null
        } else {
            result
        }
    } catch (_: IllegalArgumentException) {
        return null
    }
}

/**
 * Replaces the longest run of two or more zero groups with ::. On ties the first run is kept
 * because the comparison is strict. Example: 2001:db8:0:0:1:0:0:1 becomes 2001:db8::1:0:0:1.
 */
private fun inet6AsIp(address: ByteArray): String {
    // Find the longest run of zero groups (at least two groups) to collapse into "::".
    var longestRunOffset = -1
    var longestRunLength = 0
    var i = 0
    while (i < address.size) {
        var currentRunOffset = i
        while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
            i += 2
        }
        val currentRunLength = i - currentRunOffset
        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
            longestRunOffset = currentRunOffset
            longestRunLength = currentRunLength
        }
        i += 2
    }

    val result = TextBuffer()
    i = 0
    while (i < address.size) {
        // This colon and the next group's leading colon together form ::. A run that reaches the
        // end gets its second colon here, so an all-zero address prints as ::.
        if (i == longestRunOffset) {
            result.writeByte(':'.code)
            i += longestRunLength
            if (i == 16) {
                result.writeByte(':'.code)
            }
        } else {
            if (i > 0) {
                result.writeByte(':'.code)
            }
            result.writeHexadecimal(
                (address[i].toInt() and 0xff shl 8) or
                    (address[i + 1].toInt() and 0xff),
            )
            i += 2
        }
    }
    return result.readUtf8()
}

/**
 * Rejects control characters, DEL and everything above it, and characters that have meaning in
 * URLs.
 */
private fun containsInvalidHostnameAsciiCodes(hostnameAscii: String): Boolean {
    for (i in hostnameAscii.indices) {
        val c = hostnameAscii[i]
        if (c <= '\u001f' || c >= '\u007f') {
            return true
        }
        if (" #%/:?@[\\]".indexOf(c) != -1) {
            return true
        }
    }
    return false
}

/**
 * Adds with saturation at Long.MAX_VALUE and returns the count from before the addition.
 */
fun addCapped(requested: AtomicLong, requestedAmount: Long): Long {
    var r: Long
    var u: Long
    do {
        r = requested.get()
        if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        u = saturatedAdd(r, requestedAmount)
    } while (!requested.compareAndSet(r, u))
    return r
}

/**
 * With non-negative inputs, overflow shows up as a negative sum: Long.MAX_VALUE - 1 plus 5 becomes
 * Long.MAX_VALUE.
 */
fun saturatedAdd(
    a: Long,
    b: Long,
): Long {
    val naiveSum: Long = a + b
    return if (naiveSum < 0L) Long.MAX_VALUE else naiveSum
}

/**
 * Fills the array from its end with random ASCII letters and digits. Any exception, such as a
 * negative length or no SHA1PRNG provider, is printed and gives null.
 */
@Synchronized
fun randomString(maxLength: Int): String? =
    try {
        val random: Random = SecureRandom.getInstance("SHA1PRNG")
        val charArray = CharArray(maxLength)
        var pos: Int = maxLength

        while (pos-- != 0) {
            var c: Char
            do {
                // nextInt(91) yields 0 to 90, so candidates span codes 32 to 122, and anything
                // that is not a letter or digit is drawn again.
                c = (32 + random.nextInt(128 - 37)).toChar()
            } while (c.isLetterOrDigit().not())

            if (c in '\uDC00'..'\uDFFF') {
                if (pos == 0) {
                    pos++
                    continue
                }
                charArray[pos] = c
                charArray[--pos] = (0xD800 + random.nextInt(128)).toChar()
            } else if (c in '\uD800'..'\uDB7F') {
                if (pos == 0) {
                    pos++
                    continue
                }
                charArray[pos--] = (0xDC00 + random.nextInt(128)).toChar()
                charArray[pos] = c
            } else if (c in '\uDB80'..'\uDBFF') {
                pos++
            } else {
                charArray[pos] = c
            }
        }
        String(charArray)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

/**
 * Builds a performance page URL from a fixed base, the project id, and the app id with an android:
 * prefix.
 */
fun buildConsoleUrl(projectId: String, appId: String): String =
    java.lang.String.format(
        "%s/project/%s/performance/app/android:%s",
        "https://console.firebase.google.com",
        projectId,
        appId,
    )
