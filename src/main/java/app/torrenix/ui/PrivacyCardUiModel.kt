/*
 * Bundles a privacy card's icon, title, switch and progress visibility, and the callback run when
 * the card is tapped.
 */
package app.torrenix.ui

import androidx.annotation.DrawableRes

data class PrivacyCardUiModel(
    @DrawableRes val icon: Int,
    val title: String,
    val isSwitchVisible: Boolean,
    val isProgressVisible: Boolean,
    val onTapCardAction: () -> Unit
)
