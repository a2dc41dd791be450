/*
 * Routes a click to one of two unrelated handlers, chosen by the integer type fixed at
 * construction, with target and data typed as Any and cast only inside onClick. Type 0 sends the
 * manage-your-data URL to the parent fragment; every other type toggles an expandable group and
 * forwards the data.
 */
package app.settings

import android.view.View
import app.devicedetails.ui.CategoryBrandModelHeaderItem
import app.expandable.ExpandableViewHolder
import app.settings.state.ExtraSupportViewState
import com.galdenix.residential.ui.settings.widgets.SettingsExtraSupportSectionView

// type 0 handles the manage-your-data link, any other type toggles the expandable header
class ViewHolderClickListener(
    private val target: Any,
    private val data: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // When type is 0, target must be a SettingsExtraSupportSectionView and data an
            // ExtraSupportViewState, or the cast throws ClassCastException at click time.
            0 -> (target as SettingsExtraSupportSectionView).sendEventToParentFragment(
                event = ExtraSupportManageYourDataEvent((data as ExtraSupportViewState).links.manageYourDataUrl)
            )
            else -> {
                val headerItem = target as CategoryBrandModelHeaderItem
                headerItem.expandableGroup.onToggleExpanded()
                headerItem.onMoreClick(
                    data = data as ExpandableViewHolder
                )
            }
        }
    }
}
