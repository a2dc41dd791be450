package com.galdenix.source.network.configuration.plume.tokenrefresh.model

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so subtypes are encoded with a class-name discriminator.
 */
@Serializable
sealed class LoginAccountTypeDataModel {

    object Empty : LoginAccountTypeDataModel()

    /** A residential account: the only type whose token the router refreshes without a refresh token. */
    object RESIDENTIAL : LoginAccountTypeDataModel()

}
