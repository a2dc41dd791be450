package devicelist.navigation

import android.view.View
import com.galdenix.residential.ui.devicelist.DeviceListFragment
import app.util10.ViewPositionUtils

/**
 * @param fragment hosting devices fragment
 * @param position index of the child to scroll to
 */
internal class DeviceListScrollRunnable(
    private val fragment: DeviceListFragment,
    private val position: Int,
) : Runnable {
    /**
     * Child indices count only currently attached views, so position refers to laid-out children.
     */
    override fun run() {
        val child: View? = fragment.devicesRecyclerView.getChildAt(position)
        // A missing child (index not laid out) yields a null y, which is passed on to
        // toScrollPosition as is.
        val scrollPosition = ViewPositionUtils.orZero(child?.y?.toInt())
        fragment.scrollView.scrollTo(0, scrollPosition)
    }
}
