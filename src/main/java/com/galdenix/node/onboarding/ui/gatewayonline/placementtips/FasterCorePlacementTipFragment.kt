/*
 * Shows an interactive do/don't placement tip. Two buttons switch between a recommended layout and
 * a discouraged one. In the recommended layout three pod images slide to offsets read from
 * resources over a "do" floorplan; in the discouraged layout they slide back to zero translation
 * over a "don't" floorplan. onViewCreated wires the buttons and draws the "don't" state. When the
 * page becomes visible, setMenuVisibility schedules a 400 ms coroutine that switches to the
 * recommended state unless a tip was already shown. updateViews redraws everything from doSelected
 * and ends any pending switch, and onPause cancels that switch too.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.ui.view2.setTextColorRes
import androidx.fragment.app.Fragment
import com.plumewifi.plume.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FasterCorePlacementTipFragment : Fragment() {

    companion object

    /**
     * Looked up from the current view on every access, so reading it before onCreateView or after
     * the view is destroyed throws from requireView.
     */
    private val doButton: ImageView
        get() = requireView().findViewById(R.id.faster_core_do_button)

    private val dontButton: ImageView
        get() = requireView().findViewById(R.id.faster_core_dont_button)

    /**
     * Selected side that updateViews draws from; callers set it before calling updateViews, since
     * updateViews takes no selection parameter.
     */
    private var doSelected = false
    /**
     * Set by the first click or the automatic switch; once true, becoming visible again no longer
     * schedules the switch.
     */
    private var tipShown = false
    /**
     * Holds the SupervisorJob of the pending automatic switch, or null when none is pending;
     * cancelling it also cancels the coroutine launched in it.
     */
    private var animationContext: CoroutineContext? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131558738, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.faster_core_slide_title).setText(R.string.placement_tips_slide_title1)
        requireView().findViewById<TextView>(R.id.faster_core_slide_description).setText(R.string.placement_tips_slide_description1)

        doButton.setOnClickListener {
            doSelected = true
            updateViews(requireView(), showTip = true)
        }
        dontButton.setOnClickListener {
            doSelected = false
            updateViews(requireView(), showTip = true)
        }
        // The initial draw keeps showTip false, so tipShown stays false and the automatic switch
        // can still run.
        updateViews(requireView())
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !tipShown) {
            // Switches to the recommended placement shortly after the page becomes visible
            animationContext?.cancel()
            // The previous context is cancelled first, so repeated visibility changes leave at
            // most one pending switch; Main.immediate keeps the view updates on the main thread.
            animationContext = SupervisorJob() + Dispatchers.Main.immediate
            CoroutineScope(requireNotNull(animationContext)).launch {
                delay(400)
                // Skips the switch if the fragment is not resumed when the delay ends; view?.let
                // guards against a view that is already gone.
                if (isResumed) {
                    doSelected = true
                    view?.let {
                        updateViews(it, showTip = true)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        animationContext?.cancel()
        animationContext = null
    }

    /**
     * With showTip true the call also marks the tip as shown and drops the pending automatic
     * switch; the default false only redraws.
     */
    private fun updateViews(view: View, showTip: Boolean = false) {
        val firstPod = view.findViewById<View>(R.id.faster_core_first_pod_image)
        val secondPod = view.findViewById<View>(R.id.faster_core_second_pod_image)
        val thirdPod = view.findViewById<View>(R.id.faster_core_third_pod_image)
        val doLabel = view.findViewById<TextView>(R.id.faster_core_do_label)
        val doNotLabel = view.findViewById<TextView>(R.id.faster_core_dont_label)
        val floorplan = view.findViewById<ImageView>(R.id.faster_core_room_do)

        // The branch picks the pod targets, the button icons and the floorplan in one step, and
        // its last expression is the floorplan drawable.
        val targetImage = if (doSelected) {
            val firstX = resources.getDimension(2131166231)
            val firstY = resources.getDimension(2131166232)
            val secondX = resources.getDimension(2131166233)
            val secondY = resources.getDimension(2131166234)
            val thirdX = resources.getDimension(2131166235)
            val thirdY = resources.getDimension(2131166236)

            animatePod(firstPod, firstX, firstY)
            animatePod(secondPod, secondX, secondY)
            animatePod(thirdPod, thirdX, thirdY)

            doButton.setImageResource(R.drawable.ic_icon_check_selected_do)
            dontButton.setImageResource(R.drawable.ic_icon_x_unselected_do)

            R.drawable.ic_gfx_floorplan_do
        } else {
            // A translation of 0 returns each pod to its position in the layout, so switching back
            // to "don't" undoes the "do" offsets.
            animatePod(firstPod, 0f, 0f)
            animatePod(secondPod, 0f, 0f)
            animatePod(thirdPod, 0f, 0f)

            doButton.setImageResource(R.drawable.ic_icon_check_unselected)
            dontButton.setImageResource(R.drawable.ic_icon_x_selected)

            R.drawable.ic_gfx_floorplan_dont
        }
        floorplan.setImageResource(targetImage)

        // The chosen side's label takes still_700 and the other takes still_400.
        if (doSelected) {
            doLabel.setTextColorRes(R.color.still_700)
            doNotLabel.setTextColorRes(R.color.still_400)
        } else {
            doLabel.setTextColorRes(R.color.still_400)
            doNotLabel.setTextColorRes(R.color.still_700)
        }

        if (showTip) {
            tipShown = true
            // Cancelling here means a click inside the 400 ms window stops the scheduled switch
            // from overriding the user's choice.
            animationContext?.cancel()
            animationContext = null
        }
    }

    /**
     * Animates the pod toward an absolute translation with an ease-in/ease-out curve, so repeating
     * a call with the same target leaves the pod where it is.
     */
    private fun animatePod(pod: View, x: Float, y: Float) {
        val interpolator = AccelerateDecelerateInterpolator()
        pod.animate().translationX(x).setInterpolator(interpolator).start()
        pod.animate().translationY(y).setInterpolator(interpolator).start()
    }
}
