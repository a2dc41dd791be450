package repository

import newperson.domain.NewPersonInfoRequestDomainModel

/** The name, email and photo of the person being created, kept until the person is saved (implemented by PersonRepositoryImpl). */
interface NewPersonInfoRepository {
    fun getNewPersonInfo(): NewPersonInfoRequestDomainModel
    fun saveNewPersonInfo(requestDomainModel: NewPersonInfoRequestDomainModel)
    fun isAppAccessSetupEnabled(): Boolean
    fun isAiSecurityEnabled(): Boolean
}
