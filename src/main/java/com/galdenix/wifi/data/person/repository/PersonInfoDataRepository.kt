/*
 * Exposes person info as a flow that pairs the local avatar list with the cloud AI security flag.
 */
package com.galdenix.wifi.data.person.repository

import featureflags.AiSecurityEnabledFlag as AiSecurityFlag
import com.galdenix.wifi.data.person.datasource.local.LocalProfileAvatarDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import personrepository.PersonInfoRepository
import person.domain.PersonInfo
import person.domain.ProfilePicture
import cloudconfig.CloudConfigurationAccessor

class PersonInfoDataRepository(
    private val avatarProvider: LocalProfileAvatarDataProvider,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : PersonInfoRepository {

    /**
     * Avatar URIs are read once, on first collection, and the same list is reused by every later
     * emission.
     */
    private val avatars by lazy {
        avatarProvider.getAvatarUris().map {
            ProfilePicture(it)
        }.toList()
    }

    /**
     * Each access returns a new cold flow that emits one PersonInfo and completes, reading the
     * flag afresh at collection time.
     */
    override val personInfoState: Flow<PersonInfo>
        get() = flow {
            emit(
                PersonInfo(
                    profilePictures = avatars,
                    isAiSecurityEnabled = cloudConfigurationAccessor.getBoolean(AiSecurityFlag)
                )
            )
        }
}
