package app.person

import person.notification.EditPersonLocalSource
import personrepository.EditPersonRepository

class EditPersonRepositoryImpl(
    private val editPersonLocalSource: EditPersonLocalSource
) : EditPersonRepository {

    /**
     * Saving and reading are passed straight to the local source with no mapping or caching in
     * between.
     */
    override fun savePerson(person: String) =
        editPersonLocalSource.savePerson(person)

    override fun getPerson() = editPersonLocalSource.getPerson()

    // The invite's address is the one string the local source keeps.
    override fun invitePersonEmail(email: String) = savePerson(email)

    override fun getEmail() = getPerson()
}
