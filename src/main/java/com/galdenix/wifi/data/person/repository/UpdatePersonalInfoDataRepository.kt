/*
 * Reads and updates a person's personal information through the remote person source, turning
 * data-layer errors into domain exceptions. Reading pairs the person and their access permissions
 * with a locally built avatar list. Updating first replaces any profile-image entry with a
 * Filestack file id. When garderio is enabled, it then checks a new email against locally known
 * people, and only after that sends the update.
 */
package com.galdenix.wifi.data.person.repository

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import file.metadata.FileMetaDataDomainModel
import com.galdenix.wifi.data.person.datasource.local.LocalProfileAvatarDataProvider
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.domain.person.usecase.UpdatePersonRequestKey
import com.galdenix.wifi.domain.person.usecase.exception.DuplicateEmailAddressDomainException
import com.galdenix.wifi.domain.person.usecase.exception.InvalidEmailAddressDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import app.garderio.GarderioEnabledFlag
import image.ImageUrlProvider as FileStackImageUrlGetter
import app.filestack.FilestackUrlParser
import kotlinx.coroutines.flow.first
import app.person.model2.PersonDomainModel
import person.mapper.PersonDataToDomainMapper2
import person.mapper.PersonWithAccessDataToDomainMapper
import person.domain.PersonWithAccessPermission
import person.domain.PersonalInfo
import person.domain.ProfilePicture
import personremote.PersonRemoteSource
import personrepository.UpdatePersonalInfoRepository
import personsource.PersonSource
import app.data.repository.KeyFormatter

class UpdatePersonalInfoDataRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val personSource: PersonSource,
    private val personRemoteSource: PersonRemoteSource,
    private val personModelDataToDomainMapper: PersonDataToDomainMapper2,
    private val personWithAccessPermissionModelDataToDomainMapper: PersonWithAccessDataToDomainMapper,
    private val profileImageStorageAccessor: KeyFormatter,
    private val fileStackImageUrlGetter: FileStackImageUrlGetter,
    private val avatarProvider: LocalProfileAvatarDataProvider,
    private val imageUrlToImageIdMapper: FilestackUrlParser,
) : UpdatePersonalInfoRepository {

    /**
     * Built from the local avatar URIs on first use and reused for every later person() call, so
     * all returned PersonalInfo objects share one list.
     */
    private val avatars by lazy {
        avatarProvider.getAvatarUris()
            .map { uri ->
                ProfilePicture(uri)
            }.toMutableList()
    }

    override suspend fun person(personId: String): PersonalInfo {
        // A person the remote side cannot find surfaces here as PersonNotFoundDomainException.
        val person = personWithAccessPermission(personId = personId)
        return PersonalInfo(
            personWithAccessPermission = person,
            profilePictures = avatars
        )
    }


    /**
     * The check runs only when an email is being updated and garderio is enabled; otherwise
     * duplicate addresses are left to the remote side.
     */
    private suspend fun checkDuplicateMail(mapOfKeys: Map<UpdatePersonRequestKey, Any>) {
        if (mapOfKeys.containsKey(UpdatePersonRequestKey.EMAIL) &&
            cloudConfigurationAccessor.getBoolean(GarderioEnabledFlag.INSTANCE)
        ) {
            val email = mapOfKeys[UpdatePersonRequestKey.EMAIL] as String
            val persons = personSource.getPeople()
            // Only the first list emitted by the people flow is searched, and matching is exact,
            // case-sensitive string equality on each person's email.
            val existingPerson = persons.first().find {
                email == it.email
            }
            // The exception carries the matching person's id and name, so callers can report who
            // already holds the address.
            if (existingPerson != null) throw DuplicateEmailAddressDomainException(
                existingPerson.personId,
                existingPerson.name
            )
        }
    }

    override suspend fun updatePerson(mapOfKeys: Map<UpdatePersonRequestKey, Any>): PersonDomainModel {
        // Copied so the image entry can be replaced without changing the caller's map.
        val mutableMapOfKeys = mapOfKeys.toMutableMap()
        if (mutableMapOfKeys.contains(UpdatePersonRequestKey.PROFILE_IMAGE)) {
            // The PROFILE_IMAGE value is cast to a FileMetaDataDomainModel, and the formatter
            // turns it into the storage key embedded in the URL.
            val storageId = mutableMapOfKeys[UpdatePersonRequestKey.PROFILE_IMAGE] as FileMetaDataDomainModel
            val profileImageUrl = profileImageStorageAccessor.format(storageId)
            // The stored image becomes a signed Filestack URL, of which only the image id is sent on
            val viewProfileUrl = if (profileImageUrl != null) {
                "https://www.filestackapi.com/api/file/$profileImageUrl" +
                    "?policy=eyJleHBpcnkiOjE4Mjk3NDg2MDB9&signature=FILESTACK_SIGNATURE_PLACEHOLDER"
            } else ""
            // The entry is overwritten with the file id parsed back out of the URL. When format
            // returned null, the parser receives an empty string instead.
            mutableMapOfKeys[UpdatePersonRequestKey.PROFILE_IMAGE] = imageUrlToImageIdMapper.extractFileId(
                imageUrl = viewProfileUrl
            )
        }
        // Runs after the image rewrite and outside the try, so a
        // DuplicateEmailAddressDomainException reaches the caller unwrapped and no remote update
        // is attempted.
        checkDuplicateMail(mutableMapOfKeys)
        try {
            val person = personRemoteSource.updatePerson(mapOfKeys = mutableMapOfKeys)
            return personModelDataToDomainMapper.map(person)
        } catch (throwable: UnprocessedDomainException) {
            // An UnprocessedDomainException from the remote update is reported as an invalid email
            // address, whichever field caused it.
            throw InvalidEmailAddressDomainException(throwable)
        } catch (throwable: PersonNotFoundDataException) {
            throw PersonNotFoundDomainException(throwable)
        }
    }

    /**
     * Not an override of the repository interface. It maps the remote person-with-access model to
     * its domain form and rethrows PersonNotFoundDataException as PersonNotFoundDomainException.
     */
    suspend fun personWithAccessPermission(personId: String): PersonWithAccessPermission {
        try {
            val personWithAccessPermission = personRemoteSource.getPersonWithAccess(personId)
            return personWithAccessPermissionModelDataToDomainMapper.map(
                personWithAccessPermission
            )
        } catch (throwable: PersonNotFoundDataException) {
            throw PersonNotFoundDomainException(throwable)
        }
    }

}
