/*
 * Shows the people at a location as a grid card that hides itself when the feature is off. The
 * view model comes from this view's own store, factory and extras. States reach renderViewState,
 * which maps each person and assigns the list to dataSources. That setter fills the grid and
 * switches between a counted title with the grid and an empty-state title with the subtitle. Grid
 * taps are passed on by id to onPersonAtLocationClicked.
 */
package com.galdenix.wifi.ui.personatlocation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.galdenix.common.ui.core.base.BaseCardView
import app.valranor.contract.ErrorState
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.personatlocation.PersonAtLocationViewModel
import com.galdenix.wifi.ui.personatlocation.widget.ImageTitleAndStatusGridView
import com.plumewifi.plume.R
import datasource.DataSource
import personsummary.PersonSummaryMapper
import feature.person.PersonAtLocationViewState
import app.valranor.contract.ViewState

/**
 * Card that shows the people at the location in a grid, with a title and an empty-state subtitle.
 */
class PersonAtLocationCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Hilt_PersonAtLocationCard(
    context, attrs, 0
) {

    /**
     * Must be assigned before the first renderViewState, because reading an unset lateinit
     * property throws.
     */
    lateinit var personToImageTitleAndStatusDataSourceMapper: PersonSummaryMapper

    override val viewModel: PersonAtLocationViewModel by ViewModelLazy(
        PersonAtLocationViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * Looked up on first use, which must come after the layout is inflated in init.
     */
    private val titleView: TextView by lazy {
        findViewById(R.id.person_at_location_title)
    }

    private val subtitleView: TextView by lazy {
        findViewById(R.id.person_at_location_subtitle)
    }

    private val gridView: ImageTitleAndStatusGridView by lazy {
        findViewById(R.id.person_at_location_grid)
    }

    var onPersonAtLocationClicked: (id: String) -> Unit = {}

    var dataSources: List<DataSource>
        get() = gridView.dataSource
        set(value) {
            gridView.dataSource = value
            // Reads back through the getter, so the check sees the list just stored; with 3 people
            // the plural form for 3 is chosen and 3 fills its placeholder.
            titleView.text = if (dataSources.isEmpty()) {
                context.getString(R.string.person_at_location_card_empty_state_title)
            } else {
                context.resources.getQuantityString(
                    R.plurals.person_at_location_card_title,
                    dataSources.size,
                    dataSources.size
                )
            }
            subtitleView.visibility = if (dataSources.isEmpty()) View.VISIBLE else View.GONE
            gridView.visibility = if (dataSources.isEmpty()) View.GONE else View.VISIBLE
        }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.card_person_at_location, this, true)
        setBackgroundResource(android.R.color.transparent)

        // Sets a counted title from the grid's starting list before any view state arrives;
        // subtitle and grid visibility stay as inflated until the setter first runs.
        titleView.text = context.resources.getQuantityString(
            R.plurals.person_at_location_card_title,
            dataSources.size,
            dataSources.size
        )
        gridView.onItemClicked = {
            onPersonAtLocationClicked(it.id)
        }

        // Called only once the views are inflated and the click handler is wired.
        viewModel.onViewCreated()
    }

    override fun renderViewState(viewState: ViewState) {
        // Any other ViewState type throws ClassCastException here.
        viewState as PersonAtLocationViewState
        visibility = if (viewState.featureEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Maps even when hidden, so the grid is current if the feature is later enabled.
        dataSources = viewState.people.map(personToImageTitleAndStatusDataSourceMapper::map)
    }

}
