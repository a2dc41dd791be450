/*
 * Loads support contact information by returning the repository's result directly, with no caching
 * or transformation; the dispatcher provider is handed to the background use case base.
 */
package com.galdenix.personalwellbeing.onboarding.domain.support.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.personalwellbeing.onboarding.domain.support.model.PersonalWellbeingSupportInformationDomainModel
import com.galdenix.personalwellbeing.onboarding.domain.support.repository.PersonalWellbeingSupportInformationRepository
import kotlinx.coroutines.CoroutineScope

internal class GetPersonalWellbeingSupportInformationUseCaseImpl(
    private val personalWellbeingSupportInformationRepository: PersonalWellbeingSupportInformationRepository,
    coroutineContextProvider: CoroutineContextProvider
) :
    BackgroundExecuteUseCase<Unit, PersonalWellbeingSupportInformationDomainModel>(
        coroutineContextProvider
    ),
    GetPersonalWellbeingSupportInformationUseCase {

    /**
     * Input is Unit and coroutineScope is unused; the result is whatever getSupportInformation
     * returns, and its exceptions propagate to the caller unchanged.
     */
    override suspend fun executeInBackground(
        input: Unit,
        coroutineScope: CoroutineScope
    ): PersonalWellbeingSupportInformationDomainModel =
        personalWellbeingSupportInformationRepository.getSupportInformation()
}
