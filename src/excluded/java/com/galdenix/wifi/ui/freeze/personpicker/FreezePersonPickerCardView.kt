/*
 * Shows a horizontal, selectable list of people on a freeze card and keeps the selection in the
 * view model's state. Construction inflates the layout, attaches the adapter and its click
 * handler, then seeds the view model with six fixed people. A click rebuilds the people list with
 * that person's selection flipped, re-sorts it and pushes a new state to the view model. render
 * then maps each person to a UI model through the injected mapper and hands the list to the
 * adapter.
 */
package com.galdenix.wifi.ui.freeze.personpicker

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ViewState
import app.freeze6.PersonTimeoutToUiMapper
import app.person.picker.FrozenPersonPickerState
import app.person.picker.FreezePersonPickerComparator
import app.freeze.ui.BaseCardView2
import viewutil.inflateView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.freeze.personpicker.FreezePersonPickerViewModel
import com.plumewifi.plume.R
import freeze.presentation.PersonPickerPresentationModel
import javax.inject.Inject

class FreezePersonPickerCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BaseCardView2(context, attributeSet, 0) {

    /**
     * Used by render for every person, so injection must complete before the first render.
     */
    @Inject
    lateinit var freezePersonPickerPresentationToUiMapper: PersonTimeoutToUiMapper

    /**
     * Resolved lazily from this view's own store, factory and extras; the first access happens
     * when init seeds the state.
     */
    override val viewModel: FreezePersonPickerViewModel by ViewModelLazy(
        FreezePersonPickerViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * Lazy so the lookup runs only after init has inflated the layout; it is first read after
     * inflation.
     */
    private val freezePeopleListView by lazy { findViewById<RecyclerView>(R.id.freeze_person_picker_people) }
    private lateinit var personPickerAdapter: PersonPickerAdapter

    init {
        inflateView(this, R.layout.freeze_person_picker_card_view, true)

        personPickerAdapter = PersonPickerAdapter().apply {
            // Works on a copy of the current people: the clicked entry is swapped for a copy with
            // isSelected inverted, so clicking id "2" (Olivia, selected) leaves her unselected.
            onPersonClickedListener = { id ->
                val people = viewModel.currentViewState().people.toMutableList().apply {
                    // first throws NoSuchElementException if no person in the current state has
                    // this id.
                    val person = first { it.personId == id }
                    remove(person)
                    // The replacement goes to the end of the list, and the sort that follows puts
                    // it back where the comparator ranks it.
                    add(
                        PersonPickerPresentationModel(
                            name = person.name,
                            profileUrl = person.profileUrl,
                            personId = person.personId,
                            isSelected = person.isSelected.not()
                        )
                    )
                }
                viewModel.updateState(FrozenPersonPickerState(people.sortedWith(FreezePersonPickerComparator())))
            }
        }
        freezePeopleListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        freezePeopleListView.adapter = personPickerAdapter

        // Sorted with the same comparator as the click path, so the starting order matches the
        // order after any click; Olivia and Ben start selected.
        viewModel.updateState(
            FrozenPersonPickerState(
                arrayListOf(
                    PersonPickerPresentationModel("Eric", "PROFILE_MAN", "1", false),
                    PersonPickerPresentationModel("Olivia", "PROFILE_WOMAN", "2", true),
                    PersonPickerPresentationModel("Tina", "PROFILE_NEUTRAL", "3", false),
                    PersonPickerPresentationModel("Harry", "PROFILE_MAN", "4", false),
                    PersonPickerPresentationModel("Ben", "PROFILE_WOMAN", "5", true),
                    PersonPickerPresentationModel("Johan", "PROFILE_NEUTRAL", "6", false)
                ).sortedWith(FreezePersonPickerComparator())
            )
        )
    }

    /**
     * The cast throws ClassCastException for any ViewState other than FrozenPersonPickerState.
     */
    override fun render(state: ViewState) {
        personPickerAdapter.setItems(
            (state as FrozenPersonPickerState).people.map {
                freezePersonPickerPresentationToUiMapper.toUiModel(
                    PersonTimeoutToUiMapper.PersonTimeoutInput(it, it.isSelected)
                )
            }
        )
    }
}
