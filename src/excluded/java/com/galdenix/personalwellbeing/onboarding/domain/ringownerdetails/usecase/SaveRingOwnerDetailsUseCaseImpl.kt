/*
 * Saves ring owner details by passing the input unchanged to the user information repository, run
 * through the background use case base with the given dispatcher provider.
 */
package com.galdenix.personalwellbeing.onboarding.domain.ringownerdetails.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.personalwellbeing.onboarding.domain.ringownerdetails.model.RingOwnerDetails
import com.galdenix.personalwellbeing.onboarding.domain.userinformation.repository.PersonalWellbeingUserInformationRepository
import kotlinx.coroutines.CoroutineScope

internal class SaveRingOwnerDetailsUseCaseImpl(
    private val personalWellbeingUserInformationRepository: PersonalWellbeingUserInformationRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<RingOwnerDetails, Unit>(coroutineContextProvider),
    SaveRingOwnerDetailsUseCase {

    override suspend fun executeInBackground(input: RingOwnerDetails, coroutineScope: CoroutineScope) {
        // Nothing is caught here, so any exception from the repository propagates out of
        // executeInBackground to the base class and its caller.
        personalWellbeingUserInformationRepository.saveRingOwnerDetails(input)
    }
}
