/*
 * Builds a dialog fragment whose content sits in a rounded, padded base view, with a separate
 * blurView and no window dimming behind it. Callers pass settings through buildArgs, and the
 * dialog reads them lazily from its arguments when onCreateDialog first needs them. onCreateDialog
 * inflates the base and subclass layouts, keeps both views for setLoading, and hands the base view
 * to onDialogViewCreated. onCreateView installs the show listener, onStart clears dimming, and
 * onDismiss takes blurView off the activity's decor view. Results go to the parent fragment
 * manager under the request code.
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
import com.galdenix.common.logger.getGlobalLogger
import com.plumewifi.plume.R
import ui.dialog.helpers.BlurBackgroundTask
import ui.dialog.helpers.BlurredDialogShowListener
import app.logging2.ReportLogEntry

abstract class BlurredDialogBase() : DialogFragment() {

    companion object {

        // Builds the arguments bundle read lazily by the dialog
        fun buildArgs(
            requestCode: String,
            @LayoutRes layoutId: Int,
            alignToBottom: Boolean = false,
            @DimenRes radiusDimension: Int = R.dimen.default_dialog_radius,
            @DimenRes dialogPaddingHorizontal: Int = R.dimen.default_dialog_padding,
            @DimenRes dialogPaddingVertical: Int = R.dimen.default_dialog_padding,
            defaultWidth: Int = 0,
        ): Bundle = Bundle().apply {
            // These keys must match the ones read by the lazy properties below; a key that is
            // missing reads back as 0 or false.
            putString("requestCode", requestCode)
            putInt("layoutId", layoutId)
            putBoolean("alignToBottom", alignToBottom)
            putInt("radiusDimension", radiusDimension)
            putInt("dialogPaddingHorizontal", dialogPaddingHorizontal)
            putInt("dialogPaddingVertical", dialogPaddingVertical)
            // A defaultWidth of 0 means no fixed width; any other value is used as a dimension
            // resource id in onCreateDialog.
            putInt("defaultWidth", defaultWidth)
        }
    }

    /**
     * Each argument is read once, on first access; requireArguments throws if no arguments were
     * set, so the buildArgs bundle must be attached before the dialog is created.
     */
    private val layoutId by lazy {
        requireArguments().getInt("layoutId")
    }

    private val alignToBottom by lazy {
        requireArguments().getBoolean("alignToBottom")
    }

    private val dialogPaddingHorizontal by lazy {
        requireArguments().getInt("dialogPaddingHorizontal")
    }

    private val dialogPaddingVertical by lazy {
        requireArguments().getInt("dialogPaddingVertical")
    }

    private val defaultWidth by lazy {
        requireArguments().getInt("defaultWidth")
    }

    private val radiusDimension by lazy {
        requireArguments().getInt("radiusDimension")
    }

    /**
     * Created on first access with the fragment's context; post queues the BlurBackgroundTask on
     * the view rather than running it inside this initializer.
     */
    internal val blurView: View by lazy {
        View(context).apply {
            post(BlurBackgroundTask(this@BlurredDialogBase, this))
        }
    }

    /**
     * Unlike the other arguments, this falls back to a fixed code when the arguments or the key
     * are absent, so sendResult can still deliver.
     */
    private val requestCode: String by lazy {
        arguments?.getString("requestCode") ?: "default_request_code"
    }

    /**
     * Called at the end of onCreateDialog with the padded base view, after the custom layout has
     * already been added to it.
     */
    protected open fun onDialogViewCreated(rootView: View) = Unit

    /** The rounded base view with the dialog's content, kept for the loading state. */
    private var dialogRootView: View? = null
    private var customContentView: View? = null

    /** Asks before edits the dialog has not saved are dropped. */
    val discardChangesHandler: DiscardChangesHandler by lazy { DiscardChangesHandler(this) }

    /**
     * Shows the base view's progress indicator while loading; the content takes no clicks while
     * loading unless enableActionsOnly keeps it usable.
     */
    fun setLoading(isLoading: Boolean, enableActionsOnly: Boolean = false) {
        // Both stored views are null until onCreateDialog runs, so calling this earlier does
        // nothing.
        dialogRootView?.findViewById<View>(R.id.activeProgress)?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        // Example: setLoading(true, true) shows the indicator but keeps the content enabled;
        // setLoading(false) enables the whole tree again.
        customContentView?.let { setViewTreeEnabled(it, !isLoading || enableActionsOnly) }
    }

    /** Back press and taps outside the dialog close it only while actions are enabled. */
    fun setActionsEnabled(enabled: Boolean) {
        isCancelable = enabled
    }

    fun dismissDialog(callOnCancel: Boolean, allowStateLoss: Boolean) {
        // onCancel runs before the dismissal, and it is skipped when no dialog exists.
        if (callOnCancel) dialog?.let { onCancel(it) }
        // dismissAllowingStateLoss is for calls that may come after the host's state was saved,
        // when dismiss would throw.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /**
     * Recurses depth-first, so every descendant gets the same enabled state, not only the root.
     */
    private fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) setViewTreeEnabled(view.getChildAt(index), enabled)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window background is made transparent, so only the rounded custom view and the base
        // padding decide what shows.
        val dialog = AlertDialog.Builder(requireActivity()).create()
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (alignToBottom) it.setGravity(Gravity.BOTTOM)
        }
        val inflater = LayoutInflater.from(context)
        val baseView = inflater.inflate(
            R.layout.view_dialog_rounded_material_base,
            null
        )
        // Inflated with no parent, so its layout params come from addView on the base view; the
        // cast below relies on those being FrameLayout params.
        val customView = inflater.inflate(layoutId, null)
        val drawable = GradientDrawable().apply {
            // The corner radius and the white fill go on the custom view, while the padding goes
            // on the base view around it.
            cornerRadius = requireContext().resources.getDimension(radiusDimension)
            setColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        customView.background = drawable
        val paddingHorizontal = resources.getDimensionPixelSize(dialogPaddingHorizontal)
        val paddingVertical = resources.getDimensionPixelSize(dialogPaddingVertical)
        baseView.setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )
        (baseView as ViewGroup).addView(customView)
        // Example: with defaultWidth set to a dimension resource, the custom view takes that pixel
        // width and is centred; with 0 it keeps the params addView gave it.
        if (defaultWidth != 0) {
            (customView.layoutParams as FrameLayout.LayoutParams).apply {
                width = resources.getDimensionPixelSize(defaultWidth)
                gravity = Gravity.CENTER
            }
        }
        dialog.setView(baseView)
        // Kept so setLoading can find the progress indicator in the base view and toggle the
        // custom view's tree.
        dialogRootView = baseView
        customContentView = customView
        onDialogViewCreated(baseView)
        return dialog
    }

    /**
     * Final, so subclasses cannot replace the frameless style set here.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, -1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists at this point because DialogFragment creates it before
        // onCreateView, so the listener is in place before the dialog is shown.
        dialog?.setOnShowListener(BlurredDialogShowListener(this@BlurredDialogBase, dialog!!))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onStart() {
        super.onStart()
        // The blurred background replaces the default dimming
        val params = dialog?.window?.attributes
        params?.dimAmount = 0f
        // Writing the attributes back is what applies the changed dimAmount to the window.
        dialog?.window?.attributes = params
    }

    protected fun sendResult(bundle: Bundle) {
        // Delivered to listeners registered on the parent fragment manager for requestCode.
        parentFragmentManager.setFragmentResult(requestCode, bundle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            // requireActivity throws when the fragment is detached; that failure, like any other
            // here, is logged and dismissal still goes on.
            val rootDecorView = requireActivity().window.decorView as ViewGroup
            rootDecorView.removeView(blurView)
        } catch (e: Exception) {
            getGlobalLogger().reportException(
                ReportLogEntry.Factory.create(
                    BlurredDialogBase::class.java.name,
                    "clearBlur: Could not blur the background"
                ), e
            )
        }
        // Runs after the cleanup whether or not the cleanup failed.
        super.onDismiss(dialog)
    }
}
