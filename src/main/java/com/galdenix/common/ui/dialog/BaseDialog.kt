/*
 * Builds a frameless DialogFragment whose look is set entirely by an arguments Bundle produced by
 * BaseDialogArguments. onCreateDialog reads those arguments through lazy properties and wraps the
 * caller's layout in a padded dialog_base container with a rounded white background. It then
 * places the window and hands the root to setupContent so subclasses can bind their views.
 * Subclasses report outcomes with sendResult through the parent FragmentManager under the request
 * code, while onStart removes the window dim and onDismiss detaches the blur view when blurring
 * was requested.
 */
package com.galdenix.common.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.plumewifi.plume.R
import ui.listeners.BaseDialogShowListener

abstract class BaseDialog : DialogFragment() {

    companion object {
        /**
         * A shared, stateless factory that callers use to build the Bundle; the lazy properties
         * below read it back by the keys listed here.
         */
        val ARGUMENTS_FACTORY = BaseDialogArguments()
        private const val ARGUMENT_DIALOG_LAYOUT_ID = "layoutId"
        private const val ARGUMENT_REQUEST_CODE = "requestCode"
        private const val ARGUMENT_ALIGN_BOTTOM = "alignToBottom"
        private const val ARGUMENT_APPLY_BLURRED = "applyBlurred"
        private const val ARGUMENT_DIALOG_PADDING_HORIZONTAL = "dialogPaddingHorizontal"
        private const val ARGUMENT_DIALOG_PADDING_VERTICAL = "dialogPaddingVertical"
        private const val ARGUMENT_RADIUS_DIMENSION = "radiusDimension"
        private const val ARGUMENT_DEFAULT_WIDTH = "defaultWidth"
        private const val DEFAULT_REQUEST_CODE = "default_request_code"
        private const val ARGUMENT_BOTTOM_MARGIN = "ARGUMENT_BOTTOM_MARGIN"
    }

    /**
     * The lazy properties read arguments on first access, so arguments must be set before
     * onCreateDialog runs, because requireArguments throws if they were never set. Each value is
     * then cached for the life of this instance.
     */
    private val layoutId: Int by lazy {
        requireArguments().getInt(ARGUMENT_DIALOG_LAYOUT_ID)
    }

    private val alignToBottom: Boolean by lazy {
        requireArguments().getBoolean(ARGUMENT_ALIGN_BOTTOM)
    }

    val applyBlurred: Boolean by lazy {
        requireArguments().getBoolean(ARGUMENT_APPLY_BLURRED)
    }

    private val radiusDimension: Int by lazy {
        requireArguments().getInt(ARGUMENT_RADIUS_DIMENSION)
    }

    private val dialogPaddingHorizontal: Int by lazy {
        requireArguments().getInt(ARGUMENT_DIALOG_PADDING_HORIZONTAL)
    }

    private val dialogPaddingVertical: Int by lazy {
        requireArguments().getInt(ARGUMENT_DIALOG_PADDING_VERTICAL)
    }

    private val defaultWidth: Int by lazy {
        requireArguments().getInt(ARGUMENT_DEFAULT_WIDTH)
    }

    /**
     * Built only on first access, from this fragment and the context it has at that moment.
     */
    val blurView: View by lazy {
        BlurView(this, context)
    }

    /**
     * Unlike the fields above, requestCode and bottomMargin tolerate missing arguments and fall
     * back to defaults instead of throwing.
     */
    protected val requestCode: String by lazy {
        arguments?.getString(ARGUMENT_REQUEST_CODE) ?: DEFAULT_REQUEST_CODE
    }

    protected val bottomMargin: Int by lazy {
        arguments?.getInt(ARGUMENT_BOTTOM_MARGIN, 0) ?: 0
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs here, ahead
        // of onCreateDialog.
        setStyle(STYLE_NO_FRAME, -1)
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity()).create()
        dialog.window?.let {
            // Color 0 is fully transparent, so the window shows no background of its own and only
            // the rounded content background below is visible.
            it.setBackgroundDrawable(0.toDrawable())
            if (alignToBottom) {
                it.setGravity(Gravity.BOTTOM)
            }
        }
        val root = layoutInflater.inflate(R.layout.dialog_base, null) as ViewGroup
        // Inflating with root but with attachToRoot false gives dialogContent layout params of
        // root's type. The FrameLayout.LayoutParams cast further down depends on that.
        val dialogContent = layoutInflater.inflate(layoutId, root, false)
        dialogContent.background = GradientDrawable().also {
            // radiusDimension and the two padding values must be valid dimension resource ids, and
            // the factory defaults supply such ids.
            it.cornerRadius = requireContext().resources.getDimension(radiusDimension)
            it.setColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        val paddingHorizontal = resources.getDimensionPixelSize(dialogPaddingHorizontal)
        val paddingVertical = resources.getDimensionPixelSize(dialogPaddingVertical)
        root.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        root.addView(dialogContent)

        // Zero means the content keeps the width declared in its layout. Otherwise the dimension
        // resource fixes the width in pixels and centers the content inside root.
        if (defaultWidth != 0) {
            with(dialogContent.layoutParams as FrameLayout.LayoutParams) {
                width = resources.getDimensionPixelSize(defaultWidth)
                gravity = Gravity.CENTER
            }
        }

        dialog.setView(root)

        // Zero means no offset. With Gravity.BOTTOM set above, y lifts the window marginPx pixels
        // off the bottom edge. Reassigning the attributes is what applies the change to the
        // window.
        if (bottomMargin != 0) {
            val marginPx = resources.getDimensionPixelSize(bottomMargin)
            val params = dialog.window?.attributes
            params?.y = marginPx
            dialog.window?.attributes = params
        }

        // Runs last, so overrides can find views in the fully assembled root before the dialog is
        // returned.
        setupContent(root)
        return dialog
    }

    @CallSuper
    open fun setupContent(rootView: View) {

    }

    /**
     * Delivered to listeners registered on the parent FragmentManager for requestCode, which is
     * default_request_code when the arguments carry none.
     */
    fun sendResult(bundle: Bundle) {
        parentFragmentManager.setFragmentResult(requestCode, bundle)
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists here because DialogFragment creates it before the view, so the
        // listener is attached before onStart shows it.
        dialog?.let { dialog ->
            dialog.setOnShowListener(BaseDialogShowListener(this, dialog))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        // Only runs when applyBlurred is set. Removing the view only when it has a parent makes
        // this a no-op if the blur view was never attached.
        if (applyBlurred) {
            (blurView.parent as? ViewGroup)?.removeView(blurView)
        }
        super.onDismiss(dialog)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so the window is left with no dimming
        // behind it.
        val params = dialog?.window?.attributes
        params?.dimAmount = 0f
        dialog?.window?.attributes = params
    }

    class BaseDialogArguments {
        /**
         * Defaults: not bottom-aligned, no blur, the shared default radius and padding dimensions,
         * and 0 for width and bottom margin, which onCreateDialog treats as unset.
         */
        fun createArguments(
            requestCode: String,
            @LayoutRes layoutId: Int,
            alignToBottom: Boolean = false,
            applyBlurred: Boolean = false,
            @DimenRes radiusDimension: Int = R.dimen.default_dialog_radius,
            @DimenRes dialogPaddingHorizontal: Int = R.dimen.default_dialog_padding,
            @DimenRes dialogPaddingVertical: Int = R.dimen.default_dialog_padding,
            @DimenRes defaultWidth: Int = 0,
            @DimenRes bottomMargin: Int = 0,
        ): Bundle {
            return bundleOf(
                ARGUMENT_REQUEST_CODE to requestCode,
                ARGUMENT_DIALOG_LAYOUT_ID to layoutId,
                ARGUMENT_ALIGN_BOTTOM to alignToBottom,
                ARGUMENT_APPLY_BLURRED to applyBlurred,
                ARGUMENT_RADIUS_DIMENSION to radiusDimension,
                ARGUMENT_DIALOG_PADDING_HORIZONTAL to dialogPaddingHorizontal,
                ARGUMENT_DIALOG_PADDING_VERTICAL to dialogPaddingVertical,
                ARGUMENT_DEFAULT_WIDTH to defaultWidth,
                ARGUMENT_BOTTOM_MARGIN to bottomMargin
            )
        }
    }
}
