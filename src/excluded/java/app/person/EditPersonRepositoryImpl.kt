package app.person

import person.notification.EditPersonLocalSource
import person.repository.EditPersonRepository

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
}
