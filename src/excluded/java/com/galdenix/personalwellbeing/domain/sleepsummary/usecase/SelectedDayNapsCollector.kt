/*
 * Wraps a naps callback as a c_2 for the selected-day naps use case. Its b override forwards each
 * collection unchanged.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import model.SelectedDayNapDomainModel
import ta1.c_2

class SelectedDayNapsCollector(
    private val callback: (Collection<SelectedDayNapDomainModel>) -> Unit
) : c_2<Collection<SelectedDayNapDomainModel>> {

    override suspend fun b(value: Collection<SelectedDayNapDomainModel>) {
        callback.invoke(value)
    }
}
