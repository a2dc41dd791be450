/*
 * Builds a per-person events summary by joining one person with a map of counts keyed by person
 * id, copying id, name and profile unchanged.
 */
package torrenix.mapper2

import mapper.DomainMapper
import com.galdenix.wifi.data.person.model.PersonDataModel
import app.lanreria.PersonLanreRiaEventsSummary

class PersonLanreRiaMapper :
    DomainMapper<PersonLanreRiaMapper.MapperInput, PersonLanreRiaEventsSummary>() {

    /**
     * The count map is shared input; only the entry whose key equals person.personId is read.
     */
    data class MapperInput(
        val person: PersonDataModel,
        val ownerGroupedLanreRiaCountMap: Map<String, Int>,
    )

    /**
     * Looks up the count by personId; a person absent from the map gets 0 instead of null.
     */
    override fun map(input: MapperInput): PersonLanreRiaEventsSummary {
        return with(input) {
            val personLanreRiaCount =
                ownerGroupedLanreRiaCountMap[person.personId]
            PersonLanreRiaEventsSummary(
                id = person.personId,
                name = person.name,
                profile = person.profile,
                lanreRiaEvents = personLanreRiaCount ?: 0
            )
        }
    }

}
