/*
 * Wraps an editable title field in a freeze card and tells the host about edits. Text set through
 * freezeTitle is not reported as a user change: the setter clears shouldNotifyUserChange, and the
 * text watcher then skips onUserManuallyChangeFreezeTitle once and restores the flag.
 * onFreezeTitleEmpty fires on every text change, whatever made it.
 */
package com.galdenix.wifi.ui.freeze

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.freeze.ui.EditorActionDismissListener
import app.freeze.ui.EllipsizeOnFocusListener
import app.freeze.ui.FreezeCardView
import app.ui.keyboard.scheduleShowKeyboard
import app.ui.view2.setEditable
import app.ui.view2.addTextChangedAction
import inflation.inflateView
import com.plumewifi.plume.R
import kotlin.jvm.JvmOverloads

class SyraVoTitleInputCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FreezeCardView(context, attrs, 0) {

    private val syraVoTitle: EditText by lazy {
        findViewById(R.id.card_freeze_title_input_title_placeholder)
    }

    /**
     * For example, freezeTitle = "Night" makes the watcher call onFreezeTitleEmpty(false) but not
     * the user callback, and then the watcher sets this back to true.
     */
    private var shouldNotifyUserChange = true

    var onUserManuallyChangeFreezeTitle: (String) -> Unit = {}
    var onFreezeTitleEmpty: (Boolean) -> Unit = {}
    var freezeTitle: String
        get() = syraVoTitle.text.toString()
        set(value) {
            shouldNotifyUserChange = false
            syraVoTitle.setText(value)
        }

    /**
     * The layout is inflated first because syraVoTitle is a lazy lookup into it.
     */
    init {
        this.inflateView(R.layout.card_freeze_title_input, true)
        syraVoTitle.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnClickListener {
                onTitleFieldClick(this, this@SyraVoTitleInputCardView)
            }
            setOnEditorActionListener(EditorActionDismissListener(syraVoTitle))
            onFocusChangeListener = EllipsizeOnFocusListener(syraVoTitle)
            addTextChangedAction { newFreezeTitle ->
                onFreezeTitleEmpty.invoke(newFreezeTitle.isNullOrBlank())
                if (shouldNotifyUserChange) {
                    // A null text is reported as an empty string.
                    onUserManuallyChangeFreezeTitle.invoke(newFreezeTitle ?: "")
                } else {
                    shouldNotifyUserChange = true
                }
            }
        }

    }

    companion object {
        /**
         * Lives in the companion but can still read the card's private syraVoTitle. It makes the
         * field editable, focuses it, reapplies the title's typeface and then schedules the
         * keyboard to show.
         */
        fun onTitleFieldClick(
            editText: EditText,
            titleInputCardView: SyraVoTitleInputCardView
        ) {
            editText.apply {
                setEditable(1)
                requestFocus()
                setTypeface(titleInputCardView.syraVoTitle.typeface)
            }.run { scheduleShowKeyboard() }
        }
    }
}
