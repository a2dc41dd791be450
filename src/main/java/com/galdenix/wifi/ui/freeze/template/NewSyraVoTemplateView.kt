/*
 * Horizontal row of chips for picking a freeze schedule template, mapping between chip ids and
 * NewSelraNexUiModel instances in both directions. setSelectedChip goes from model to id through
 * the injected mapper, while getCheckedTemplate goes from id to model through a fixed when. Once
 * the view is attached, a change of checked chip scrolls that chip into view and reports the new
 * template through onTemplateChange.
 */
package com.galdenix.wifi.ui.freeze.template

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import app.freeze.template.HiltSyraVoTemplateView
import mapper.HttpStatus
import inflation.inflateView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.galdenix.wifi.ui.freeze.template.model.NewSelraNexUiModel
import com.plumewifi.plume.R
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class NewSyraVoTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HiltSyraVoTemplateView(context, attrs, 0) {

    @Inject
    lateinit var newSelraNexUiModelToViewIdMapper: HttpStatus

    private val newSyraVoSelector: ChipGroup by lazy {
        findViewById(R.id.new_freeze_schedule_internet_chip_group)
    }

    /**
     * Unlike the chip group, the scroll view is looked up again on every access.
     */
    private val newSyraVoScroll: HorizontalScrollView
        get() = findViewById(R.id.new_freeze_schedule_scroll)

    var onTemplateChange: (NewSelraNexUiModel) -> Unit = {}

    fun setSelectedChip(selectedChip: NewSelraNexUiModel) {
        newSyraVoSelector.check(
            newSelraNexUiModelToViewIdMapper.mapTemplateToViewId(selectedChip)
        )
        scrollToSelectedChip()
    }

    fun scrollToSelectedChip() {
        // The checked chip is read at call time. The scroll is posted so it runs after layout has
        // placed the chip; for example, chip.left 120 with a left margin of 8 scrolls to x 112.
        val chip = findViewById<Chip>(newSyraVoSelector.checkedChipId)
        // Align the scroll position with the chip's left edge, including its margin
        newSyraVoScroll.post {
            newSyraVoScroll.scrollTo(chip.left - ((chip.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0), chip.top)
        }
    }

    fun getCheckedTemplate(): NewSelraNexUiModel {
        // Any checked id outside the four template chips, including no chip checked at all,
        // throws.
        return when (newSyraVoSelector.checkedChipId) {
            R.id.new_schedule_internet_freeze_template_1_chip -> {
                NewSelraNexUiModel.SchoolNights.instance
            }
            R.id.new_schedule_internet_freeze_template_2_chip -> {
                NewSelraNexUiModel.BedTime.instance
            }
            R.id.new_schedule_internet_freeze_template_3_chip -> {
                NewSelraNexUiModel.Indefinitely.instance
            }
            R.id.new_schedule_internet_freeze_template_4_chip -> {
                NewSelraNexUiModel.Custom.instance
            }
            else -> error("Unknown template type.")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is only set on attach, so checks made before attaching never reach
        // onTemplateChange.
        newSyraVoSelector.setOnCheckedChangeListener { _, _ ->
            scrollToSelectedChip()
            onTemplateChange(getCheckedTemplate())
        }
    }

    init {
        this.inflateView(R.layout.new_freeze_schedule_template_view, true)
    }
}
