/*
 * Adapts optional lambdas to the platform dialog listener interfaces: each listener ignores the
 * dialog and the pressed button's index and only forwards to its callback.
 */
package app.ui.dialog

import android.content.DialogInterface

/**
 * Button and cancel listeners of the material dialogs: each runs the caller's callback, if any.
 */
class PositiveClickListener(private val onClick: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null callback makes the click do nothing here.
        onClick?.invoke()
    }
}

class PositiveTextClickListener(private val onClick: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onClick?.invoke()
    }
}

class NegativeClickListener(private val onClick: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onClick?.invoke()
    }
}

class CancelListener(private val onCancel: (() -> Unit)?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        onCancel?.invoke()
    }
}
