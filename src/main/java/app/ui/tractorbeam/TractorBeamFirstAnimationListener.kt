/*
 * When the animation it listens to ends, starts the next rotation on each of the view's three beam
 * images: the right and middle beams rotate away and the left beam rotates back.
 */
package app.ui.tractorbeam

import android.view.animation.Animation
import app.ui.animation.NoOpAnimationListener
import com.galdenix.common.ui.core.widgets.locateandnamepods.TractorBeamView

class TractorBeamFirstAnimationListener(private val tractorBeamView: TractorBeamView) :
    NoOpAnimationListener() {

    override fun onAnimationEnd(animation: Animation) {
        TractorBeamView.peekRightBeamImageView(tractorBeamView).startAnimation(TractorBeamView.peekRightAwayRotation(tractorBeamView))
        TractorBeamView.peekLeftBeamImageView(tractorBeamView).startAnimation(TractorBeamView.peekLeftBackRotation(tractorBeamView))
        TractorBeamView.peekMiddleBeamImageView(tractorBeamView).startAnimation(TractorBeamView.peekMiddleAwayRotation(tractorBeamView))
    }
}
