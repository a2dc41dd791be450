/*
 * Stateless helpers: appendAllEncoded percent-encodes each name and value into a builder, and
 * EncodedParameters decodes a builder's entries into a new UrlParameters; the rest cast JSON
 * elements, unwrap Context chains and classify UTF-8 bytes.
 */
package app.network.http

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.context2.ParameterValues
import app.context2.ParameterValuesBuilder
import app.factory.UrlParametersFactory
import app.json.JsonElement
import app.json.JsonPrimitive
import app.parameters.UrlParameters
import app.parameters.UrlParametersBuilderImpl
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLParameterValue
import io.ktor.util.StringValuesBuilderImpl

/**
 * A name with no values appends an empty list, and encodeURLParameter(false) writes spaces as %20,
 * not '+'.
 */
fun appendAllEncoded(headers: ParameterValuesBuilder, names: ParameterValues) {
    for (name in names.names()) {
        val values = names.getAll(name) ?: emptyList()
        val encodedName = name.encodeURLParameter(false)

        headers.appendAll(encodedName, values.map { it.encodeURLParameterValue() })
    }
}

fun EncodedParameters(
    parameters: ParameterValuesBuilder,
): UrlParameters {
    val builder = UrlParametersFactory.create()

    for (name in parameters.names()) {
        val values = parameters.getAll(name) ?: emptyList()
        // Only values use plusIsSpace, so the value "a+b" becomes "a b" while a name keeps its
        // '+'.
        val decodedName = name.decodeURLQueryComponent()

        (builder as StringValuesBuilderImpl).appendAll(
            decodedName,
            values.map { it.decodeURLQueryComponent(plusIsSpace = true) }
        )
    }

    return (builder as UrlParametersBuilderImpl).build()
}

fun JsonElement.asJsonPrimitive(): JsonPrimitive {
    val p: JsonPrimitive? = this as? JsonPrimitive

    if (p == null) {
        throw IllegalArgumentException("Element ${this::class} is not a JsonPrimitive")
    } else {
        return p
    }
}

/**
 * Follows baseContext links and throws once it reaches a context that is neither an Application
 * nor a ContextWrapper.
 */
fun Context.findApplication(): Application {
    if (this is Application) {
        return this
    }
    var context = this
    while (context is ContextWrapper) {
        context = context.baseContext
        if (context is Application) {
            return context
        }
    }
    throw IllegalStateException("Could not find an Application in the given context: $this")
}

/**
 * The match ignores case, so "TRUE" gives true, while "yes" or "1" give null.
 */
fun JsonPrimitive.toBooleanOrNull(): Boolean? {
    val content = content
    val result = when {
        content.equals("true", ignoreCase = true) -> true
        content.equals("false", ignoreCase = true) -> false
        else -> null
    }
    return result
}

fun JsonPrimitive.toInt(): Int = content.toInt()

/**
 * Signed, the continuation bytes 0x80..0xBF are -128..-65, so 0xBF (-65) gives false and 0xC0
 * (-64) gives true.
 */
internal fun Byte.isNotUtf8ContinuationByte(): Boolean = this > -65
