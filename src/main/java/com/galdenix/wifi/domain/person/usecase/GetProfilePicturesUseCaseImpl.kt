/*
 * Returns the profile picture repository's list directly; the Unit request carries no data and the
 * coroutine scope is unused, so every call makes the same repository query.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.ProfilePictureRepository
import kotlinx.coroutines.CoroutineScope

class GetProfilePicturesUseCaseImpl(
    private val profilePictureRepository: ProfilePictureRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetProfilePicturesUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) =
        profilePictureRepository.getProfilePictures()
}
