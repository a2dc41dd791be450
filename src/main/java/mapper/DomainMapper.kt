package mapper

import com.galdenix.common.domain.mapper.DomainMapperException

/**
 * Base mapper to domain models: [toDomain] runs [map] and rethrows any failure as
 * DomainMapperException naming the input class.
 */
abstract class DomainMapper<in INPUT : Any, OUTPUT> {

    fun toDomain(input: INPUT): OUTPUT =
        try {
            map(input)
        } catch (e: Throwable) {
            throw DomainMapperException("Could not map ${input::class.simpleName} to Domain", e)
        }

    abstract fun map(input: INPUT): OUTPUT
}
