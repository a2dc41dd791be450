/*
 * Stacks association rows vertically; setPodAssociationList replaces all current children with the
 * given items, keeping list order.
 */
package com.galdenix.common.ui.widget.devicenowassociationview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.galdenix.common.ui.widget.devicenowassociationview.model.PodAssociationItem

class DeviceNodeAssociationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet, 0) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs only after XML inflation, so instances built in code keep the default horizontal
        // orientation.
        orientation = VERTICAL
    }

    fun setPodAssociationList(podListAssociation: List<PodAssociationItem>) {
        removeAllViews()
        podListAssociation.forEach {
            addView(it)
        }
    }
}
