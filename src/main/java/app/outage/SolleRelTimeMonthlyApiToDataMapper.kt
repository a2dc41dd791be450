/*
 * Copies a monthly outage-time API model into its data model field by field, without converting
 * the month, the month number or the minutes.
 */
package app.outage

import o01.SolleRelTimeMonthlyApiModel
import mapper.DomainMapper
import network.outage2.SolleRelTimeMonthlyDataModel

internal class SolleRelTimeMonthlyApiToDataMapper :
    DomainMapper<SolleRelTimeMonthlyApiModel, SolleRelTimeMonthlyDataModel>() {
    override fun map(input: SolleRelTimeMonthlyApiModel): SolleRelTimeMonthlyDataModel {
        return SolleRelTimeMonthlyDataModel(
            outageMonth = input.outageMonth,
            outageMonthNumber = input.outageMonthNumber,
            timeInMinutes = input.timeInMinutes
        )
    }
}
