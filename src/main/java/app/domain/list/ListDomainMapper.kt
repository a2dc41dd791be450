package app.domain.list

/**
 * Base of the mappers that turn one input into a list of domain models (DravaFenAssignmentMapper).
 */
abstract class ListDomainMapper {
    abstract fun mapToDomain(input: Any): List<Any>
}
