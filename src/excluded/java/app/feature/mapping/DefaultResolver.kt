/*
 * Acts as a FeatureStateResolver and StringResolver whose translate yields null, and offers static
 * helpers that walk a Buffer2 chain through nextBuffer to sum unread bytes, find the tail, or
 * release each link to a pool.
 */
package app.feature.mapping

import app.network4.StringResolver
import app.packing.Buffer2
import app.speedtest2.FeatureStateResolver
import buffer.pool.ObjectPool

class DefaultResolver : FeatureStateResolver, StringResolver {
    /**
     * Returns null for every key and ignores defaultValue.
     */
    override fun translate(key: String, defaultValue: String): String? = null

    companion object {
        @JvmField
        val featureStateProvider = DefaultResolver()

        @JvmField
        val stringResolver = DefaultResolver()

        /** Sums the readable bytes of this buffer and of every buffer chained after it. */
        @JvmStatic
        fun countReadableBytes(buffer: Buffer2): Long {
            var b = 0L
            var s: Buffer2? = buffer
            while (s != null) {
                b += (s.writePosition - s.readPosition).toLong()
                s = s.nextBuffer()
            }
            return b
        }

        /**
         * Follows nextBuffer until it is null, so a buffer without a successor is returned itself.
         */
        @JvmStatic
        fun findLastBuffer(buffer: Buffer2): Buffer2 {
            var s = buffer
            while (true) {
                val next = s.nextBuffer() ?: break
                s = next
            }
            return s
        }

        @JvmStatic
        fun releaseChain(buffer: Buffer2?, pool: ObjectPool) {
            var s = buffer
            while (s != null) {
                // Detaches before releasing so the rest stays held in next, and a null buffer
                // releases nothing.
                val next = s.detachNext()
                s.release(pool)
                s = next
            }
        }

        /** Returns the 1-based value whose zero-based position equals [level], or 1 if none does. */
        @JvmStatic
        fun selectLevel(level: Int): Int {
            for (v in intArrayOf(1, 2, 3)) {
                // Level 1 matches v = 2, while a level outside 0..2, such as 5, falls through to
                // 1.
                if (v - 1 == level) return v
            }
            return 1
        }
    }
}
