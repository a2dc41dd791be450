/*
 * Maps each of six layout visibility kinds to the matching home preference, copying the
 * user-hidden flag unchanged. StatusUiToDomainMapper maps the same six pairs back, and on the
 * preference side the flag is read as userHidden.
 */
package app.ui.mappers

import app.common.mapper2.UiMapper
import app.layout.LayoutVisibility
import app.ui.state.HomePreference

class StatusDomainToUiMapper :
    UiMapper<LayoutVisibility, HomePreference>() {
    override fun mapInput(input: LayoutVisibility): HomePreference {
        // Only the six listed kinds are accepted. Any other LayoutVisibility reaches the else
        // branch and throws IllegalArgumentException naming the input, so a new kind needs a
        // branch here before it is passed to this mapper.
        return when (input) {
            is LayoutVisibility.AdaptVisibility -> {
                HomePreference.AdaptPreference(
                    input.isUserHidden
                )
            }
            is LayoutVisibility.TorreNixVisibility -> {
                // TorreNixVisibility maps to GuardPreference, and MotionVisibility further
                // down maps to SensePreference.
                HomePreference.GuardPreference(
                    input.isUserHidden
                )
            }
            is LayoutVisibility.NetworkControlVisibility -> {
                HomePreference.NetworkControlPreference(
                    input.isUserHidden
                )
            }
            is LayoutVisibility.MotionVisibility -> {
                HomePreference.SensePreference(
                    input.isUserHidden
                )
            }
            is LayoutVisibility.FlexVisibility -> {
                HomePreference.FlexPreference(
                    input.isUserHidden
                )
            }
            is LayoutVisibility.MidaNoVisibility -> {
                HomePreference.MidaNoPreference(
                    input.isUserHidden
                )
            }
            else -> throw IllegalArgumentException("No home preference for $input")
        }
    }
}
