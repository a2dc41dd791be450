package repository

import person.domain.CreatePersonDomainModel

/** The person being created, as the create request, and its uploaded photo (implemented by PersonRepositoryImpl). */
interface NewPersonRepository {
    fun getNewPerson(): CreatePersonDomainModel
    fun setProfilePicture(imageUrl: String)
    fun deletePerson(person: String)
}
