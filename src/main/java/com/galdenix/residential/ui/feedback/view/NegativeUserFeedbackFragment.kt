/*
 * The fragment shows a checklist of negative feedback items and hands the user's choices to its
 * view model. Each view state update combines the state's preselected feedback with a string array
 * resource through the injected mapper, then replaces the adapter's items. onViewCreated wires the
 * cancel and next buttons, sets the adapter's check type, and attaches the adapter and a spacing
 * decoration to the list. Hilt injects the adapter and mapper during attachment, before the view
 * exists, so both are ready when these callbacks run.
 */
package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import app.feedback.destination.NegativeDestinationMapper
import app.feedback.mapping.FeedbackItemsMapper
import app.feedback.state.NegativeFeedbackViewState
import app.ralreno.SpaceItemDecoration
import com.galdenix.common.ui.checklist.ChecklistStatus
import com.galdenix.residential.presentation.feedback.NegativeFeedbackViewModel
import com.galdenix.residential.ui.feedback.adapter.FeedbackItemsAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class NegativeUserFeedbackFragment : Hilt_NegativeUserFeedbackFragment<ViewState, ErrorState>() {

    override val viewModel: NegativeFeedbackViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: NegativeDestinationMapper

    @Inject
    lateinit var feedbackItemsAdapter: FeedbackItemsAdapter

    @Inject
    lateinit var feedbackItemPresentationToUiModelMapper: FeedbackItemsMapper

    override val layoutId get() = R.layout.fragment_negative_user_feedback

    override val isStatusBarManaged get() = true

    override fun onViewStateChanged(viewState: ViewState) {
        // This cast smart-casts the state for the rest of the method; any other ViewState type
        // throws ClassCastException here.
        viewState as NegativeFeedbackViewState

        // The item texts are re-read from the resource on every state change and keep the array's
        // declared order, while the preselection comes from the state.
        val feedbackItemUiModel = feedbackItemPresentationToUiModelMapper.map(
            FeedbackItemsMapper.MapperInput(
                preSelectedFeedback = viewState.preSelectedFeedback,
                feedbackItems = resources.getStringArray(R.array.user_feedback_negative_items).toList()
            )
        )

        feedbackItemsAdapter.updateItems(feedbackItemUiModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listeners read their data at click time, so next sends whatever the adapter holds
        // as selected at that moment.
        requireView().findViewById<View>(R.id.user_feedback_cancel_button).setOnClickListener {
            viewModel.onCancelAction()
        }

        requireView().findViewById<View>(R.id.user_feedback_next_button).setOnClickListener {
            viewModel.onNextAction(feedbackItemsAdapter.selectedItems)
        }

        // The negative screen uses ChecklistCompleted as its check type, while the positive screen
        // uses ChecklistPending.
        feedbackItemsAdapter.checkType = ChecklistStatus.ChecklistCompleted.INSTANCE

        requireView().findViewById<RecyclerView>(R.id.user_negative_feedback_items_list).apply {
            adapter = feedbackItemsAdapter

            // The gap between rows is a pixel size taken from a dimension resource that the
            // positive screen also uses.
            val deviceSpacingItemDecoration =
                SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.feedback_items_vertical_margin))

            addItemDecoration(deviceSpacingItemDecoration)

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
