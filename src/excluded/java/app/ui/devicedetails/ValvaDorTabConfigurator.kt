/*
 * Builds each tab of a TabLayout from the typing adapter item at the same position, filling a
 * custom view with a themed title and subtitle. After filling the view it measures it and raises
 * the tab strip's height so the tallest tab configured so far fits, and the height never shrinks.
 */
package app.ui.devicedetails

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galdenix.wifi.ui.devicedetails.UpdateDeviceDetailsFragment
import com.plumewifi.plume.R
import kotlin.math.max

public class ValvaDorTabConfigurator public constructor(
    public val fragment: UpdateDeviceDetailsFragment,
    public val tabsView: TabLayout
) : TabLayoutMediator.TabConfigurationStrategy {

    public override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.item_device_typing_tab)
        // If no custom view was set, the tab is left unconfigured.
        val tabView = tab.customView ?: return
        // The position must be a valid index into the adapter's items, or get throws.
        val title: TextView = tabView.findViewById(R.id.device_typing_tab_title)
        title.setText(
            fragment.getTypingAdapter().getItems().get(position).getTitle()
        )
        title.setTextColor(
            ResourcesCompat.getColor(
                fragment.getResources(),
                R.color.still_800,
                fragment.requireContext().getTheme()
            )
        )
        val subtitle: TextView = tabView.findViewById(R.id.device_typing_tab_subtitle)
        val details = fragment.getTypingAdapter().getItems().get(position).getDetails()
        // A blank subtitle, including one made only of spaces, shows as "--" so the tab keeps its
        // second line.
        val sub = if (details.getSubtitle().isBlank()) "--" else details.getSubtitle()
        subtitle.setText(sub)
        subtitle.setTextColor(
            ResourcesCompat.getColor(
                fragment.getResources(),
                R.color.secondary,
                fragment.requireContext().getTheme()
            )
        )
        // Measure the custom view so the tab strip can grow to fit it
        tabView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The layout params must already exist, or !! throws. max lets each tab only grow the
        // strip: heights of 96 then 80 leave it at 96.
        tabsView.setLayoutParams(tabsView.getLayoutParams()!!.apply {
            this.height = max(height, tab.getCustomView()?.getMeasuredHeight() ?: 0)
        })
    }
}
