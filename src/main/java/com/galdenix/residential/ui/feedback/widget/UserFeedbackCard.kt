/*
 * A card that invites the user to give feedback. It inflates its own layout when constructed, then
 * forwards taps on the close icon and on the card body to its view model, which handles the
 * dismiss and open actions.
 */
package com.galdenix.residential.ui.feedback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.feedback.GiveFeedbackViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import inflation.inflateView

class UserFeedbackCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView<ViewState, ErrorState>(context, attrs, 0) {

    override val viewModel: GiveFeedbackViewModel by viewModels()

    /**
     * Resolved on first access, which works only after inflateView in init has added the layout.
     */
    private val giveFeedbackCloseActionView by lazy { findViewById<ImageView>(R.id.give_feedback_close_action_view) }

    private val giveFeedbackCard by lazy { findViewById<View>(R.id.give_feedback_cardview) }

    init {
        // Must run before the listeners below, because both lazy views are looked up in this
        // layout.
        inflateView(R.layout.view_give_feedback, attachToRoot = true)
        giveFeedbackCloseActionView.setOnClickListener {
            viewModel.onDismissFeedbackCardAction()
        }
        giveFeedbackCard.setOnClickListener {
            viewModel.onGiveFeedbackClicked()
        }
    }
}
