/*
 * Declares the use case contract that maps SelectedDayNapsParams to a collection of
 * SelectedDayNapDomainModel values.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import model.SelectedDayNapDomainModel
import model.SelectedDayNapsParams
import com.galdenix.common.domain.base.usecase.UseCase

interface GetSelectedDayNapsUseCase :
    UseCase<SelectedDayNapsParams, Collection<SelectedDayNapDomainModel>>
