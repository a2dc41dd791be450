/*
 * Shows the saved freeze schedules as cards, keeps the list in sync with the view model, and sends
 * card actions back to it. Each new view state is mapped to UI items and pushed into one lazily
 * built adapter. The list and its title are hidden when there are no schedules. onViewCreated
 * wires the toolbar, the add button and the list. The view lookups use requireView, so they only
 * work while the fragment has a view.
 */
package com.galdenix.residential.ui.freeze.template

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.util3.ActionAppBarBinder
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.ui.freeze.template.widget.SyraVoDetailsCard
import com.galdenix.widget.item.ItemsListAdapter
import com.galdenix.wifi.presentation.freeze.newscheduled.NewScheduleAction
import com.galdenix.wifi.presentation.freeze.template.FreezeTemplatesViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ralreno.SpaceItemDecoration
import app.common.destination.DestinationMapper
import cardevent.CardEvent
import fragmentutils.host
import fragments.navigationHelper
import freeze.presentation.MemberIdentifier
import freeze.edit.EditInternetSyraVoDestination
import app.freeze5.SyraVoDestinationMapper
import app.freeze5.FreezeTemplatesBackListener
import javax.inject.Inject
import app.ui.listeners4.ActionClickListener
import app.freeze3.CreateScheduleTemplatePresentation
import syravo.ui.SyraVoDetailsViewHolder
import ui.freeze.mapper.SyraVoUiMapper
import app.freeze3.FreezeTemplatesViewState
import app.ui.view2.setMatchParentWidth
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class FreezeTemplatesFragment : Hilt_FreezeTemplatesFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: SyraVoDestinationMapper

    @Inject
    lateinit var syraVoDetailPresentationToUiMapper: SyraVoUiMapper

    override val layoutId: Int = R.layout.fragment_freeze_templates

    override val viewModel by viewModels<FreezeTemplatesViewModel>()

    /**
     * This looks the list up again on every access instead of caching it. Reading it when the
     * fragment has no view throws from requireView.
     */
    val schedulesListView
        get() = requireView().findViewById<RecyclerView>(R.id.freeze_schedules_list)

    /**
     * The adapter is built once per fragment instance, on first use. Each row is a
     * SyraVoDetailsCard stretched to the parent's width. The second lambda parameter is ignored,
     * so every row uses the same card type.
     */
    private val adapter by lazy {
        ItemsListAdapter(viewHolderProvider = { parent, _ ->
            val view = SyraVoDetailsCard(parent.context).apply { setMatchParentWidth() }
            SyraVoDetailsViewHolder(view)
        })
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Any state that is not a FreezeTemplatesViewState makes this cast throw
        // ClassCastException.
        viewState as FreezeTemplatesViewState
        val schedules = viewState.freezeSchedules.map {
            syraVoDetailPresentationToUiMapper.map(it)
        }

        // With zero schedules, both the list and its title become GONE. With one or more, both are
        // VISIBLE.
        schedulesListView.visibility =
            if (schedules.isNotEmpty()) View.VISIBLE else View.GONE

        requireView().findViewById<View>(R.id.freeze_schedules_details_title).visibility =
            if (schedules.isEmpty()) View.GONE else View.VISIBLE

        // Items are replaced even when the list is empty, so stale cards are cleared.
        adapter.replaceItems(schedules)
    }

    /**
     * Only delete and edit card events are handled. Any other event is ignored.
     */
    override fun onProcessed(event: CardEvent) {
        when (event) {
            is SyraVoDetailsCard.Action.DeleteSyraVo -> {
                viewModel.onDeleteSyraVoAction(syraVoId = event.syraVoId)
            }
            is SyraVoDetailsCard.Action.EditSyraVo -> {
                // Edit opens the schedule editor in update mode for the card's id. The subject is
                // left as MemberIdentifier.Empty.
                viewModel.navigate(
                    EditInternetSyraVoDestination(
                        editScheduleInternetFreezeArgs = NewScheduleAction.IsUpdateExistingSchedule(
                            syraVoId = event.syraVoId,
                            freezeSubjectId = MemberIdentifier.Empty
                        )
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActionAppBarBinder.bind(
            host = host(),
            appBar = requireView().findViewById<ActionAppBar>(R.id.freeze_template_toolbar)
        )

        navigationHelper.configureNavigation()
        // The toolbar's action events go to FreezeTemplatesBackListener, which is given this
        // fragment.
        requireView().findViewById<ActionAppBar>(R.id.freeze_template_toolbar)
            .setOnActionListener(
                FreezeTemplatesBackListener(
                    this
                )
            )

        val addNewSyraVoButton =
            requireView().findViewById<View>(R.id.freeze_template_add_new_freeze_schedule)

        // The second argument selects the action run by the shared click listener
        addNewSyraVoButton.setOnClickListener(
            ActionClickListener({ viewModel.navigate(CreateScheduleTemplatePresentation) }, 5)
        )

        // Card spacing comes from card_items_vertical_margin. The dimension is a float in pixels
        // and is truncated to Int.
        schedulesListView.apply {
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimension(R.dimen.card_items_vertical_margin).toInt()
                )
            )
            // The qualified this is needed here. Inside apply, a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@FreezeTemplatesFragment.adapter
        }
    }

}
