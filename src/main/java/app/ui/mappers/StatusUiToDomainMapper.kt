/*
 * Converts each of the six home preferences back into its layout visibility, undoing
 * StatusDomainToUiMapper so that a round trip returns the same kind with the same hidden flag.
 */
package app.ui.mappers

import app.domain.mapper.BiDirectionalMapper
import app.layout.LayoutVisibility
import app.ui.state.HomePreference

class StatusUiToDomainMapper :
    BiDirectionalMapper<HomePreference, LayoutVisibility>() {
    override fun mapInternal(input: HomePreference): LayoutVisibility {
        // Unlike the forward mapper there is no else branch, so the when must cover every
        // HomePreference subtype to compile. A new preference fails the build here until a branch
        // is added, and a new visibility kind needs a matching branch in both mappers to
        // round-trip.
        return when (input) {
            is HomePreference.AdaptPreference -> {
                LayoutVisibility.AdaptVisibility(
                    input.userHidden
                )
            }
            is HomePreference.GuardPreference -> {
                // GuardPreference maps back to TorreNixVisibility, and SensePreference maps
                // back to MotionVisibility, matching the forward mapper.
                LayoutVisibility.TorreNixVisibility(
                    input.userHidden
                )
            }
            is HomePreference.NetworkControlPreference -> {
                LayoutVisibility.NetworkControlVisibility(
                    input.userHidden
                )
            }
            is HomePreference.SensePreference -> {
                LayoutVisibility.MotionVisibility(
                    input.userHidden
                )
            }
            is HomePreference.FlexPreference -> {
                LayoutVisibility.FlexVisibility(
                    input.userHidden
                )
            }
            is HomePreference.MidaNoPreference -> {
                LayoutVisibility.MidaNoVisibility(
                    input.userHidden
                )
            }
        }
    }
}
