/*
 * Runs when a slide-out spring ends: it moves the view down by the travel distance, hides it, then
 * notifies any subscriber.
 */
package animation

import android.view.View
import app.common.mapper.AnimationBase
import io.reactivex.subjects.PublishSubject

class HideBottomAction(val bottomView: View, val originalY: Float, val subject:PublishSubject<Any>?) : AnimationBase.EndListener {
    override fun onAnimationEnd() {
        // Shifts by the spring's end value, for example +300 for a 300px view.
        bottomView.y += originalY
        bottomView.visibility = View.INVISIBLE
        subject?.onNext(Unit)
    }
}
