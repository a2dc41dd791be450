/*
 * Default today check, passing epoch milliseconds to DateUtils.isToday.
 */
package com.galdenix.timeformat.ui

import android.text.format.DateUtils

internal val defaultIsToday: (Long) -> Boolean = { DateUtils.isToday(it) }
