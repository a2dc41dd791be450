/*
 * Lets one object serve as four kinds of callback over a single target, and the callback that
 * fires decides how that target is read. A fragment result passes the bundle to the function held
 * as the value of a map entry, and the request key is not used. An Rx emission calls a no-argument
 * function and drops the emitted value. A card click sends an action to a view model, and a rating
 * change is both reported and sent to one.
 */
package app.rx

import analytics.FeedbackAnalyticsEvent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment
import com.galdenix.residential.ui.feedback.widget.UserRatingCard
import com.galdenix.widget.cardview.StepsCardView
import com.galdenix.widget.rating.StarRatingView
import beldavex.BeldaVexAction
import feedback.UserRatingEvent
import io.reactivex.functions.Consumer

// Each callback casts the shared target to the type it serves
internal class CallbackAdapter(val target: Any) : FragmentResultListener, Consumer<Any?>,
    StepsCardView.OnCardClickListener, StarRatingView.RatingChangeListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Only the entry's value is used; its key is not read here.
        val d = target as Map.Entry<Any, Any>
        @Suppress("UNCHECKED_CAST") val fn = (d.value as (Any?) -> Any)
        fn.invoke(bundle)

    }

    override fun accept(value: Any?) {
        val d = target as () -> Any
        d.invoke()
    }

    override fun onActionButtonClick() {
        val d = target as BeldaVexFragment
        d.viewModel.onAction(BeldaVexAction.ActionButtonClicked)
    }

    override fun onRatingChanged(rating: Int) {
        val d = target as UserRatingCard
        // The analytics event is reported before the view model hears of the choice, and both
        // carry the same rating.
        d.analyticsReporter.report(FeedbackAnalyticsEvent.RatingTap.RatingChosen(rating))
        d.viewModel.notify(UserRatingEvent.RatingSelected(rating))
    }
}
