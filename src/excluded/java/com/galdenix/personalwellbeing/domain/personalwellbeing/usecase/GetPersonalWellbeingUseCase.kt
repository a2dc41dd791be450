package com.galdenix.personalwellbeing.domain.personalwellbeing.usecase

import wellbeingmodel.PersonalWellbeingDomainModel
import usecasebase.UseCase

/**
 * The Long input is passed on unchanged to the repository.
 */
interface GetPersonalWellbeingUseCase : UseCase<Long, PersonalWellbeingDomainModel>
