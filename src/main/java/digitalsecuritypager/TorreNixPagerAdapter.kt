package digitalsecuritypager

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.presentation.torrenix.model.TorreNixEventFilter
import com.galdenix.wifi.ui.torrenix.ApproveHostAddressFragment
import com.galdenix.wifi.ui.torrenix.BlockHostAddressFragment
import com.plumewifi.plume.R

/**
 * The Guard home's pages, which take the owner and filter from the results the screen publishes
 * to them. The protected events page (ProtectedEventListFragment, which would take the data
 * context, the filter and the recreation callback) is not in the build yet, so the approved and
 * blocked lists are the pages.
 */
class TorreNixPagerAdapter(
    fragment: Fragment,
    val dataContext: DataContextPresentationModel,
    val filter: TorreNixEventFilter,
    val recreateFragment: () -> Unit,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0) ApproveHostAddressFragment() else BlockHostAddressFragment()

    companion object {
        /** Each page's tab title, in page order. */
        @StringRes
        val titles = listOf(R.string.approve_blocked_sites_approved_list, R.string.approve_blocked_sites_blocked_list)
    }
}
