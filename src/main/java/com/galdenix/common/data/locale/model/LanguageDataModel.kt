/*
 * Formats a numeric date and a day-and-month label for each supported language, and for English,
 * Spanish and French the order also depends on a country code. Each language is a singleton object
 * that overrides the two abstract formatters declared at the bottom, so callers can hold any
 * LanguageDataModel and call them directly. No state is kept, and each method only fills a string
 * template. Day and month are printed without zero padding, so day 5, month 3 and year y give
 * "3/5/y" for English with "US".
 */
package com.galdenix.common.data.locale.model

import kotlinx.serialization.Serializable

@Serializable
sealed class LanguageDataModel {
    @Serializable
    object English : LanguageDataModel() {
        override fun formatDate(country: String, day: Int, month: Int, year: String): String {
            // The country match is exact and case-sensitive, so "us", an empty string or any other
            // code gets the day-first form.
            return if (country == "US") {
                "$month/$day/$year"
            } else {
                "$day/$month/$year"
            }
        }

        override fun formatDayMonth(country: String, day: Int, month: String): String {
            return if (country == "US") "$month $day" else "$day $month"
        }
    }

    @Serializable
    object Spanish : LanguageDataModel() {
        override fun formatDate(country: String, day: Int, month: Int, year: String): String {
            // Uses the same "US" rule as English.
            return if (country == "US") {
                "$month/$day/$year"
            } else {
                "$day/$month/$year"
            }
        }

        override fun formatDayMonth(country: String, day: Int, month: String): String {
            return if (country == "US") "$month $day" else "$day $month"
        }
    }

    @Serializable
    object French : LanguageDataModel() {
        override fun formatDate(country: String, day: Int, month: Int, year: String): String {
            // Only "CA" gives day-first; every other country gets year-first, so day 5, month 3
            // and year y give "y/3/5".
            return if (country == "CA") {
                "$day/$month/$year"
            } else {
                "$year/$month/$day"
            }
        }

        override fun formatDayMonth(country: String, day: Int, month: String): String {
            // With "CA", a caller's month "mars" and day 5 give "5 mars"; any other country gives
            // "mars 5".
            return if (country == "CA") "$day $month" else "$month $day"
        }
    }

    @Serializable
    object Japanese : LanguageDataModel() {
        /**
         * Japanese, Korean and Swedish ignore country and always put the year first.
         */
        override fun formatDate(country: String, day: Int, month: Int, year: String): String {
            return "$year/$month/$day"
        }

        override fun formatDayMonth(country: String, day: Int, month: String): String {
            return "$month $day"
        }
    }

    @Serializable
    object Korean : LanguageDataModel() {
        override fun formatDate(country: String, day: Int, month: Int, year: String): String {
            return "$year/$month/$day"
        }

        override fun formatDayMonth(country: String, day: Int, month: String): String {
            return "$month $day"
        }
    }

    @Serializable
    object Portuguese : LanguageDataModel() {
        override fun formatDate(country: String, day: Int, month: Int, year: String): String {
            // Portuguese, German, Italian and Vietnamese ignore country and always put the day
            // first.
            return "$day/$month/$year"
        }

        override fun formatDayMonth(country: String, day: Int, month: String): String {
            return "$day $month"
        }
    }

    @Serializable
    object German : LanguageDataModel() {
        override fun formatDate(country: String, day: Int, month: Int, year: String): String {
            return "$day/$month/$year"
        }

        override fun formatDayMonth(country: String, day: Int, month: String): String {
            return "$day $month"
        }
    }

    @Serializable
    object Italian : LanguageDataModel() {
        override fun formatDate(country: String, day: Int, month: Int, year: String): String {
            return "$day/$month/$year"
        }

        override fun formatDayMonth(country: String, day: Int, month: String): String {
            return "$day $month"
        }
    }

    @Serializable
    object Vietnamese : LanguageDataModel() {
        override fun formatDate(country: String, day: Int, month: Int, year: String): String {
            return "$day/$month/$year"
        }

        override fun formatDayMonth(country: String, day: Int, month: String): String {
            return "$day $month"
        }
    }

    @Serializable
    object Swedish : LanguageDataModel() {
        override fun formatDate(country: String, day: Int, month: Int, year: String): String {
            return "$year/$month/$day"
        }

        override fun formatDayMonth(country: String, day: Int, month: String): String {
            return "$month $day"
        }
    }

    /**
     * The year is a String and is inserted as given, while day and month are Ints, so a caller
     * needs no padding step.
     */
    abstract fun formatDate(country: String, day: Int, month: Int, year: String): String
    abstract fun formatDayMonth(country: String, day: Int, month: String): String
}
