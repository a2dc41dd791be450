package com.galdenix.flex.domain

import app.sso.LookupEmployeeEmailAddressDomainModel

/**
 * Looks up whether an employee's username (e-mail) has an account and which employer sign-in it uses.
 */
interface FlexOnboardingRepository {
    suspend fun lookupEmployeeEmailAddress(username: String): LookupEmployeeEmailAddressDomainModel
}
