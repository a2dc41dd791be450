/*
 * Feeds summary cards to a RecyclerView, one view type per card kind. Each card type supplies an
 * integer view type that onCreateViewHolder maps back to a layout and a configurable holder. The
 * click callback is handed to each holder when it is created.
 */
package com.galdenix.personalwellbeing.ui.home.adapters

import inflation.inflateView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.personalwellbeing.ui.home.models.SummaryCardViewTypes
import com.plumewifi.plume.R
import viewholders.ConfigurableSummaryCardViewHolder
import viewholders.SummaryCardViewHolder
import viewholders.SummaryCardViewHolderFactory

internal class PersonalWellbeingHomeSummaryCardsAdapter(
    private val viewHolderFactory: SummaryCardViewHolderFactory
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs both the item count and each position's view type, so the two always agree.
     */
    private val cardTypes = ArrayList<SummaryCardViewTypes>()

    /**
     * The holder captures the value current at creation, so assign this before holders are built.
     * Later assignments do not reach holders that already exist.
     */
    var itemViewClickCallback: (SummaryCardViewTypes) -> Unit = { }

    override fun getItemViewType(position: Int): Int {
        return cardTypes[position].viewType
    }
    
    /**
     * Binding adds no card data here, only a click listener that calls the holder's own click
     * binding on each tap.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val summaryCardViewHolder = holder as SummaryCardViewHolder
        summaryCardViewHolder.itemView.setOnClickListener {
            summaryCardViewHolder.bindItemViewClickListener()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // A view type outside these three card kinds throws instead of returning a holder.
        return when (viewType) {
            SummaryCardViewTypes.TodayFitnessActivitySummary.viewType ->
                ConfigurableSummaryCardViewHolder(
                    parent.inflateView(R.layout.list_item_today_fitness_activity_summary
                    ), cardType = SummaryCardViewTypes.TodayFitnessActivitySummary,
                    itemViewClickCallback
                )
            SummaryCardViewTypes.TodayReadinessSummary.viewType ->
                ConfigurableSummaryCardViewHolder(
                    parent.inflateView(R.layout.list_item_today_readiness_summary),
                    cardType = SummaryCardViewTypes.TodayReadinessSummary,
                    itemViewClickCallback
                )
            SummaryCardViewTypes.TodaySleepSummary.viewType -> ConfigurableSummaryCardViewHolder(
                parent.inflateView(R.layout.list_item_today_sleep_summary),
                cardType = SummaryCardViewTypes.TodaySleepSummary,
                itemViewClickCallback
            )
            else -> throw Exception("No viewHolder associated is with provided cardTypeId")
        }
    }

    override fun getItemCount(): Int {
        return cardTypes.size
    }
}
