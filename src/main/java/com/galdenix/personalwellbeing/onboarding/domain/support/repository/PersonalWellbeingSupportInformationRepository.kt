/*
 * Declares the suspending source from which the ring's onboarding reads its support contacts and
 * legal page addresses.
 */
package com.galdenix.personalwellbeing.onboarding.domain.support.repository

import com.galdenix.personalwellbeing.onboarding.domain.support.model.PersonalWellbeingSupportInformationDomainModel

/**
 * Source of the ring's support information.
 */
interface PersonalWellbeingSupportInformationRepository {
    suspend fun getSupportInformation(): PersonalWellbeingSupportInformationDomainModel
}
