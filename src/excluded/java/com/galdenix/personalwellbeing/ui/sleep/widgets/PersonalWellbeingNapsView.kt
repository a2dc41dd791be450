/*
 * Renders the naps of a selected day as a list from a SelectedDayNapsViewModel's view state. Each
 * render maps the state's selectedDayNaps through the injected mapper into a
 * SelectedDayNapsUiModel. It then shows or hides the parent container according to hasNaps and
 * passes the naps to the injected adapter. Both injected fields are lateinit and read only in
 * render, so they must be set before the first state is rendered.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.personalwellbeing.presentation.sleep.napinsight.SelectedDayNapsViewModel
import com.plumewifi.plume.R
import historicaldetails.PersonalWellbeingActivitiesAdapter
import napsmappers.SelectDayNapsPresentationToUiMapper
import napsstate.SelectedDayNapsViewState
import napsui.SelectedDayNapsUiModel
import inflation.inflateView as inflateLayout
import javax.inject.Inject
import app.ui.view2.visibleIf as setVisible
import wellbeingviews.WellbeingViewModelView

class PersonalWellbeingNapsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WellbeingViewModelView<SelectedDayNapsViewModel, SelectedDayNapsViewState>(context, attrs, 0) {

    override val viewModel by viewModels<SelectedDayNapsViewModel>()

    @Inject
    lateinit var selectDayNapsPresentationToUiMapper: SelectDayNapsPresentationToUiMapper

    @Inject
    lateinit var personalWellbeingHistoricalDetailsAdapter: PersonalWellbeingActivitiesAdapter

    private val napsView by lazy {
        findViewById<RecyclerView>(R.id.personal_wellbeing_naps)
    }

    private val parentView by lazy {
        findViewById<View>(R.id.personal_wellbeing_naps_parent_view)
    }

    /**
     * The adapter is attached on render, once it has been set; nested scrolling is off so the list
     * scrolls with its parent.
     */
    init {
        inflateLayout(R.layout.view_personal_wellbeing_naps, true)
        napsView.apply {
            isNestedScrollingEnabled = false
        }
    }

    override fun render(viewState: SelectedDayNapsViewState) {
        // The cast requires the mapper to return a SelectedDayNapsUiModel; any other type throws
        // ClassCastException here.
        val napsUiList = selectDayNapsPresentationToUiMapper.map(viewState.selectedDayNaps) as SelectedDayNapsUiModel

        parentView.setVisible(napsUiList.hasNaps)
        // The identity check assigns the adapter only when the RecyclerView does not already hold
        // this instance, so later renders only replace the items.
        if (napsView.adapter !== personalWellbeingHistoricalDetailsAdapter) {
            napsView.adapter = personalWellbeingHistoricalDetailsAdapter
        }
        // Items are passed on every render, even when the parent is hidden, as a new list made by
        // toList().
        personalWellbeingHistoricalDetailsAdapter.setItems(napsUiList.naps().toList())
    }

}
