package personrepository

/**
 * Keeps the e-mail address an invite is sent to between the invite's steps. The e-mail step stores
 * the address; the profile step reads it and sends it with the person's profile and app access in one
 * cloud update.
 */
interface EditPersonRepository {

    fun savePerson(person: String)

    fun getPerson(): String

    /** Keeps [email] as the address of the person being invited. */
    fun invitePersonEmail(email: String)

    fun getEmail(): String
}
