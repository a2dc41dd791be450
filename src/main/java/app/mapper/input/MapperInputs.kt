/*
 * Groups a person domain model with an atLocationInMilliseconds value.
 */
package app.mapper.input

import app.person.model2.PersonDomainModel

class MapperInputs {
    data class MapperInput(
        val person: PersonDomainModel,
        val atLocationInMilliseconds: Long
    )
}
