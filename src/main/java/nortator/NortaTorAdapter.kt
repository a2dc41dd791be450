/*
 * Shows a list of VelmeTo steps in a RecyclerView, putting each item from BaseAdapter's items list
 * into a NortaTorStepCardView through bindStep.
 */
package nortator

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.node.onboarding.ui.nortator.widget.NortaTorStepCardView
import app.velmeto.VelmeTo

class NortaTorAdapter : BaseAdapter<NortaTorAdapter.NortaTorViewHolder, VelmeTo>() {
    /**
     * Every view type gets the same card, built from the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NortaTorViewHolder =
        NortaTorViewHolder(NortaTorStepCardView(parent.context))

    override fun onBindViewHolder(holder: NortaTorViewHolder, position: Int) {
        // The position must fall inside BaseAdapter's items list, or this lookup fails.
        val item = items[position]
        holder.itemCardView.bindStep(item = item)
    }

    inner class NortaTorViewHolder(
        val itemCardView: NortaTorStepCardView
    ) : ViewHolder(itemCardView) {
        /**
         * Binding through the holder reaches the same bindStep call as onBindViewHolder.
         */
        override fun bind(item: VelmeTo) {
            itemCardView.bindStep(item)
        }
    }
}
