/*
 * Binds a list of mini statistics to single text rows. Each row's styled text is built through the
 * one SpannableBuilder the adapter holds, which is configured once at construction, and rows are
 * diffed through the supplied callback.
 */
package com.galdenix.personalwellbeing.ui.home.adapters.fitnessactivityministatistics

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import callbacks.MiniStatDiffCallback
import com.galdenix.common.ui.core.builders.SpannableBuilder
import com.plumewifi.plume.R
import models.FitnessActivityMiniStat
import inflation.inflateView as inflate

class FitnessActivityMiniStatisticsAdapter(
    diffUtilCallback: MiniStatDiffCallback,
    val spannableBuilder: SpannableBuilder
) : ListAdapter<FitnessActivityMiniStat, RecyclerView.ViewHolder>(diffUtilCallback) {

    /**
     * Styles the shared builder once, so every row appended afterwards uses the medium font and
     * the white colour.
     */
    init {
        spannableBuilder.let {
            it.fontRes = R.font.medium
            it.colorRes = R.color.white
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        MiniStatViewHolder(
            parent.inflate(
                R.layout.item_fitness_activity_mini_stat
            )
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as MiniStatViewHolder).run {
            val miniStat = currentList[position]
            miniStatTextView.apply {
                // With hours "1" and minutes "20", this appends "1", ", ", "20" and then the
                // title; an empty hours value drops the separator as well.
                appendStat(miniStat.hours, HOURS_MINUTES_SEPARATOR)
                appendStat(miniStat.minutes, miniStat.title)
                text = this@FitnessActivityMiniStatisticsAdapter.spannableBuilder.toSpannable()
            }
        }
    }

    inner class MiniStatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val miniStatTextView by lazy {
            itemView.findViewById<TextView>(R.id.fitness_activity_mini_stat_text)
        }

        /**
         * Appends the value followed by its unit only when the value is non-empty, and returns the
         * same shared builder.
         */
        fun appendStat(stat: String, unit: String): SpannableBuilder {
            if (stat.isNotEmpty()) {
                spannableBuilder.append(stat)
                spannableBuilder.append(unit)
            }
            return spannableBuilder
        }
    }

    companion object {
        private const val HOURS_MINUTES_SEPARATOR = ", "
    }
}
