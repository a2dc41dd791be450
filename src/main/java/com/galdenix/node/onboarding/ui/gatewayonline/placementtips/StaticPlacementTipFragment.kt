/*
 * Shows one placement tip from a title, a description and an image resource. newInstance stores
 * the three values in the fragment's arguments Bundle, and onViewCreated reads them back into the
 * layout. Because the values live in the arguments rather than in fields, the framework restores
 * them when it re-creates the fragment.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.plumewifi.plume.R

class StaticPlacementTipFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131558829, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment built without newInstance has no arguments, so its title, description and
        // image keep the layout's own values.
        arguments?.let {
            requireView().findViewById<TextView>(R.id.set_up_slide_title).text = it.getString(EXTRA_TITLE)
            requireView().findViewById<TextView>(R.id.set_up_slide_description).text = it.getString(EXTRA_DESCRIPTION)
            requireView().findViewById<ImageView>(R.id.set_up_slide_image).setImageResource(it.getInt(EXTRA_IMAGE))
        }
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"

        /**
         * Use this instead of the constructor: the fragment framework re-creates fragments through
         * the no-argument constructor and restores only the arguments Bundle, so values held in
         * fields would be lost.
         */
        fun newInstance(
            title: String,
            description: String,
            @DrawableRes imageResourceId: Int
        ) = StaticPlacementTipFragment().apply {
            arguments = bundleOf(
                EXTRA_TITLE to title,
                EXTRA_DESCRIPTION to description,
                EXTRA_IMAGE to imageResourceId
            )
        }

    }
}
