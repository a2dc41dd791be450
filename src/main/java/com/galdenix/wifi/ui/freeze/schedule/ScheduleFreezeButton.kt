/*
 * Shows the freeze button: its layout is inflated into this view, and bindButton then sets the
 * text from the shared FreezeButtonUiModel and forwards clicks on the container to the caller's
 * lambda.
 */
package com.galdenix.wifi.ui.freeze.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import app.freeze.FreezeButtonUiModels
import freeze.mapper.BaseFreezeButtonView

class ScheduleFreezeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
): BaseFreezeButtonView(context, attrs, 0) {

    init {
        // Attaches the layout as children of this view; the view lookups below only find their
        // targets after this has run.
        inflate(context, R.layout.freeze_button_view, this)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * A getter with no backing field, so each access runs findViewById again instead of caching
     * the view.
     */
    private val buttonTextView: TextView
        get() = findViewById(R.id.freeze_button_text_view)
    private val freezeButtonContainer: ConstraintLayout
        get() = findViewById(R.id.freeze_button_container_view)

    fun bindButton(onButtonClick: () -> Unit) {
        val newButtonUiModel = FreezeButtonUiModels.FreezeButtonUiModel
        buttonTextView.text = newButtonUiModel.resolveText(resources)
        freezeButtonContainer.setOnClickListener { onButtonClick() }
    }
}
