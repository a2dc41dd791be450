/*
 * Provides one stateless factory that builds a MonthRangeTimestampPresentationMapper from
 * month-name localization, localized dates, the location time zone and the current time instant.
 */
package app.dependencies

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import dateprovider.CurrentTimeInstantProvider
import dateprovider.LocalizedDateProvider
import provider.Provider
import timestampui.MonthRangeTimestampPresentationMapper

object PresentationModule : Provider {

    /**
     * Passes all four parameters in declared order. Two of them are nested interfaces of
     * TimeStampPresentationToUiMapper, so the implementations you supply must satisfy those types.
     */
    @JvmStatic
    fun provideTimeStampPresenterMapper(
        monthToLocalizedMonthNameMapper: TimeStampPresentationToUiMapper.MonthToLocalizedMonthNameMapper,
        localizedDateProvider: LocalizedDateProvider,
        locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
        currentTimeInstantProvider: CurrentTimeInstantProvider
    ): MonthRangeTimestampPresentationMapper =
        MonthRangeTimestampPresentationMapper(
            monthToLocalizedMonthNameMapper,
            localizedDateProvider,
            locationTimeZoneAccessor,
            currentTimeInstantProvider
        )
}
