/*
 * Turns a numeric category index into a WebsiteCategoryType, either by position in the supplied
 * list or from a few fixed codes, falling back to EMPTY_0.
 */
package app.web.category

import app.logging.legacy.LegacyLogger
import com.galdenix.torrenix.domain.model.WebsiteCategoryType

class WebsiteCategoryMapper(
     private val errorLogger: LegacyLogger
) {

    fun mapCategory(websiteCategories: List<WebsiteCategoryType>, index: Int): WebsiteCategoryType {
        // EMPTY_0 stays as the result whenever no branch assigns, including after a caught index
        // error.
        var category: WebsiteCategoryType = WebsiteCategoryType.EMPTY_0
        // Indices below 83 are read from the list; a few fixed codes map to specific categories.
        try {
            // If the list has fewer than 83 entries, e.g. 5 entries and index 10, the lookup
            // throws and the catch below runs.
            category = if (index in 0 until 83) {
                websiteCategories[index]
            } else when (index) {
                500 -> WebsiteCategoryType.SELF_HARM
                502 -> WebsiteCategoryType.CHAT
                503 -> WebsiteCategoryType.CHILD_ABUSE
                510 -> WebsiteCategoryType.MALWARE_OR_PHISHING
                else -> WebsiteCategoryType.EMPTY_0
            }
        } catch (throwable: IndexOutOfBoundsException) {
            // Only the out-of-range list lookup is logged, and the error is swallowed so callers
            // always get a category.
            errorLogger.logError(throwable, "Category: $index not found in the defined list, using fallback category.")
        }
        return category
    }

}
