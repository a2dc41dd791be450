/*
 * Delegate for the adapter's fragments list that calls notifyDataSetChanged after every
 * assignment, even when the new list equals the old one.
 */
package app.ui.support

import androidx.fragment.app.Fragment
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class FragmentsObservableProperty(
    initialValue: List<Fragment>,
    private val adapter: FragmentListPagerAdapter
) : ObservableProperty<List<Fragment>>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: List<Fragment>, newValue: List<Fragment>) {
        adapter.notifyDataSetChanged()
    }
}
