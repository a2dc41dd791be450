package person.notification

/** One string kept in memory for the edit person repository. */
interface EditPersonLocalSource {

    fun savePerson(person: String)

    fun getPerson(): String
}
