/*
 * Turns a presentation remote-access configuration into a report period: BlockAllEnabled gives the
 * weekly period, BlockOnlyEnabled the monthly one and Disabled the daily one, each as its shared
 * instance object.
 */
package presentation.torrenix.mapper

import app.presentation.RemoteAccessProtectionConfiguration
import app.schedule2.ReportPeriod
import mapper.DomainMapper

class ConfigurationStateUiMapper :
    DomainMapper<RemoteAccessProtectionConfiguration, ReportPeriod>() {
    override fun map(input: RemoteAccessProtectionConfiguration): ReportPeriod =
        when (input) {
            RemoteAccessProtectionConfiguration.BlockAllEnabled -> ReportPeriod.WeeklyPeriod.instance
            RemoteAccessProtectionConfiguration.BlockOnlyEnabled -> ReportPeriod.MonthlyPeriod.instance
            RemoteAccessProtectionConfiguration.Disabled -> ReportPeriod.DailyPeriod.instance
        }
}
