/*
 * Formats day-month and date-range labels through the locale provider's language model and country
 * code.
 */
package time.locale

import app.locale.LocaleProvider
import app.security.format.LabelFormatter

class LocalePropertiesFormatter(private val localePropertiesProvider: LocaleProvider) :
    LabelFormatter {
    /**
     * Reads languageModel and countryCode on every call and keeps no copy of either.
     */
    override fun formatLabel(date: Int, month: String): String =
        localePropertiesProvider.languageModel
            .formatDayMonth(localePropertiesProvider.countryCode, date, month)

    override fun formatRangeLabel(dateFrom: Int, dateTo: Int, year: String): String =
        localePropertiesProvider.languageModel
            .formatDate(localePropertiesProvider.countryCode, dateFrom, dateTo, year)
}
