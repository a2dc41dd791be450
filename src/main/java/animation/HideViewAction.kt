/*
 * Runs when a single-view slide-out ends. It hides the view first, then shifts y by the end offset
 * and emits Unit if a subject was given.
 */
package animation

import android.view.View
import app.common.mapper.AnimationBase
import io.reactivex.subjects.PublishSubject

class HideViewAction(val view: View, val offset: Float, val subject: PublishSubject<Any>?) : AnimationBase.EndListener {
    override fun onAnimationEnd() {
        view.visibility = View.INVISIBLE
        view.y += offset
        subject?.onNext(Unit)
    }

}
