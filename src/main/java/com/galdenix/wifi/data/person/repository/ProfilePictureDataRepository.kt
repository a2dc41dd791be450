/*
 * Wraps each avatar URI from the local provider as a ProfilePicture and returns that list as the
 * repository's profile pictures.
 */
package com.galdenix.wifi.data.person.repository

import com.galdenix.wifi.data.person.datasource.local.LocalProfileAvatarDataProvider
import person.domain.ProfilePicture
import personrepository.ProfilePictureRepository

class ProfilePictureDataRepository(
    private val avatarProvider: LocalProfileAvatarDataProvider
) : ProfilePictureRepository {

    /**
     * Built on first access only; every later call returns this same list.
     */
    private val avatars by lazy {
        avatarProvider.getAvatarUris()
            .map { uri ->
                ProfilePicture(uri)
            }.toMutableList()
    }

    override fun getProfilePictures(): List<ProfilePicture> {
        return avatars
    }
}
