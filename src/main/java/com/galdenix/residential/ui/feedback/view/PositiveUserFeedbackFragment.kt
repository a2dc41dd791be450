/*
 * The fragment shows a checklist of positive feedback items and passes the user's selection to its
 * view model. Whenever the view state changes, the state's preselected feedback and a string array
 * resource go through the injected mapper, and the result replaces the adapter's items.
 * onViewCreated connects the back and next buttons, sets the adapter's check type, and attaches
 * the adapter and row spacing to the list. Because Hilt injects the adapter and mapper on attach,
 * they exist before either callback uses them.
 */
package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import app.feedback.destination.PositiveDestinationMapper
import app.feedback.mapping.FeedbackItemsMapper
import app.feedback.state.PositiveFeedbackViewState
import app.ralreno.SpaceItemDecoration
import com.galdenix.common.ui.checklist.ChecklistStatus
import com.galdenix.residential.presentation.feedback.PositiveFeedbackViewModel
import com.galdenix.residential.ui.feedback.adapter.FeedbackItemsAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PositiveUserFeedbackFragment : Hilt_PositiveUserFeedbackFragment<ViewState, ErrorState>() {

    override val viewModel: PositiveFeedbackViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: PositiveDestinationMapper

    @Inject
    lateinit var feedbackItemsAdapter: FeedbackItemsAdapter

    @Inject
    lateinit var feedbackItemPresentationToUiModelMapper: FeedbackItemsMapper

    override val layoutId get() = R.layout.fragment_positive_user_feedback

    override val isStatusBarManaged get() = true

    override fun onViewStateChanged(viewState: ViewState) {
        // This cast narrows the state for the lines below; a state of any other ViewState type
        // makes it throw ClassCastException.
        viewState as PositiveFeedbackViewState

        // The texts come from the positive items array in resource order, read again on each
        // update, while preselection comes from the state.
        val feedbackItemUiModel = feedbackItemPresentationToUiModelMapper.map(
            FeedbackItemsMapper.MapperInput(
                preSelectedFeedback = viewState.preSelectedFeedback,
                feedbackItems = resources.getStringArray(R.array.user_feedback_positive_items).toList()
            )
        )

        feedbackItemsAdapter.updateItems(feedbackItemUiModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the negative screen's cancel action, this button asks the view model to navigate
        // back.
        requireView().findViewById<View>(R.id.user_positive_feedback_back_button).setOnClickListener {
            viewModel.navigateBack()
        }

        requireView().findViewById<View>(R.id.user_positive_feedback_next_button).setOnClickListener {
            // The selection is read when the button is tapped, so it reflects the adapter's
            // current state.
            viewModel.onNextAction(feedbackItemsAdapter.selectedItems)
        }

        // The positive screen uses ChecklistPending as its check type, unlike the negative
        // screen's ChecklistCompleted.
        feedbackItemsAdapter.checkType = ChecklistStatus.ChecklistPending.INSTANCE

        requireView().findViewById<RecyclerView>(R.id.user_positive_feedback_items_list).apply {
            adapter = feedbackItemsAdapter

            val deviceSpacingItemDecoration =
                SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.feedback_items_vertical_margin))

            addItemDecoration(deviceSpacingItemDecoration)

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
