package personrepository

import app.person.model2.PersonCapabilitiesDomainModel

/**
 * Coroutine-style lookup of a person's capabilities by id.
 * (The first commit holds it as persondata.PersonCapabilitiesRepository, in compiled Java form; its callers name it so.)
 */
interface PersonCapabilitiesRepository {
    suspend fun personCapabilities(personId: String): PersonCapabilitiesDomainModel
}
