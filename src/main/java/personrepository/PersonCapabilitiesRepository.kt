package personrepository

import app.person.model2.PersonCapabilitiesDomainModel

/**
 * Coroutine-style lookup of a person's capabilities by id (its callers also name it
 * persondata.PersonCapabilitiesRepository).
 */
interface PersonCapabilitiesRepository {
    suspend fun personCapabilities(personId: String): PersonCapabilitiesDomainModel
}
