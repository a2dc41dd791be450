package websitecategory

import com.galdenix.torrenix.domain.model.WebsiteCategoryType

/**
 * The website categories that an event's category id indexes: the domain enum in its declared order (each EMPTY_n
 * entry holds place n).
 */
class WebsiteCategoryLocalDataSource {
    fun getWebsiteCategories(): Array<WebsiteCategoryType> = WebsiteCategoryType.values()
}
