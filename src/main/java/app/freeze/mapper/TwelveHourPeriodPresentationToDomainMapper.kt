/*
 * Converts the presentation AM/PM marker to the domain one, value for value.
 */
package app.freeze.mapper

import com.galdenix.wifi.domain.freeze.model.TwelveHourPeriodDomainModel
import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel

import mapper.DomainMapper

class TwelveHourPeriodPresentationToDomainMapper : DomainMapper<TwelveHourPeriodPresentationModel, TwelveHourPeriodDomainModel>() {

    override fun map(input: TwelveHourPeriodPresentationModel): TwelveHourPeriodDomainModel {
        // This is an exhaustive when expression, so adding a presentation period value fails
        // compilation until that value is mapped here.
        return when (input) {
            TwelveHourPeriodPresentationModel.AM -> TwelveHourPeriodDomainModel.AM
            TwelveHourPeriodPresentationModel.PM -> TwelveHourPeriodDomainModel.PM
        }
    }
}
