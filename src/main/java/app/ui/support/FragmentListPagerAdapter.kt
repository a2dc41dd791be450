/*
 * Pages through a replaceable fragment list; assigning fragments calls notifyDataSetChanged
 * through FragmentsObservableProperty, and page titles come from an optional titles list.
 */
package app.ui.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentListPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    val titles: List<String>? = null
    var fragments: List<Fragment> by FragmentsObservableProperty(emptyList(), this)

    /**
     * Throws if position is outside the fragments list.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A null titles list or an out-of-range position gives an empty title.
        return titles?.getOrNull(position).orEmpty()
    }
}
