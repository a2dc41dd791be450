package com.galdenix.common.presentation.resources

import android.content.res.Resources

private val plainPlaceholderPattern = Regex("%s")

/**
 * Matches only a single digit, so "%10$s" is read as index 1 followed by "0$s".
 */
private val indexedPlaceholderPattern = Regex("%(\\d)\\\$s")

/**
 * Fills each "%s" with the next value in order (or an empty string when no values are given),
 * then fills each "%n$s" with the n-th value.
 */
fun Resources.getStringWithOptionalValues(
    resourceId: Int,
    vararg values: String
): String {
    val restValues = values.toMutableList()
    return getString(resourceId)
        .replace(plainPlaceholderPattern) {
            if (values.isNotEmpty()) {
                // Each "%s" consumes the next value, so more "%s" than values throws
                // IndexOutOfBoundsException; with no values every "%s" becomes an empty string.
                restValues.removeAt(0)
            } else {
                ""
            }
        }
        .replace(indexedPlaceholderPattern) { values[it.groupValues[1].toInt() - 1] }
}
