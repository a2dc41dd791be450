package person.notification

/**
 * One string kept in memory for the edit person repository (declared nowhere in the first commit;
 * written from its callers).
 */
interface EditPersonLocalSource {

    fun savePerson(person: String)

    fun getPerson(): String
}
