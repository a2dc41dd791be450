/*
 * Holds the device catalog as three flat lists, where each brand and model names its parent
 * category or brand by a title string rather than holding the parent object.
 */
package device.domain

import app.optional.Optional

data class CatalogDomainModel(
    val categories: List<Category>,
    val brands: List<Brand>,
    val models: List<Model>
) {

    /**
     * Shared by all three entries, so code can read a title without knowing which kind it holds.
     */
    interface Titled {
        val title: String
    }

    data class Category(
        override val title: String,
        val iconUrl: String,
        val localizationKey: String
    ) : Titled {
        companion object {
            /**
             * Shared Unset value holding a Category with every field empty; Brand and Model follow
             * the same pattern.
             */
            val placeholder = Optional.Unset(Category("", "", ""))
        }
    }

    data class Brand(
        override val title: String,
        val iconUrl: String,
        val categoryTitle: String,
        val localizationKey: String
    ) : Titled {
        companion object {
            val placeholder = Optional.Unset(Brand("", "", "", ""))
        }
    }

    data class Model(
        override val title: String,
        val iconUrl: String,
        val categoryTitle: String,
        val brandTitle: String,
        val localizationKey: String
    ) : Titled {
        companion object {
            val placeholder = Optional.Unset(Model("", "", "", "", ""))
        }
    }
}
