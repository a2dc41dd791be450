/*
 * Section view that lists people rows in a RecyclerView fed by an injected PriorityAdapter. The
 * init block inflates the section layout, then sets the adapter, a vertical spacing decoration and
 * no item animator on the list. replacePeopleItems hands each new list of rows to the adapter's
 * submitList.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R
import app.ralreno.SpaceItemDecoration
import app.priority.adapter.PriorityAdapter
import app.valnetor.ui.PeopleAndDevicesPriorityCallBack
import app.valnetor.ui.MidaNoPersonUiModel
import inflation.inflateView as inflate
import widgetbase.BaseSectionView
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class MidaNoPeopleListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseSectionView(
    context = context,
    attrs = attrs,
    defStyleAttr = 0
) {
    @Inject
    lateinit var peopleListAdapter: PriorityAdapter

    var peopleAndDevicesPriorityCallBack: PeopleAndDevicesPriorityCallBack? = null

    private val peopleListView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.network_priority_people_and_devices)
    }

    /**
     * The spacing comes from a dimension resource read once, on first use in init.
     */
    private val verticalMarginDecorator by lazy {
        SpaceItemDecoration(
            resources.getDimensionPixelSize(R.dimen.network_priority_people_item_margin)
        )
    }

    init {
        inflate(
            layoutRes = R.layout.network_priority_person_devices_section_view,
            attachToRoot = true
        )
        with(peopleListView) {
            // This reads the injected adapter, so injection has to be done before this init block
            // runs.
            adapter = peopleListAdapter
            addItemDecoration(verticalMarginDecorator)
            // With no item animator, list updates show without change animations.
            itemAnimator = null
        }
    }

    // Shows the given people rows (for CaldaNorPriorityFragment).
    fun replacePeopleItems(items: List<MidaNoPersonUiModel>) {
        peopleListAdapter.submitList(items)
    }
}
