/*
 * Contract for a use case that takes a Long and yields a PersonalWellbeingDomainModel.
 */
package com.galdenix.personalwellbeing.domain.personalwellbeing.usecase

import wellbeingmodel.PersonalWellbeingDomainModel
import com.galdenix.common.domain.base.usecase.UseCase

interface GetPersonalWellbeingUseCase : UseCase<Long, PersonalWellbeingDomainModel>
