/*
 * When its animation ends, starts exactly the same three rotations as
 * TractorBeamFirstAnimationListener: the right and middle beams rotate away and the left beam
 * rotates back, each animation taken from the view.
 */
package app.ui.tractorbeam

import android.view.animation.Animation
import app.ui.animation.NoOpAnimationListener
import com.galdenix.common.ui.core.widgets.locateandnamepods.TractorBeamView

class TractorBeamThirdAnimationListener(private val tractorBeamView: TractorBeamView) :
    NoOpAnimationListener() {

    override fun onAnimationEnd(animation: Animation) {
        TractorBeamView.peekRightBeamImageView(tractorBeamView).startAnimation(TractorBeamView.peekRightAwayRotation(tractorBeamView))
        TractorBeamView.peekLeftBeamImageView(tractorBeamView).startAnimation(TractorBeamView.peekLeftBackRotation(tractorBeamView))
        TractorBeamView.peekMiddleBeamImageView(tractorBeamView).startAnimation(TractorBeamView.peekMiddleAwayRotation(tractorBeamView))
    }
}
