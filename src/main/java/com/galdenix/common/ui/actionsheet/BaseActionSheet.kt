/*
 * A base bottom-sheet dialog that inflates a shared action-sheet layout and fills its container
 * with ActionSheetItem rows. It also turns exceptions from its view model into UI reactions.
 * Fragment-result listeners are registered on the child and parent fragment managers in onResume
 * and cleared in onPause, so they are live only while the sheet is resumed. Subclasses add their
 * own through the two maps. onViewCreated observes viewModel.presentationExceptionEvents and maps
 * each event to a UI exception. Depending on its type, the sheet shows an offline notice,
 * refreshes the host activity, or shows a dialog.
 */
package com.galdenix.common.ui.actionsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.base.AnalyticsReportingActionSheetObserver
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.common.ui.exception.model.ForbiddenAccessUiException
import com.galdenix.common.ui.exception.model.NoInternetUiException
import com.galdenix.common.ui.exception.model.UnauthorizedAccessUiException
import com.plumewifi.plume.R
import app.tracing.Logger2 as Logger
import com.galdenix.common.ui.bottomnotification.DeviceOfflineNotificationOwner
import error.mapping.GeneralPresentationToUiExceptionMapper
import javax.inject.Inject
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.ui.support.SomethingWentWrongException
import app.ui.support.UnauthorizedAccessListener
import app.ui.support.UnauthorizedViewException
import ui.dialog.helpers.showUiException
import androidx.lifecycle.Observer
import com.galdenix.common.ui.core.base.registerFragmentResultListeners
import logging3.ActionSheetViewModel
import app.actionsheet.items.ActionItem
import app.ui.view2.visibleIf as setVisibleIf
import app.rx.ActionSheetShowListener

abstract class BaseActionSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var presentationToUiExceptionMapper: GeneralPresentationToUiExceptionMapper

    @Inject
    lateinit var logger: Logger

    val analyticsTag = javaClass.simpleName

    @Inject
    lateinit var analyticsReportingActionSheetObserver: AnalyticsReportingActionSheetObserver

    /**
     * These are child-manager result handlers keyed by request code, which
     * getAllChildResultListeners merges with the built-in limited-login handler.
     */
    open val childFragmentResultListeners: Map<String, (Bundle) -> Unit> = mapOf()

    open val parentFragmentResultListeners: Map<String, (Bundle) -> Unit> = mapOf()

    private val actionSheetViewModel: ActionSheetViewModel = ActionSheetViewModel()

    open fun addActionItems(itemTypes: List<ActionItem>) {
        // Visibility comes from whether more than one item is passed, so a single item or an empty
        // list gives false.
        requireView().findViewById<View>(R.id.action_sheet_handle).setVisibleIf(
            itemTypes.size > 1
        )
        // Each item is appended as a new row and existing rows are kept, so call clearActionItems
        // first to replace the list.
        itemTypes.forEach {
            val container = requireView().findViewById<LinearLayout>(R.id.dialog_action_sheet_container)
            container.addView(
                ActionSheetItem(requireContext()).apply {
                    fillWidth()
                    type = it
                },
            )
        }
    }

    /**
     * The built-in entry is on the right of the plus, so it overrides any subclass listener that
     * uses the same request-code key.
     */
    fun getAllChildResultListeners() = childFragmentResultListeners + mapOf(
        "Limited login dialog request code" to ::handleLimitedLoginResult,
    )

    fun clearActionItems() {
        requireView().findViewById<LinearLayout>(R.id.dialog_action_sheet_container).removeAllViews()
    }

    /**
     * Closes the sheet.
     */
    fun dismissSheet() {
        dismiss()
    }

    final override fun onPause() {
        super.onPause()
        // This clears by the same keys onResume registered, so the listener sets stay paired
        // across pause and resume.
        getAllChildResultListeners().keys.forEach(childFragmentManager::clearFragmentResultListener)
        parentFragmentResultListeners.keys.forEach(parentFragmentManager::clearFragmentResultListener)
    }

    final override fun onResume() {
        super.onResume()
        childFragmentManager.registerFragmentResultListeners(this, getAllChildResultListeners())
        parentFragmentManager.registerFragmentResultListeners(this, parentFragmentResultListeners)
        // Attaches the analytics observer, when one was injected, once the lifecycle reports at
        // least STARTED, tagged with this sheet's class name.
        if (this::analyticsReportingActionSheetObserver.isInitialized &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            analyticsReportingActionSheetObserver.apply {
                tagActionSheet = analyticsTag
            }.also(lifecycle::addObserver)
        }
    }

    final override fun onStop() {
        // The same isInitialized guard as in onResume keeps this from touching an observer that
        // was never injected.
        if (this::analyticsReportingActionSheetObserver.isInitialized) {
            lifecycle.removeObserver(analyticsReportingActionSheetObserver)
        }
        super.onStop()
    }

    final override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        dialog.setOnShowListener(ActionSheetShowListener(this))
        return dialog
    }

    open val viewModel: BaseViewModel<out ViewState, out ErrorState>
        get() = actionSheetViewModel

    /**
     * This hook has no default behavior. Subclasses override it to adjust the bottom-sheet
     * behavior.
     */
    open fun configureBottomSheet(bottomSheetBehavior: BottomSheetBehavior<View>) = Unit

    protected fun handleLimitedLoginResult(bundle: Bundle) {
        // It acts only when the result bundle holds a non-null primary-action value and the host
        // activity implements UnauthorizedAccessListener.
        if (bundle.get("DIALOG_PRIMARY_ACTION_RESULT_VALUE") != null && activity is UnauthorizedAccessListener) {
            (activity as? UnauthorizedAccessListener)?.refresh()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View = inflater.inflate(
        R.layout.dialog_action_sheet,
        container,
        false,
    )

    @Suppress("ComplexMethod")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Observing with viewLifecycleOwner ties the subscription to the view, so no events are
        // handled after the view is destroyed.
        val presentationExceptionEvents = viewModel.presentationExceptionEvents
        presentationExceptionEvents.observe(
            viewLifecycleOwner,
            Observer {
                val uiException = presentationToUiExceptionMapper.map(it)
                // The offline and unauthorized branches apply only when the activity implements
                // the matching interface. Otherwise these exceptions fall through to the generic
                // branch at the end.
                if (uiException is NoInternetUiException && activity is DeviceOfflineNotificationOwner) {
                    (activity as DeviceOfflineNotificationOwner).showDeviceOfflineNotification()
                } else if (uiException is UnauthorizedAccessUiException && activity is UnauthorizedAccessListener) {
                    logger.log(
                        UnauthorizedViewException(uiException, this@BaseActionSheet::class.simpleName.orEmpty()),
                        uiException,
                    )
                    (activity as UnauthorizedAccessListener).refresh()
                } else if (uiException is ForbiddenAccessUiException) {
                    // AccountLocked and SessionExpired share the generic UI-exception dialog,
                    // while AccessDenied gets the limited-login dialog.
                    when (uiException.errorType) {
                        ForbiddenAccessUiException.ErrorType.AccountLocked,
                        ForbiddenAccessUiException.ErrorType.SessionExpired,
                        -> {
                            this@BaseActionSheet.showUiException(
                                uiException,
                                "UI exception dialog request code",
                            )
                        }

                        ForbiddenAccessUiException.ErrorType.AccessDenied -> {
                            // The request code equals the key handled by handleLimitedLoginResult,
                            // and the dialog is shown on childFragmentManager, where that listener
                            // is registered while resumed.
                            val dialog = BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                                requestCode = "Limited login dialog request code",
                                layoutId = R.layout.dialog_limited_login,
                                titleText = getString(R.string.limited_login_dialog_title),
                                primaryActionText = getString(R.string.limited_login_dialog_log_in_now),
                                secondaryActionText = getString(R.string.limited_login_dialog_ok),
                                dialogPrimaryActionResultValue = "LOGIN_NOW_PRIMARY_ACTION_RESULT",
                            )
                            dialog.show(childFragmentManager, "LIMITED_LOGIN_DIALOG")
                        }
                    }
                } else {
                    // Any other exception is logged with this sheet's class name and then shown
                    // under the unknown-error request code.
                    logger.log(
                        SomethingWentWrongException(uiException, this@BaseActionSheet::class.simpleName.orEmpty()),
                        uiException,
                    )
                    this@BaseActionSheet.showUiException(
                        uiException,
                        "Unknown error dialog request code",
                    )
                }
            },
        )
    }

    protected companion object {
        const val defaultInt = 0
    }
}
