/*
 * Shows a view state's fitness activities either as a list or as an empty-state text. Construction
 * inflates the card layout and attaches the injected adapter to the list. Each later view state
 * goes through renderViewState, which maps the items with the injected mapper and submits them to
 * that adapter.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.personalwellbeing.presentation.personalwellbeing.PersonalWellbeingFitnessActivityViewModel
import com.galdenix.personalwellbeing.ui.sleep.mappers.SelectedDayFitnessActivityPresentationToUiModelMapper
import com.plumewifi.plume.R
import javax.inject.Inject
import wellbeingadapters.PersonalWellbeingActivitiesAdapter
import inflation.inflateView as inflate
import app.ui.view2.invisible
import app.ui.view2.visible
import fitnessstate.FitnessActivitiesViewState
import baseviews.BaseViewModelView

class PersonalWellbeingActivitiesView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : BaseViewModelView<FitnessActivitiesViewState, PersonalWellbeingFitnessActivityViewModel>(
    context, attributeSet, 0
) {

    /**
     * Created on first access from this view's view model store and provider factory, then reused.
     */
    override val viewModel: PersonalWellbeingFitnessActivityViewModel by ViewModelLazy(
        PersonalWellbeingFitnessActivityViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory
    )

    /**
     * Looked up on first use and cached, so it must not be read before the layout is inflated in
     * init.
     */
    private val fitnessActivitiesListing: RecyclerView by lazy {
        findViewById(R.id.personal_wellbeing_fitness_activities)
    }

    private val noFitnessActivitiesView: TextView by lazy {
        findViewById(R.id.personal_wellbeing_activities_no_activities_text)
    }

    @Inject
    lateinit var selectedDayFitnessActivityUiModelMapper: SelectedDayFitnessActivityPresentationToUiModelMapper

    @Inject
    lateinit var personalWellbeingHistoricalDetailsAdapter: PersonalWellbeingActivitiesAdapter

    override fun renderViewState(viewState: FitnessActivitiesViewState) {
        val fitnessActivities = viewState.fitnessActivitiesList
        // On an empty list the adapter is not updated, so it keeps the items it last received
        // while hidden.
        if (fitnessActivities.isEmpty()) {
            noFitnessActivitiesView.visible()
            fitnessActivitiesListing.invisible()
        } else {
            fitnessActivitiesListing.visible()
            noFitnessActivitiesView.invisible()
            // Each presentation item becomes a UI model by invoking the mapper, and input order is
            // kept.
            val mappedFitnessActivities = fitnessActivities.map {
                selectedDayFitnessActivityUiModelMapper(it)
            }
            personalWellbeingHistoricalDetailsAdapter.submitList(mappedFitnessActivities)
        }
    }

    init {
        // Inflation comes first because the lazy lookups used below search the inflated children.
        this.inflate(
            R.layout.cardview_personal_wellbeing_activity,
            true
        )
        fitnessActivitiesListing.adapter = personalWellbeingHistoricalDetailsAdapter
        // With nested scrolling off, an enclosing scrolling parent handles drags over the list.
        fitnessActivitiesListing.isNestedScrollingEnabled = false
    }

}
