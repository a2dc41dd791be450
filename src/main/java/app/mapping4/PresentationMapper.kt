/*
 * Base for mappers whose subclasses implement map while callers use toPresentation, which rethrows
 * any Throwable from map, a SilentPresentationException included, as a PresentationMapperException
 * with the original as its cause.
 */
package app.mapping4

import com.galdenix.common.presentation.contract.mapper.PresentationMapperException
import com.galdenix.common.presentation.internal.exception.model.SilentPresentationException

abstract class PresentationMapper<in INPUT : Any, OUTPUT> {

    fun toPresentation(input: INPUT): OUTPUT =
        try {
            map(input)
        } catch (e: Throwable) {
            throw PresentationMapperException("Could not map ${input::class.simpleName}", e)
        }

    @Throws(PresentationMapperException::class, SilentPresentationException::class)
    abstract fun map(input: INPUT): OUTPUT
}
