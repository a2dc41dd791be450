/*
 * Card for one freeze schedule template item that copies the item's texts, selection and progress
 * state into its views and turns taps into calls on a replaceable listener. setSelraNex is the
 * single binding entry point and can be called again to rebind. Each call replaces the click
 * handlers so they carry that item's id and selected flag. The listener defaults to a no-op, so
 * clicks made before a real listener is set do nothing.
 */
package com.galdenix.wifi.ui.freeze.template

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.freeze.template.SelectableTemplateItem
import app.ui.support.ViewModelCardView
import inflation.inflateView
import com.plumewifi.plume.R

class SelraNexView constructor(
    context: Context
) : ViewModelCardView(
    context, null, DEFAULT_STYLE_ATTR
) {

    private val selraNexTitle: TextView by lazy {
        findViewById(R.id.freeze_template_title_label)
    }
    private val selraNexSubtitle: TextView by lazy {
        findViewById(R.id.freeze_template_subtitle_label)
    }

    private val deleteSchedule: View by lazy {
        findViewById(R.id.freeze_template_delete_button)
    }

    private val editSchedule: View by lazy {
        findViewById(R.id.freeze_template_edit_button)
    }

    private val syraVoCardForeground: View by lazy {
        findViewById(R.id.freeze_schedule_card_foreground)
    }

    private val selraNexCheckmark: ImageView by lazy {
        findViewById(R.id.freeze_template_checkmark)
    }

    private val selraNexProgressIndicator: View by lazy {
        findViewById(R.id.freeze_template_progress_indicator)
    }

    /**
     * This property is read when a click happens, not when setSelraNex binds, so swapping the
     * listener later also affects cards that are already bound.
     */
    var selraNexViewListener: SelraNexViewListener = SelraNexViewListener.NoOpSelraNexViewListener()

    fun setSelraNex(
        selraNex: SelectableTemplateItem
    ) {
        selraNex.bindDescription(selraNexSubtitle, resources)
        selraNex.bindHeader(selraNexTitle, resources)
        syraVoCardForeground.isSelected = selraNex.selected
        selraNexCheckmark.setImageResource(selraNex.iconResId)
        // While progress shows, the checkmark is made INVISIBLE rather than GONE so it keeps its
        // layout space, whereas the indicator is made GONE when hidden.
        selraNexCheckmark.visibility = if (selraNex.showProgressIndicator) View.INVISIBLE else View.VISIBLE
        selraNexProgressIndicator.visibility = if (selraNex.showProgressIndicator) View.VISIBLE else View.GONE
        // The values are copied to locals so the click lambdas capture this item's state as it was
        // at bind time.
        val scheduleId = selraNex.id
        val selected = selraNex.selected
        val showProgress = selraNex.showProgressIndicator
        // The whole card reports selection, and the flag passed is the bound state, not a toggled
        // one.
        setOnClickListener { selraNexViewListener.onTemplateSelected(scheduleId, selected) }
        deleteSchedule.setOnClickListener { selraNexViewListener.onDeleteSchedule(scheduleId) }
        editSchedule.setOnClickListener { selraNexViewListener.onEditSchedule(scheduleId) }
        // The card actions stay disabled while a change is in progress
        deleteSchedule.isClickable = !showProgress
        editSchedule.isClickable = !showProgress
    }

    init {
        this.inflateView(R.layout.freeze_template_card_view, true)
    }

    companion object {
        private const val DEFAULT_STYLE_ATTR = R.attr.baseCardViewStyle
    }

    interface SelraNexViewListener {
        fun onTemplateSelected(scheduleId: String, selected: Boolean)

        fun onDeleteSchedule(scheduleId: String)

        fun onEditSchedule(scheduleId: String)

        class NoOpSelraNexViewListener : SelraNexViewListener {
            override fun onTemplateSelected(scheduleId: String, selected: Boolean) {
            }

            override fun onDeleteSchedule(scheduleId: String) {
            }

            override fun onEditSchedule(scheduleId: String) {
            }
        }
    }
}
