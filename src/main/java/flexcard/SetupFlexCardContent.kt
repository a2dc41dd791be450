package flexcard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * STAND-IN for the work network's set-up cards (SetupFlexViewPagerAdapter): four cards, each a title, a description
 * and an image. The texts are ours and every card shows the same image.
 */
enum class SetupFlexCardContent(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int
) {
    First(R.string.setup_flex_card_first_title, R.string.setup_flex_card_first_description, R.drawable.ic_settings_flex),
    Second(R.string.setup_flex_card_second_title, R.string.setup_flex_card_second_description, R.drawable.ic_settings_flex),
    Third(R.string.setup_flex_card_third_title, R.string.setup_flex_card_third_description, R.drawable.ic_settings_flex),
    Fourth(R.string.setup_flex_card_fourth_title, R.string.setup_flex_card_fourth_description, R.drawable.ic_settings_flex)
}
