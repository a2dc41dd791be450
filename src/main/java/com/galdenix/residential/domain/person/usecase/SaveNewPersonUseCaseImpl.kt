/*
 * Completes a new person: it stores the request's digital settings, uploads the staged profile
 * picture, then builds a CreatePersonDomainModel from the staged new person and returns the String
 * from the person repository's createPerson. The steps run strictly in sequence with no error
 * handling, so a failure in any step stops every later one.
 */
package com.galdenix.residential.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import app.format.Formatter2
import kotlinx.coroutines.CoroutineScope
import newperson.domain.NewDravaFenDigitalSettingsRequestDomainModel
import person.domain.CreatePersonDomainModel
import personrepository.PersonRepository
import repository.NewPersonDeviceDigitalSettingsRepository
import repository.NewPersonInfoRepository
import repository.NewPersonRepository

class SaveNewPersonUseCaseImpl(
    private val newPersonRepository: NewPersonRepository,
    private val newPersonInfoRepository: NewPersonInfoRepository,
    private val personRepository: PersonRepository,
    private val fileStorageRepository: Formatter2,
    private val newDravaFenDigitalSettingsRepository: NewPersonDeviceDigitalSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SaveNewPersonUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: NewDravaFenDigitalSettingsRequestDomainModel,
        coroutineScope: CoroutineScope
    ): String {
        newDravaFenDigitalSettingsRepository.saveDigitalSettings(request)
        uploadProfilePicture()
        // A blank device value means no assignment: a whitespace-only value gives an empty list,
        // while any non-blank value gives a one-element list.
        val devices = if (request.deviceToAssign.isNotBlank()) listOf(request.deviceToAssign) else listOf()
        val newPerson = newPersonRepository.getNewPerson()
        // Every field comes from the staged new person except deviceMacAddresses, which comes from
        // the request.
        return personRepository.createPerson(
            CreatePersonDomainModel(
                name = newPerson.name,
                email = newPerson.email,
                imageUrl = newPerson.imageUrl,
                profile = newPerson.profile,
                digitalShieldSettings = newPerson.digitalShieldSettings,
                deviceMacAddresses = devices,
                permission = newPerson.permission
            )
        )
    }

    /**
     * Reads the picture metadata from the staged person info, passes it through the formatter's
     * format and then transform, and stores the result as the new person's picture.
     */
    private suspend fun uploadProfilePicture() {
        val metaData = newPersonInfoRepository.getNewPersonInfo().profilePictureMetaData
        val image = fileStorageRepository.format(metaData).let { fileStorageRepository.transform(it) }
        newPersonRepository.setProfilePicture(image)
    }
}
