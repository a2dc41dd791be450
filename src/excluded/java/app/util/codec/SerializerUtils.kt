/*
 * Picks a serializer for a runtime value from its shape: null, list, array, set, map, or otherwise
 * its class. serializerForValue and serializerForCollection call each other for nested values.
 * serializerForTypeInfo picks one from type information instead, and nullableSerializerIfNeeded
 * wraps the result for a nullable type. The remaining helpers are independent: coroutine starters
 * that report failures to the completion, okio byte and bounds utilities, hex formatting, and
 * Bundle reads and writes.
 */
package app.util.codec

import android.os.Bundle
import app.speedtest2.FeatureStateResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.text.concatToString
import okio.ByteString
import okio.SegmentedByteString

class SerializerUtils : DeviceMobilityStateApiToDataMapper, FeatureStateResolver, u8.u0_2 {
    companion object {
        @JvmField
        var cachedNames: Array<String>? = null

        /**
         * Separate instances; the class has no instance fields.
         */
        @JvmField
        val bytesUtil = SerializerUtils()

        @JvmField
        val serializerFactory = ql1.e_2.a_2()

        @JvmField
        val hashUtil = SerializerUtils()

        @JvmField
        val bundleUtil = SerializerUtils()

        @JvmStatic
        fun serializerForCollection(collection: Collection<*>, module: bl1.c_2): uk1.c_2<*> {
            val serializers = collection
                .filterNotNull()
                .map { serializerForValue(it, module) }
            val distinctSerializers = serializers.distinctBy { it.descriptor.a() }
            if (distinctSerializers.size > 1) {
                error(
                    "Serializing collections of different element types is not yet supported. " +
                            "Selected serializers: ${distinctSerializers.map { it.descriptor.a() }}"
                )
            }
            // Falls back to the string serializer when there is no element to inspect.
            val candidateSerializer = distinctSerializers.singleOrNull() ?: run {
                b2.b_2.x(String.Companion)
                yk1.u1_2.a
            }
            // A candidate whose descriptor.c() is true returns unwrapped. Otherwise it is wrapped
            // by b2.b_2.k only if the collection holds a null: listOf(1, null) is wrapped,
            // listOf(1) is not.
            if (candidateSerializer.descriptor.c()) {
                return candidateSerializer
            }
            return if (collection.any { it == null }) b2.b_2.k(candidateSerializer) else candidateSerializer
        }

        @JvmStatic
        fun serializerForValue(value: Any?, module: bl1.c_2): uk1.c_2<*> {
            // A null value gets the string serializer wrapped by b2.b_2.k.
            if (value == null) {
                b2.b_2.x(String.Companion)
                return b2.b_2.k(yk1.u1_2.a)
            }
            // Lists are checked first and wrap their element serializer with b2.b_2.d; sets use
            // yk1.x0_2 instead.
            if (value is List<*>) {
                return b2.b_2.d(serializerForCollection(value, module))
            }
            if (value is Array<*>) {
                // An array yields its first element's serializer directly, with no collection
                // wrapper. An empty array, or one starting with null, gets the string serializer
                // under b2.b_2.d, even if later elements are non-null.
                val first = value.firstOrNull()
                if (first != null) {
                    return serializerForValue(first, module)
                }
                b2.b_2.x(String.Companion)
                return b2.b_2.d(yk1.u1_2.a)
            }
            if (value is Set<*>) {
                val elementSerializer = serializerForCollection(value, module)
                return yk1.x0_2(elementSerializer)
            }
            if (value is Map<*, *>) {
                // Keys and values are resolved separately, so each side must be uniform on its
                // own.
                return b2.b_2.e(
                    serializerForCollection(value.keys, module),
                    serializerForCollection(value.values, module)
                )
            }
            val valueClass = value::class
            // Tries the module's lookup by class, then e.h_2.k, then rl1.e_2.e, stopping at the
            // first non-null.
            return module.c(valueClass) ?: e.h_2.k(valueClass) ?: rl1.e_2.e(valueClass)
        }

        @JvmStatic
        fun uk1.c_2<*>.nullableSerializerIfNeeded(typeInfo: oj1.a_2): uk1.c_2<*> {
            val kotlinType = typeInfo.c
            return if (kotlinType != null && kotlinType.isMarkedNullable) b2.b_2.k(this) else this
        }

        @JvmStatic
        fun SegmentedByteString.segment(pos: Int): Int {
            val directory = h
            val target = pos + 1
            var low = 0
            var high = g.size - 1
            val index = run {
                while (low <= high) {
                    val mid = (low + high) ushr 1
                    val midValue = directory[mid]
                    if (midValue < target) {
                        low = mid + 1
                    } else if (midValue > target) {
                        high = mid - 1
                    } else {
                        return@run mid
                    }
                }
                -low - 1
            }
            return if (index < 0) index.inv() else index
        }

        @JvmStatic
        fun serializerForTypeInfo(typeInfo: oj1.a_2, module: bl1.c_2): uk1.c_2<*> {
            val kotlinType = typeInfo.c
            if (kotlinType != null) {
                val serializer = if (kotlinType.arguments.isEmpty()) null else k1.e_2.c(module, kotlinType, false)
                if (serializer != null) {
                    return serializer
                }
            }
            val contextual = module.c(typeInfo.a)
            if (contextual != null) {
                return contextual.nullableSerializerIfNeeded(typeInfo)
            }
            val serializer = e.h_2.k(typeInfo.a) ?: rl1.e_2.e(typeInfo.a)
            return serializer.nullableSerializerIfNeeded(typeInfo)
        }

        @JvmStatic
        fun startCoroutineCancellable(continuation: Continuation<Unit>, completion: Continuation<*>) {
            try {
                nk1.i_2.a(continuation.intercepted(), Result.success(Unit), null)
            } catch (error: Throwable) {
                completion.resumeWith(Result.failure(error))
                throw error
            }
        }

        @JvmStatic
        fun <R, T> startCoroutineCancellableWithReceiver(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>
        ) {
            try {
                // Failures while creating the coroutine take the same report-then-rethrow path as
                // failures while starting it.
                val continuation = block.createCoroutineUnintercepted(receiver, completion).intercepted()
                nk1.i_2.a(continuation, Result.success(Unit), null)
            } catch (error: Throwable) {
                completion.resumeWith(Result.failure(error))
                throw error
            }
        }

        @JvmStatic
        fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // offset or byteCount is negative if either one is, and comparing size - offset avoids
            // overflowing offset + byteCount; size 10, offset 4, byteCount 7 throws since 6 < 7.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun ByteString.resolveDefaultParameter(position: Int): Int {
            // This marker value stands for the whole size.
            if (position == -1234567890) {
                return e()
            }
            return position
        }

        @JvmStatic
        fun byteToHex(value: Byte): String {
            val result = CharArray(2)
            val digits = rl1.e_2.a
            // shr on the sign-extended Int, then and 0xf, handles negative bytes: 0xC3 (-61) gives
            // indices 12 and 3 into rl1.e_2.a.
            result[0] = digits[value.toInt() shr 4 and 0xf]
            result[1] = digits[value.toInt() and 0xf]
            return result.concatToString()
        }

        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String, type: Class<*>, defaultValue: Any?): Any? {
            // A missing key or a stored null yields defaultValue; a present value must be an
            // instance of type and is returned unconverted.
            val value = bundle.get(key) ?: return defaultValue
            if (!type.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(
                    String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key, type.canonicalName, value.javaClass.canonicalName
                    )
                )
            }
            return value
        }

        @JvmStatic
        fun putValue(bundle: Bundle, value: Any) {
            // Only Double and Long keep their type under "value"; anything else, such as an Int 5,
            // is stored as the string "5".
            if (value is Double) {
                bundle.putDouble("value", value)
                return
            }
            if (value is Long) {
                bundle.putLong("value", value)
                return
            }
            bundle.putString("value", value.toString())
        }
    }

    override fun x(): Any? {
        // Ensures the holder class is loaded first.
        u8.w0_2.b
        return com.google.android.gms.internal.measurement.l_2.c.x().j()
    }
}
