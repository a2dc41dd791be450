/*
 * Base for mappers whose subclasses implement mapToUi while callers use toUi, which wraps any
 * Throwable from mapToUi in a UiMapperException with the original as its cause.
 */
package app.mapping4

import com.galdenix.common.presentation.contract.mapper.UiMapperException
import kotlin.ReplaceWith

/**
 * Map from domain models to presentation models instead.
 */
@Deprecated(
    message = "Map from domain models to presentation models instead.",
    replaceWith = ReplaceWith("DomainToPresentationMapper<T, T>", "com.galdenix.common.presentation.contract.mapper.DomainToPresentationMapper")
)
abstract class UiMapper<in INPUT : Any, OUTPUT> {

    fun toUi(input: INPUT): OUTPUT =
        try {
            mapToUi(input)
        } catch (e: Throwable) {
            // simpleName is null for anonymous classes, so the message can read "Could not map
            // null".
            throw UiMapperException("Could not map ${input::class.simpleName}", e)
        }

    abstract fun mapToUi(input: INPUT): OUTPUT
}
