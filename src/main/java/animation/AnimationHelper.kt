/*
 * Builds spring animations for Android views and links them together. Usually one lead spring is
 * started, and its update listeners set the position of follower springs every frame. End
 * listeners then hide views or push Unit into an optional PublishSubject. Every factory method
 * first forces the view to VISIBLE, so a hidden view can animate in.
 */
package animation

import android.view.View
import app.common.mapper.AnimationBase
import app.common.mapper.SpringConfig
import app.common.mapper.SpringDriver
import io.reactivex.subjects.PublishSubject

class AnimationHelper {

    companion object AnimationHelperInstance {
        /**
         * Creates a spring with a fresh SpringConfig that carries the final position and damping
         * ratio. No start position is set.
         */
        fun createSpring(property: AnimationBase.AnimationProperty, view: View, finalPosition: Float, ratio: Float): SpringDriver {
            if (view.visibility != View.VISIBLE)
                view.visibility = View.VISIBLE

            val spring = SpringDriver(view, property)
            spring.springConfig = SpringConfig()
            spring.springConfig.finalPosition = finalPosition
            spring.springConfig.dampingRatio = ratio
            return spring
        }

        /**
         * Stiffness comes from the caller, and damping is fixed at 0.7. The startPositionSet flag
         * marks the start position as explicit.
         */
        fun createSpringAtPosition(property: AnimationBase.AnimationProperty, view: View, startPosition: Float, endPosition: Float, stiffness: Float): SpringDriver {
            if (view.visibility != View.VISIBLE)
                view.visibility = View.VISIBLE

            var spring = SpringDriver(view, property, endPosition)
            spring.springConfig.stiffness = stiffness
            spring.springConfig.dampingRatio = 0.7f
            spring.startPosition = startPosition
            spring.startPositionSet = true
            return spring
        }


        /**
         * The list must not be empty, because viewList[0] throws otherwise. Only the lead spring
         * is started and only it gets the end listener, so endCallback fires when the first view
         * settles. With three views, view 0 drives view 1 and view 1 drives view 2.
         */
        fun startChainAnimation(endCallback: EndCallback, viewList: List<View>, startPosition: Float, finalPosition: Float) {
            var spring = createSpringAtPosition(AnimationBase.TRANSLATION_X, viewList[0], startPosition, finalPosition, 200f)
            var previousSpring = spring
            // Each spring drags the spring of the next view along with its own value.
            for (i in 1 until viewList.size) {
                val slaveSpring = createSpring(AnimationBase.TRANSLATION_X, viewList[i], 200f, 0.8f)
                previousSpring.addUpdateListener(SlaveSpringListener(slaveSpring))
                previousSpring = slaveSpring
            }
            spring.addEndListener(ForwardingCallback(endCallback))
            spring.start()
        }

        /**
         * A null view counts as height 0.
         */
        fun heightOf(view: View?): Float = (view?.height ?: 0).toFloat()

        /**
         * With a 300px bottom view, the bottom moves from 0 to 300 while the top spring is set to
         * value − 300, which runs from −300 to 0. Both springs are built with 750f: as stiffness
         * for the bottom and as final position for the top.
         */
        fun slideOutBottom(bottomView: View, topView: View, subject: PublishSubject<Any>?) {
            var originalBottomY = heightOf(bottomView)
            bottomView.also { bottomView ->
                var mainSpring = createSpringAtPosition(AnimationBase.TRANSLATION_Y, bottomView, 0f, originalBottomY, 750f)
                topView.also { topView ->
                    var linkedSpring = createSpring(AnimationBase.TRANSLATION_Y, topView, 750f, 0.7f)
                    mainSpring.addUpdateListener(TopSpringListener(linkedSpring, originalBottomY))
                }
                mainSpring.addEndListener(HideBottomAction(bottomView, originalBottomY, subject))
                mainSpring.start()
            }
        }

        /**
         * With height 300 and distance 50, the spring runs from −50 to 250, and the end action
         * then adds 250 to y.
         */
        fun slideOutView(view: View, distance: Float, subject: PublishSubject<Any>?) {
            var originalBottomY = heightOf(view) - distance
            view.also { bottomView ->
                var mainSpring = createSpringAtPosition(AnimationBase.TRANSLATION_Y, bottomView, 0f - distance, originalBottomY, 750f)
                mainSpring.addEndListener(HideViewAction(bottomView, originalBottomY, subject))
                mainSpring.start()
            }
        }


        /**
         * With height 300 and offset 20, the bottom runs from 300 to 0 and the top tracks value −
         * 20 − 300, which goes from −20 to −320.
         */
        fun slideInWithOffset(bottomView: View, topView: View, onDismissSubject: PublishSubject<Any>?, offset: Float) {
            var originalBottomY = heightOf(bottomView)

            bottomView.also { bottomView ->
                var mainSpring = createSpringAtPosition(AnimationBase.TRANSLATION_Y, bottomView, originalBottomY, 0f, 750f)

                topView.also { topView ->
                    var linkedSpring = createSpring(AnimationBase.TRANSLATION_Y, topView, 750f, 0.7f)
                    mainSpring.addUpdateListener(TopSpringOffsetListener(linkedSpring, offset, originalBottomY))
                }
                mainSpring.addEndListener(DismissSubjectNotifier(onDismissSubject))
                mainSpring.start()
            }
        }

        /**
         * With height 300 and offsetY 50, the spring runs from 250 to −50 with the softer
         * stiffness of 200.
         */
        fun slideInView(view: View, offsetY: Float, onReadySubject: PublishSubject<Any>?) {
            var originalBottomY = heightOf(view) - offsetY
            view.also { bottomView ->
                var mainSpring = createSpringAtPosition(AnimationBase.TRANSLATION_Y, bottomView, originalBottomY, 0f - offsetY, 200f)
                mainSpring.addEndListener(CompletionSubjectNotifier(onReadySubject))
                mainSpring.start()
            }
        }
    }

    interface EndCallback {
        fun onFinished()
    }
}
