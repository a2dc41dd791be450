/*
 * Groups unrelated helpers: a memory cache that stores nothing, a builder that checks JSON options
 * before turning them into an encoder, view inflation, tag-gated logging, a lazy-value shortcut
 * and two small integer mappings. The functions share no state and can be called in any order.
 */
package app.util6

import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import cache.StrongMemoryCache
import coil.memory.MemoryCache
import com.galdenix.kotlin.syntacticsugar.LazyProvider
import json.JsonBuilder
import json.JsonCoder
import json.JsonConfiguration
import json.JsonEncoder

/**
 * Every lookup misses and every write or trim is dropped, so callers using it as a bitmap cache
 * always fall through to loading the bitmap again.
 */
class AppUtils : StrongMemoryCache {

    override fun trimMemory(level: Int) {}

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}
}

fun buildJson(builderAction: JsonBuilder.() -> Unit): JsonCoder {
    val builder = JsonBuilder(JsonCoder.Default)
    builder.builderAction()
    // The builder action runs first, so these checks see the caller's final settings. Array
    // polymorphism only passes when the discriminator is still "type".
    if (builder.useArrayPolymorphism) {
        require(builder.classDiscriminator == "type") {
            "Class discriminator should not be specified when array polymorphism is specified"
        }
    }
    // With pretty printing off, the indent must stay at its four-space value, so any other indent
    // is rejected instead of being silently unused.
    if (!builder.prettyPrint) {
        require(builder.prettyPrintIndent == "    ") {
            "Indent should not be specified when default printing mode is used"
        }
    } else if (builder.prettyPrintIndent != "    ") {
        // A custom indent may only consist of whitespace characters
        val allWhitespaces = builder.prettyPrintIndent.all {
            it == ' ' || it == '\t' || it == '\r' || it == '\n'
        }
        require(allWhitespaces) {
            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${builder.prettyPrintIndent}"
        }
    }
    val configuration = JsonConfiguration(
        builder.encodeDefaults,
        builder.ignoreUnknownKeys,
        builder.isLenient,
        builder.allowStructuredMapKeys,
        builder.prettyPrint,
        builder.explicitNulls,
        builder.prettyPrintIndent,
        builder.coerceInputValues,
        builder.useArrayPolymorphism,
        builder.classDiscriminator,
        builder.allowSpecialFloatingPointValues,
        builder.useAlternativeNames,
    )
    // A failed require above throws IllegalArgumentException before this is reached. Only the
    // checked configuration and the builder's serializer module go into the encoder.
    return JsonEncoder(configuration, builder.serializersModule)
}

fun ViewGroup.inflateView(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false,
): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Both log helpers first ask Log.isLoggable about the same fixed tag, so messages below the level
 * enabled for that tag are skipped.
 */
fun logVerbose(text: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
        Log.v("InstallReferrerClient", text)
    }
}

fun logWarning(text: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
        Log.w("InstallReferrerClient", text)
    }
}

fun <T> lazyValue(initializer: () -> T) = LazyProvider.valueOf(initializer)

// Values are one-based; the value whose zero-based position equals the code is returned
fun mapToCode(code: Int): Int {
    // For example, code 2 matches value 3. Codes outside 0 to 5, such as -1 or 6, find no match
    // and fall back to 1, the same result as code 0.
    for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
        if (value - 1 == code) return value
    }
    return 1
}

// MurmurHash3 key mixing step
fun mixHash(value: Int): Int {
    // Int multiplication wraps on overflow, so the result can be any Int, including negatives.
    return Integer.rotateLeft(value * -862048943, 15) * 461845907
}
