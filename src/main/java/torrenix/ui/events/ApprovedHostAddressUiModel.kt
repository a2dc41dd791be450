/*
 * Holds display text for one row, plus a color resource id for the subtitle.
 */
package torrenix.ui.events

import androidx.annotation.ColorRes

data class ApprovedHostAddressUiModel(
    val title: String,
    val subtitle: String,
    @ColorRes val subtitleColorResId: Int,
    val timeDuration: String
)
