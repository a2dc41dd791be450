/*
 * When the animation it listens to ends, starts the opposite step to
 * TractorBeamFirstAnimationListener: the left beam rotates away while the right and middle beams
 * rotate back.
 */
package app.ui.tractorbeam

import android.view.animation.Animation
import app.ui.animation.NoOpAnimationListener
import com.galdenix.common.ui.core.widgets.locateandnamepods.TractorBeamView

class TractorBeamSecondAnimationListener(private val tractorBeamView: TractorBeamView) :
    NoOpAnimationListener() {

    override fun onAnimationEnd(animation: Animation) {
        TractorBeamView.peekLeftBeamImageView(tractorBeamView).startAnimation(TractorBeamView.peekLeftAwayRotation(tractorBeamView))
        TractorBeamView.peekRightBeamImageView(tractorBeamView).startAnimation(TractorBeamView.peekRightBackRotation(tractorBeamView))
        TractorBeamView.peekMiddleBeamImageView(tractorBeamView).startAnimation(TractorBeamView.peekMiddleBackRotation(tractorBeamView))
    }
}
