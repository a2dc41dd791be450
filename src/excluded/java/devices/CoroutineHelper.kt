/*
 * Groups independent helpers in one object: suspending calls that yield to the dispatcher or wait
 * on groups of Deferred results, a call that runs a named function on a target, and a writer that
 * encodes UTF-16 chars as UTF-8 bytes. The methods do not call one another, so they can be used in
 * any order.
 */
package devices

import app.router.ArgumentValidator
import app.router.ClassificationNavigationArgumentToPresentationMapper
import app.router.DeviceGroupModeApiToDataMapper
import app.router.EthernetLanSetting
import kotlinx.coroutines.CoroutineScope as ExecutionScope
import app.router.NodeConfigurationUplinkDomainToBluetoothMapper
import app.speedtest2.FeatureStateResolver
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import java.io.IOException
import java.io.OutputStream

object CoroutineHelper : FeatureStateResolver {

    /**
     * Suspends so other coroutines on the same dispatcher can run, and throws
     * CancellationException if the calling job was already cancelled.
     */
    suspend fun yieldToDispatcher() {
        kotlinx.coroutines.yield()
    }

    // Calls the named function of the target; only hasOwnProperty is handled without a lookup
    fun callObjectMethod(
        target: DeviceGroupModeApiToDataMapper,
        method: ClassificationNavigationArgumentToPresentationMapper,
        scope: ExecutionScope,
        arguments: List<ClassificationNavigationArgumentToPresentationMapper>
    ): ClassificationNavigationArgumentToPresentationMapper {
        // A method argument of any other type throws ClassCastException before any lookup happens.
        val methodName = (method as NodeConfigurationUplinkDomainToBluetoothMapper).b
        if (target.e(methodName)) {
            val function = target.k(methodName)
            // A found entry that is not an EthernetLanSetting ends in the not-a-function error
            // below.
            if (function is EthernetLanSetting) {
                return function.c(scope, arguments)
            }
            throw IllegalArgumentException(
                String.format(
                    "%s is not a function",
                    methodName
                )
            )
        }

        // implement some methods manually
        if ("hasOwnProperty" == methodName) {
            ArgumentValidator.h(methodName, 1, arguments)
            // Returns U or V depending on what target.e gives for the first argument after scope.b
            // and d are applied to it.
            return if (target.e(scope.b(arguments[0]).d())) ClassificationNavigationArgumentToPresentationMapper.U else ClassificationNavigationArgumentToPresentationMapper.V
        }

        throw java.lang.IllegalArgumentException(
            String.format(
                "Object has no function %s",
                methodName
            )
        )
    }

    suspend fun awaitAll(deferred: Collection<Deferred<*>>): List<*> {
        // An empty input returns at once without calling awaitAll; otherwise results keep the
        // collection's iteration order, and the first failing Deferred makes the whole call throw.
        return if (deferred.isEmpty()) emptyList<Any>() else {
            deferred.toTypedArray().awaitAll()
        }
    }

    suspend fun awaitAllArray(deferred: Array<Deferred<*>>): List<*> {
        return if (deferred.isEmpty()) emptyList<Any>() else deferred.awaitAll()
    }

    // Writes the UTF-16 chars as UTF-8 bytes, joining surrogate pairs into one code point
    @Throws(IOException::class)
    fun writeUtf8(string: CharArray, os: OutputStream) {
        var s = 0
        while (s < string.size) {
            var c = string[s].code
            if (c < 128) {
                os.write(c)
            } else if (c < 0x800) {
                os.write(c shr 6 or 0xC0)
                os.write(c and 0x3f or 0x80)
            } else if (c < 0xd800 || c > 0xdfff) {
                os.write(c shr 12 or 0xE0)
                os.write(c shr 6 and 0x3f or 0x80)
                os.write(c and 0x3f or 0x80)
            } else {
                // Takes the second unit of the pair here, and the s++ at the loop end steps past
                // it; a high surrogate in the last slot throws instead.
                ++s
                if (s >= string.size) {
                    throw IllegalStateException("invalid UTF-16 codepoint")
                }
                val low = string[s].code
                if (c > 0xdbff) {
                    throw java.lang.IllegalStateException("invalid UTF-16 codepoint")
                }
                // Example: 0xD83D followed by 0xDE00 gives 0x1F600, written as F0 9F 98 80.
                c = 0x10000 + (c and 0x03ff shl 10 or (low and 0x03ff))
                os.write(c shr 18 or 0xf0)
                os.write(c shr 12 and 0x3f or 0x80)
                os.write(c shr 6 and 0x3f or 0x80)
                os.write(c and 0x3f or 0x80)
            }
            s++
        }
    }
}
