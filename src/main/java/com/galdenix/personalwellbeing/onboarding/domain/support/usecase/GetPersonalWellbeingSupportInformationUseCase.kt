/*
 * Contract for loading support contact information: takes no input and yields
 * PersonalWellbeingSupportInformationDomainModel.
 */
package com.galdenix.personalwellbeing.onboarding.domain.support.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.personalwellbeing.onboarding.domain.support.model.PersonalWellbeingSupportInformationDomainModel

interface GetPersonalWellbeingSupportInformationUseCase :
    UseCase<Unit, PersonalWellbeingSupportInformationDomainModel>
