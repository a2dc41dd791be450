/*
 * Shows a do/don't tip for plugging a node in, using two buttons that swap the icons, the
 * illustration and the label colours. Unlike the faster-core tip, this class keeps no selection
 * field: each call passes the selection to updateViews. Becoming visible schedules a 400 ms
 * coroutine that selects "do" unless a tip was already shown, and onPause or any shown tip cancels
 * that pending switch.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class PlugInPlacementTipFragment : Fragment() {

    private val doButton: ImageView
        get() = requireView().findViewById(R.id.plug_in_do_button)

    private val dontButton: ImageView
        get() = requireView().findViewById(R.id.plug_in_dont_button)

    /**
     * Becomes true after a click or after the automatic switch, which stops later visibility
     * changes from scheduling another one.
     */
    private var tipShown = false
    /**
     * Holds the SupervisorJob of the pending automatic switch, or null when none is pending;
     * cancelling it stops the delayed update.
     */
    private var animationContext: CoroutineContext? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131558806, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doButton.setOnClickListener { updateViews(true, true) }
        dontButton.setOnClickListener { updateViews(false, true) }
        // Draws the "don't" state without marking the tip as shown, so the automatic switch still
        // runs when the page becomes visible.
        updateViews(false, false)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !tipShown) {
            // Switches to the recommended placement shortly after the page becomes visible
            animationContext?.cancel()
            animationContext = SupervisorJob() + Dispatchers.Main.immediate
            CoroutineScope(requireNotNull(animationContext)).launch {
                delay(400)
                if (isResumed) {
                    // updateViews reads views through requireView, so this check skips the update
                    // when the view is already destroyed.
                    view?.let {
                        updateViews(true, shownTip = true)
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
     * Redraws the buttons, the illustration and both labels for the given selection; when shownTip
     * is true it also ends the automatic switch, so a click inside the 400 ms window is not
     * overridden.
     */
    private fun updateViews(doSelected: Boolean, shownTip: Boolean) {
        if (doSelected) {
            doButton.setImageResource(R.drawable.ic_icon_check_selected_do)
            dontButton.setImageResource(R.drawable.ic_icon_x_unselected_do)

            requireView().findViewById<ImageView>(R.id.plug_in_description_image).setImageResource(R.drawable.ic_gfx_plug_in_do)

            val firstLabel = requireView().findViewById<TextView>(R.id.plug_in_do_label)
            firstLabel.setTextColorRes(R.color.still_700)
            val secondLabel = requireView().findViewById<TextView>(R.id.plug_in_dont_label)
            secondLabel.setTextColorRes(R.color.still_400)
        } else {
            doButton.setImageResource(R.drawable.ic_icon_check_unselected)
            dontButton.setImageResource(R.drawable.ic_icon_x_selected)

            requireView().findViewById<ImageView>(R.id.plug_in_description_image).setImageResource(R.drawable.ic_gfx_plug_in_dont)

            val firstLabel = requireView().findViewById<TextView>(R.id.plug_in_do_label)
            firstLabel.setTextColorRes(R.color.still_400)
            val secondLabel = requireView().findViewById<TextView>(R.id.plug_in_dont_label)
            secondLabel.setTextColorRes(R.color.still_700)
        }
        if (shownTip) {
            tipShown = true
            animationContext?.cancel()
            animationContext = null
        }
    }

    companion object
}
