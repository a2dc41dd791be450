/*
 * A DialogFragment that wraps a content layout in a padded container with a rounded white
 * background and shows it in a transparent AlertDialog window. Action views and a setup callback
 * come from the constructor. onCreate drops instances created without a layout, onCreateDialog
 * builds the view tree, onCreateView attaches a show listener, and onStart turns off window
 * dimming. A blur overlay is added to or removed from the activity's decor view by setBlurred, and
 * onDismiss removes it.
 */
package com.galdenix.common.ui.core.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galdenix.common.logger.globalLogger
import com.plumewifi.plume.R
import dialogsupport.ActionClickListener
import dialogsupport.BlurRunnable
import dialogsupport.DialogActions
import dialogsupport.DialogShowListener
import logreports.LogMessage

@Deprecated(
    message = "Due to crashes after fragment recreation this class is deprecated",
    replaceWith = ReplaceWith(
        expression = "BlurredDialogBase or BaseMessageDialog",
        imports = ["com.galdenix.common.ui.core.dialog"]
    )
)
/**
 * All configuration lives in constructor arguments rather than a saved bundle. A fragment the
 * framework recreates therefore goes through the no-argument constructor and loses it. A widthRes
 * of ZERO keeps the content layout's own width.
 */
open class BaseDialog(
    @LayoutRes private val layoutRes: Int,
    private val actions: DialogActions = DialogActions.None,
    private val bottomGravity: Boolean = false,
    @DimenRes private val cornerRadiusRes: Int = R.dimen.default_dialog_radius,
    @DimenRes private val paddingRes: Int = R.dimen.default_dialog_padding,
    private val onCreateDialog: (view: View) -> Unit = { _ -> },
    @DimenRes private val widthRes: Int = ZERO,
    private val cancelable: Boolean = true
) : DialogFragment() {

    // layoutRes -1 marks an instance with no layout, which onCreate dismisses. cancelable falls
    // back to its default of true.
    constructor() : this(
        -1,
        DialogActions.None,
        false,
        R.dimen.default_dialog_radius,
        R.dimen.default_dialog_padding,
        {},
        ZERO
    )

    companion object {
        const val ZERO = 0
    }

    // Created on first use, so the BlurRunnable is posted once per fragment instance, not on every
    // setBlurred(true).
    private val blurView: View by lazy {
        View(context).apply {
            post(BlurRunnable(this@BaseDialog, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An instance created without a layout (e.g. on recreation) is dismissed right away
        if (layoutRes == -1) {
            dismiss()
        }
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the fragment's own frame, so only the container's drawables are
        // visible. It is set here so that it is in place before onCreateDialog runs.
        setStyle(
            STYLE_NO_FRAME,
            -1
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        return builder.create().apply {
            window?.apply {
                // A transparent window background lets the rounded corners of contentLayout show.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (bottomGravity) {
                    setGravity(Gravity.BOTTOM)
                }
                // This runs inside window?.apply, so isCancelable is left unchanged when the
                // dialog has no window.
                this@BaseDialog.isCancelable = cancelable
            }
            val layoutInflater = LayoutInflater.from(this@BaseDialog.context)
            // Container layout that hosts the content layout
            val messageLayout = layoutInflater.inflate(2131558448, null)
            val contentLayout = layoutInflater.inflate(layoutRes, null)

            contentLayout.background = GradientDrawable().apply {
                cornerRadius =
                    requireContext().resources.getDimension(cornerRadiusRes)
                setColor(ContextCompat.getColor(requireContext(), R.color.white))
            }

            // Horizontal padding is half the vertical, and getDimension is truncated by toInt. For
            // example, 32.6px gives 16 left and right and 32 top and bottom.
            val padding = resources.getDimension(paddingRes).toInt()
            with(messageLayout) {
                setPadding(
                    padding / 2,
                    padding,
                    padding / 2,
                    padding
                )
                (this as ViewGroup).addView(contentLayout)
            }
            if (widthRes != ZERO) {
                with(contentLayout) {
                    // contentLayout was inflated without a root, so its params come from addView
                    // above. This block must stay after addView. The cast holds only if the
                    // container creates FrameLayout.LayoutParams.
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.width = this@BaseDialog.resources.getDimensionPixelSize(widthRes)
                    params.gravity = Gravity.CENTER
                }
            }
            setView(messageLayout)
            // Each action id must exist in messageLayout, or setOnClickListener is called on null
            // and throws.
            actions.bind { actionViewId, onClick ->
                messageLayout.findViewById<View>(actionViewId).setOnClickListener(
                    ActionClickListener(onClick, this@BaseDialog)
                )
            }
            // The callback runs last, so it sees the finished view tree with click listeners
            // already bound.
            onCreateDialog(messageLayout)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment creates the dialog before onCreateView, so dialog is normally set here.
        dialog?.let {
            it.setOnShowListener(
                DialogShowListener(
                    this,
                    it
                )
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Calling with true twice makes addView throw because blurView already has a parent. That
    // case, and requireActivity failing on a detached fragment, end in the catch and are only
    // logged.
    fun setBlurred(isBlurred: Boolean) {
        try {
            with(requireActivity().window.decorView as ViewGroup) {
                if (isBlurred) {
                    addView(blurView)
                } else {
                    removeView(blurView)
                }
            }
        } catch (exception: Exception) {
            globalLogger().log(
                LogMessage("com.galdenix.common.ui.core.dialog.BaseDialog", "Could not blur the background"),
                exception
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The blur is removed before super.onDismiss so the overlay does not outlive the dialog.
        setBlurred(false)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        // The attributes are read, changed and assigned back, because the window applies the new
        // dimAmount only on reassignment.
        params?.dimAmount = 0f
        dialog?.window?.attributes = params
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Failures here, such as showing after state is saved, are logged and swallowed. The
            // caller then gets neither a dialog nor an exception.
            super.show(manager, tag)
        } catch (exception: Exception) {
            globalLogger().log(
                LogMessage("UiExceptionDialog", "Can't show UiExceptionDialog because of Fragment state"),
                exception
            )
        }
    }
}
