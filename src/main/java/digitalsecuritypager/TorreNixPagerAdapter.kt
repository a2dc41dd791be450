package digitalsecuritypager

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.presentation.torrenix.model.TorreNixEventFilter
import com.galdenix.wifi.ui.torrenix.ApproveHostAddressFragment
import com.galdenix.wifi.ui.torrenix.BlockHostAddressFragment
import com.galdenix.residential.ui.torrenix.ProtectedEventListFragment
import com.plumewifi.plume.R

/**
 * The Guard home's pages, which take the owner and filter from the results the screen publishes
 * to them: the protected events (which also starts from the data context and filter given here and
 * is handed the Guard home's recreation callback), the approved and the blocked list.
 */
class TorreNixPagerAdapter(
    fragment: Fragment,
    val dataContext: DataContextPresentationModel,
    val filter: TorreNixEventFilter,
    val recreateFragment: () -> Unit,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ProtectedEventListFragment().apply {
            arguments = bundleOf("DATA_CONTEXT_ARG" to dataContext, "FILTER_INDEX_ARG" to filter)
            onAdvanceSettingsClick = recreateFragment
        }
        1 -> ApproveHostAddressFragment()
        else -> BlockHostAddressFragment()
    }

    companion object {
        /** Each page's tab title, in page order. */
        @StringRes
        val titles = listOf(
            R.string.vpn_state_protected,
            R.string.approve_blocked_sites_approved_list,
            R.string.approve_blocked_sites_blocked_list
        )
    }
}
