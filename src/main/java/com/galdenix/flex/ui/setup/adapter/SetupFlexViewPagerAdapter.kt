/*
 * Supplies the setup pager with a fixed, in-memory list of four card contents, where each position
 * maps to one SetupFlexCardContent. RecyclerView creates holders from a single card layout and
 * rebinds them as the user swipes. Binding resolves the card's title, description and image
 * resource ids into text and a drawable.
 */
package com.galdenix.flex.ui.setup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R
import flexcard.SetupFlexCardContent
import javax.inject.Inject

class SetupFlexViewPagerAdapter @Inject constructor() :
    RecyclerView.Adapter<SetupFlexViewPagerAdapter.SetupFlexViewHolder>() {
    /**
     * List order is page order: position 0 shows First and position 3 shows Fourth, and
     * getItemCount reports these four items.
     */
    private val cards = listOf(
        SetupFlexCardContent.First,
        SetupFlexCardContent.Second,
        SetupFlexCardContent.Third,
        SetupFlexCardContent.Fourth
    )

    override fun onBindViewHolder(holder: SetupFlexViewHolder, position: Int) {

        // RecyclerView only passes positions below getItemCount, so the index stays within 0 to 3.
        holder.bind(cards[position])
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SetupFlexViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view =LayoutInflater.from(parent.context)
            .inflate(R.layout.set_up_flex_pager_card_item, parent, false)
        return SetupFlexViewHolder(view)
    }

    inner class SetupFlexViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(
        itemView
    ) {

        /**
         * Each lookup runs once per holder on first bind; later rebinds of a recycled holder reuse
         * the found views.
         */
        private val flexCardTitle by lazy { itemView.findViewById<TextView>(R.id.set_up_flex_card_title) }
        private val flexCardDescription by lazy { itemView.findViewById<TextView>(R.id.set_up_flex_card_description) }
        private val flexCardImage by lazy { itemView.findViewById<ImageView>(R.id.set_up_flex_card_image) }

        fun bind(flexCardContent: SetupFlexCardContent) {

            // Resources come from the item view's context, and all three values are resolved again
            // on every bind.
            itemView.resources.run {
                flexCardTitle.text = getString(flexCardContent.titleRes)
                flexCardDescription.text = getString(flexCardContent.descriptionRes)
                flexCardImage.setImageDrawable(getDrawable(flexCardContent.imageRes))
            }

        }
    }
}
