/*
 * Contract for saving ring owner details: takes RingOwnerDetails and returns Unit.
 */
package com.galdenix.personalwellbeing.onboarding.domain.ringownerdetails.usecase

import com.galdenix.personalwellbeing.onboarding.domain.ringownerdetails.model.RingOwnerDetails
import com.galdenix.common.domain.base.usecase.UseCase

interface SaveRingOwnerDetailsUseCase : UseCase<RingOwnerDetails, Unit>
