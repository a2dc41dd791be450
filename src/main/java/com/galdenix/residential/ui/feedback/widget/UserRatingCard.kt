/*
 * A star-rating card that sends each rating the user taps to its view model. Each time it is
 * attached to a window, it replaces the dialog-event observer with one that turns dialog commands
 * into card events for the parent fragment. Commands are translated by the injected mapper and
 * then passed to sendEventToParentFragment.
 */
package com.galdenix.residential.ui.feedback.widget

import android.content.Context
import android.util.AttributeSet
import analytics.AnalyticsReporter
import card.BaseDialogCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.feedback.UserRatingViewModel
import com.galdenix.widget.rating.StarRatingView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dialog.DeprecatedNavigationDialogCommand
import inflation.inflateView
import javax.inject.Inject
import mapper.DialogCommandToCardEventMapper

class UserRatingCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDialogCardView<ViewState, ErrorState>(context, attrs, 0) {

    override val viewModel: UserRatingViewModel by viewModels()

    /**
     * Looked up lazily when bindClick first uses it, which happens after the layout has been
     * inflated.
     */
    private val ratingView by lazy { findViewById<StarRatingView>(R.id.user_rating_rating_view) }

    @Inject
    lateinit var userRatingDialogCommandToCardEventMapper: DialogCommandToCardEventMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    init {
        inflateView(R.layout.view_user_rating, attachToRoot = true)
        bindClick()
    }

    /**
     * Runs on every attach, so repeated attach and detach cycles each rebuild the observer.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        replaceDeprecatedNavigationObserver()
    }

    // Drops the inherited dialog observers and turns dialog commands into card events instead
    private fun replaceDeprecatedNavigationObserver() {
        // Removes every observer registered with this card as owner, so the observer added below
        // is the only one left and events are not handled twice.
        viewModel.dialogEvents.removeObservers(this)
        viewModel.dialogEvents.observe(this) { command: ErrorState ->
            if (command !is DeprecatedNavigationDialogCommand) {
                // Any command of another type stops execution with IllegalArgumentException
                // instead of being silently ignored.
                throw IllegalArgumentException("Invalid dialog command")
            }
            // After the type check, command is smart-cast to DeprecatedNavigationDialogCommand, so
            // the mapper receives the concrete type.
            sendEventToParentFragment(userRatingDialogCommandToCardEventMapper.map(command))
        }
    }

    private fun bindClick() {
        ratingView.onClickListener = object : StarRatingView.RatingChangeListener {
            // Every rating change is passed unchanged to the view model; the card keeps no rating
            // of its own.
            override fun onRatingChanged(rating: Int) = viewModel.onUserRatingClicked(rating)
        }
    }
}
