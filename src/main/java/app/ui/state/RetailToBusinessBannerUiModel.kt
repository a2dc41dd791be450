/*
 * Models the migration banner as Idle or as one of two Banner objects. Each Banner fixes a
 * background colour and a text resource, which toText resolves against the Resources passed in.
 */
package app.ui.state

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R

/** What the migration banner shows for each loading state; Idle shows no banner. */
sealed class RetailToBusinessBannerUiModel {
    object Idle : RetailToBusinessBannerUiModel()

    sealed class Banner(
        @ColorRes val backgroundColor: Int,
        @StringRes private val textRes: Int
    ) : RetailToBusinessBannerUiModel() {
        /**
         * Reads the string at call time, so the text follows those resources' configuration.
         */
        fun toText(resources: Resources): String = resources.getString(textRes)
    }

    object Loading : Banner(R.color.good_500, R.string.retail_to_business_migration_banner_first_stage)

    object Failed : Banner(R.color.hot_500, R.string.retail_to_business_migration_banner_second_stage)
}
