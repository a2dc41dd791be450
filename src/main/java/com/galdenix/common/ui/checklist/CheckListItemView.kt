/*
 * A card row that inflates its own layout, shows a title and a background chosen by status, and
 * reports check changes through a callback. A click only passes the opposite state to the
 * listener; the shown state changes when setChecked is called, which also notifies the listener.
 */
package com.galdenix.common.ui.checklist

import inflation.inflateView
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.plumewifi.plume.R
import extensions.getDrawable

class CheckListItemView(context: Context) : CardView(context, null, 0) {

    private var checked = false

    var onCheckChangedListener: ((Boolean) -> Unit) = {}

    var title: String = ""
        set(value) {
            field = value
            titleView.text = value
        }

    /**
     * The initial value is stored without running the setter, so no background is applied until
     * checkType is assigned.
     */
    var checkType: ChecklistStatus = ChecklistStatus.ChecklistPending.INSTANCE
        set(value) {
            field = value
            setBackgroundDrawable(value)
        }

    private val titleView: TextView by lazy { findViewById(R.id.checklist_item_title) }
    private val checkStateIcon: ImageView by lazy { findViewById(R.id.checklist_item_state_icon) }
    private val containerView: View by lazy { findViewById(R.id.checklist_item_container) }

    init {
        // This must run before containerView is read below, because the lazy lookups can only find
        // child views after inflation.
        this.inflateView(R.layout.view_check_list_item, true)
        containerView.setOnClickListener {
            onCheckChangedListener.invoke(!checked)
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        this.isActivated = checked
        checkStateIcon.isActivated = checked
        onCheckChangedListener.invoke(checked)
    }

    private fun setBackgroundDrawable(checkType: ChecklistStatus) {
        val backgroundId = when (checkType) {
            is ChecklistStatus.ChecklistPending -> R.drawable.checklist_item_positive_bg
            else -> R.drawable.checklist_item_negative_bg
        }
        background = getDrawable(backgroundId)
    }
}
