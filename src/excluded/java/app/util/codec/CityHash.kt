/*
 * Computes a 64-bit hash of a byte array. It picks a mixing scheme by input length, from
 * little-endian 64- and 32-bit reads taken at both ends of the array. Inputs over 64 bytes run a
 * loop over 64-byte blocks, carrying two two-element LongArrays that weakHashLen32WithSeeds
 * updates in place. hashLen16 folds each branch into its final value. The companion also holds
 * unrelated static helpers and three shared instances; on those, x() touches a holder field before
 * returning, and a() passes the resource through.
 */
package app.util.codec

import app.speedtest2.FeatureStateResolver
import com.galdenix.common.ui.widget.CollapsingAppBar
import java.lang.Long.rotateRight
import java.nio.ByteBuffer
import java.nio.ByteOrder

class CityHash : f5.d_2, FeatureStateResolver, u8.u0_2 {
    companion object {
        /**
         * K0, K1 and K2 are fixed multipliers; all Long arithmetic below wraps silently on
         * overflow, so no product ever throws.
         */
        private const val K0 = -4348849565147123417L
        private const val K1 = -5435081209227447693L
        private const val K2 = -7286425919675154353L

        /**
         * Three distinct instances; the class has no instance fields, so they differ only in
         * identity.
         */
        @JvmField
        val byteHasher = CityHash()

        @JvmField
        val typeHasher = CityHash()

        @JvmField
        val optionsHasher = CityHash()

        @JvmStatic
        fun wk1.e_2.descriptorHash(typeParams: Array<wk1.e_2>): Int {
            val result = a().hashCode() * 31 + typeParams.contentHashCode()
            val elementDescriptors = wk1.h_2(this)
            var kindsHash = 1
            var namesHash = 1
            for (element in elementDescriptors) {
                namesHash = namesHash * 31 + (element.a()?.hashCode() ?: 0)
            }
            for (element in elementDescriptors) {
                kindsHash = kindsHash * 31 + (element.kind?.hashCode() ?: 0)
            }
            return (result * 31 + namesHash) * 31 + kindsHash
        }

        @JvmStatic
        fun buildOptions(optionsBuilder: s1.s_2.() -> Unit): s1.r_2 {
            val scope = s1.s_2()
            scope.optionsBuilder()

            val builder = scope.a
            builder.a = scope.b
            builder.b = false
            // A set name takes precedence over the numeric id.
            val name = scope.d
            // In the name branch, c is forced to -1 and e to false; without a name, b() receives
            // c, false and e instead.
            if (name != null) {
                val flag = scope.e
                builder.d = name
                builder.c = -1
                builder.e = false
                builder.f = flag
            } else {
                builder.b(scope.c, false, scope.e)
            }
            return builder.a()
        }

        @JvmStatic
        fun androidx.appcompat.app.c_2.setupActionBar(collapsingAppBar: CollapsingAppBar) {
            collapsingAppBar.setSupportActionBar(this)
        }

        @JvmStatic
        fun cityHash64(bytes: ByteArray): Long {
            var length = bytes.size
            if (length < 0 || length > bytes.size) {
                throw IndexOutOfBoundsException("Out of bound index with offput: 0 and length: $length")
            }
            if (length <= 32) {
                if (length <= 16) {
                    if (length >= 8) {
                        // 8 to 16 bytes: 64-bit reads at 0 and length-8, so length 10 reads bytes
                        // 0–7 and 2–9.
                        val mul = (length shl 1) + K2
                        val a = fetch64(bytes, 0) + K2
                        val b = fetch64(bytes, length - 8)
                        return hashLen16(rotateRight(b, 37) * mul + a, (rotateRight(a, 25) + b) * mul, mul)
                    }
                    // 4 to 7 bytes: 32-bit reads at 0 and length-4, masked to unsigned before
                    // widening so sign bits don't spread; length 5 reads bytes 0–3 and 1–4.
                    if (length >= 4) {
                        return hashLen16(
                            length + ((fetch32(bytes, 0).toLong() and 0xffffffffL) shl 3),
                            fetch32(bytes, length - 4).toLong() and 0xffffffffL,
                            (length shl 1) + K2
                        )
                    }
                    // 1 to 3 bytes: uses the first, middle (length shr 1) and last byte; for
                    // length 2 the middle and last are both byte 1.
                    if (length > 0) {
                        val y = (bytes[0].toInt() and 0xff) + ((bytes[length shr 1].toInt() and 0xff) shl 8)
                        val z = length + ((bytes[length - 1].toInt() and 0xff) shl 2)
                        val hash = y * K2 xor z * K0
                        return (hash xor (hash ushr 47)) * K2
                    }
                    // Empty input returns K2 itself.
                    return K2
                }
                // 17 to 32 bytes: reads 16 bytes from each end.
                val mul = (length shl 1) + K2
                val a = fetch64(bytes, 0) * K1
                val b = fetch64(bytes, 8)
                val c = fetch64(bytes, length - 8) * mul
                val d = fetch64(bytes, length - 16) * K2
                val y = rotateRight(a + b, 43)
                return hashLen16(d + (rotateRight(c, 30) + y), rotateRight(b + K2, 18) + a + c, mul)
            }
            if (length <= 64) {
                // 33 to 64 bytes: the same four end reads, then a second round over bytes 16–31
                // and the 16 bytes ending at length-16, seeded with the first round's t and h.
                val mul = (length shl 1) + K2
                val a = fetch64(bytes, 0) * K2
                val b = fetch64(bytes, 8)
                val c = fetch64(bytes, length - 8) * mul
                val d = fetch64(bytes, length - 16) * K2
                val y = rotateRight(a + b, 43)
                val t = rotateRight(c, 30) + y + d
                val h = hashLen16(t, rotateRight(b + K2, 18) + a + c, mul)

                val a1 = fetch64(bytes, 16) * mul
                val b1 = fetch64(bytes, 24)
                val c1 = (fetch64(bytes, length - 32) + t) * mul
                val d1 = (fetch64(bytes, length - 24) + h) * mul
                val y1 = rotateRight(a1 + b1, 43)
                return hashLen16(rotateRight(c1, 30) + y1 + d1, rotateRight(b1 + a, 18) + a1 + c1, mul)
            }

            // For strings over 64 bytes we loop.  Internal state consists of
            // 56 bytes: v, w, x, y, and z.
            var y = 2480279821605975764L
            var z = 1390051526045402406L
            // Two-element arrays, because weakHashLen32WithSeeds writes its two results into them
            // in place.
            val v = LongArray(2)
            val w = LongArray(2)
            var x = fetch64(bytes, 0) + 95310865018149119L
            // Decrementing makes end and remainder describe size-1 bytes: 100 bytes gives length
            // 99, end 64, remainder 35 and last 36 (100 - 64), so one block runs at offset 0
            // before finishing.
            length--
            val end = (length / 64) shl 6
            val remainder = length and 0x3f
            // Point to the last 64 bytes of input.
            val last = end + remainder - 63
            var offset = 0
            while (true) {
                // x, y and newZ are taken from v and w before the two weakHashLen32WithSeeds calls
                // overwrite them; reordering these lines changes the hash.
                val rotatedX = rotateRight(fetch64(bytes, offset + 8) + x + y + v[0], 37) * K1
                val rotatedY = rotateRight(fetch64(bytes, offset + 48) + y + v[1], 42) * K1
                val newZ = rotatedX xor w[1]
                y = fetch64(bytes, offset + 40) + v[0] + rotatedY
                x = rotateRight(z + w[0], 33) * K1
                weakHashLen32WithSeeds(bytes, offset, v[1] * K1, newZ + w[0], v)
                weakHashLen32WithSeeds(bytes, offset + 32, w[1] + x, fetch64(bytes, offset + 16) + y, w)
                offset += 64
                // The test follows the block, so at least one block is always hashed; the tail is
                // re-read from last and may overlap the final block.
                if (offset == end) {
                    // The finishing multiplier depends on the low byte of newZ; a low byte of 0x10
                    // gives 32 + K1.
                    val mul = ((newZ and 0xffL) shl 1) + K1
                    w[0] += remainder.toLong()
                    v[0] += w[0]
                    w[0] += v[0]
                    val finalX = rotateRight(fetch64(bytes, last + 8) + x + y + v[0], 37) * mul
                    val finalY = rotateRight(fetch64(bytes, last + 48) + y + v[1], 42) * mul
                    val mixedX = finalX xor w[1] * 9L
                    val mixedY = fetch64(bytes, last + 40) + v[0] * 9L + finalY
                    val mixedZ = rotateRight(newZ + w[0], 33) * mul
                    weakHashLen32WithSeeds(bytes, last, v[1] * mul, mixedX + w[0], v)
                    weakHashLen32WithSeeds(bytes, last + 32, w[1] + mixedZ, fetch64(bytes, last + 16) + mixedY, w)
                    return hashLen16(
                        (mixedY ushr 47 xor mixedY) * K0 + hashLen16(v[0], w[0], mul) + mixedX,
                        hashLen16(v[1], w[1], mul) + mixedZ,
                        mul
                    )
                }
                // z advances only when another block follows; the finishing step uses newZ
                // directly.
                z = newZ
            }
        }

        @JvmStatic
        fun checkElementNotNull(element: Any?, index: Int): Any {
            if (element == null) {
                throw NullPointerException("at index $index")
            }
            return element
        }

        @JvmStatic
        fun fetch32(bytes: ByteArray, offset: Int): Int {
            val low = bytes[offset].toInt() and 0xff or
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16)
            return (bytes[offset + 3].toInt() and 0xff) shl 24 or low
        }

        @JvmStatic
        fun hashLen16(u: Long, v: Long, mul: Long): Long {
            val a = (u xor v) * mul
            val b = (a xor (a ushr 47) xor v) * mul
            return (b xor (b ushr 47)) * mul
        }

        @JvmStatic
        fun weakHashLen32WithSeeds(bytes: ByteArray, offset: Int, seedA: Long, seedB: Long, output: LongArray) {
            val w = fetch64(bytes, offset)
            val x = fetch64(bytes, offset + 8)
            val y = fetch64(bytes, offset + 16)
            val z = fetch64(bytes, offset + 24)
            val a = seedA + w
            val rotated = rotateRight(seedB + a + z, 21)
            val c = x + a + y
            val b = rotateRight(c, 44) + rotated
            output[0] = c + z
            output[1] = b + a
        }

        @JvmStatic
        fun fetch64(bytes: ByteArray, offset: Int): Long {
            val buffer = ByteBuffer.wrap(bytes, offset, 8)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            return buffer.long
        }
    }

    override fun x(): Any? {
        // Ensures the holder class is loaded first.
        u8.w0_2.b
        return com.google.android.gms.internal.measurement.z_2.c.x().z()
    }

    /**
     * Returns resource unchanged and ignores options.
     */
    override fun a(resource: t4.k_2, options: q4.d_2): t4.k_2 {
        return resource
    }
}
