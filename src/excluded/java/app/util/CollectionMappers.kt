/*
 * Helpers for reflection filtering and header reshaping. filterFunctions keeps only the callables
 * that isJsonPropertyCandidate rejects. The Headers and StringValues extensions turn entries into
 * a map, flat name-value pairs, or copy them into a builder.
 */
package app.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import androidx.recyclerview.widget.s_2
import app.context2.Headers
import app.context2.StringValues
import app.ui.color.ColorResourceHelper
import com.fasterxml.jackson.annotation.JsonProperty
import io.ktor.util.StringValuesBuilderImpl
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.javaType

inline fun filterFunctions(
    callables: Collection<KFunction<*>>,
    jsonProperties: Set<String>
): Collection<KFunction<*>> {
    // Kept callables are those that fail the candidate test, such as ones with two parameters.
    return callables.filter {
        !isJsonPropertyCandidate(it, jsonProperties)
    }
}

/**
 * If two entries share a name, associate keeps the later list.
 */
fun Headers.toStringListMap(): Map<String, List<String>> = entries()
    .associate { (header, values) ->
        header to values.toList()
    }

/**
 * A header with values [a, b] yields two pairs, and one with no values yields none.
 */
fun Headers.flattenToPairs(): List<Pair<String, String>> = entries()
    .flatMap { (header, values) ->
        values.map { header to it }
    }

fun StringValues.appendAllValues(builder: StringValues): StringValues = apply {
    // The receiver must really be a StringValuesBuilderImpl or the cast throws; the parameter
    // named builder is only read from.
    builder.entries().forEach { (key, value) -> (this as StringValuesBuilderImpl).c(key, value) }
}

fun isJsonPropertyCandidate(callable: KFunction<*>, jsonProperties: Set<String>): Boolean {
    // A candidate needs exactly one parameter, whose name is not in jsonProperties, whose Java
    // type is String, and which carries no JsonProperty annotation.
    if (
        callable.parameters.size == 1
        && !jsonProperties.contains(callable.parameters[0].name)
        && callable.parameters[0].type.javaType == String::class.java
    ) {
        return callable.parameters[0].annotations.none { it is JsonProperty }
    }
    return false
}
