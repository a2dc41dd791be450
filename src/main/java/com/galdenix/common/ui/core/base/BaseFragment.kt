/*
 * Provides an abstract fragment base that ties a screen to its BaseViewModel. It inflates
 * layoutId, observes the view model's navigation, snackbar, exception, view-state, dialog and
 * notification streams for the life of the view, and forwards each lifecycle callback to the
 * matching view model hooks. Presentation exceptions are mapped through exceptionMapper and routed
 * by handleUiException to a notification, an activity refresh or a message dialog. Dialog results
 * arrive as fragment results, so their listeners are registered on resume and cleared on pause,
 * and the analytics observer is attached on resume and detached on stop.
 */
package com.galdenix.common.ui.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.callbacks2.ActionHandler
import com.galdenix.common.logger.globalLogger
import com.galdenix.common.presentation.internal.exception.PresentationException
import app.common.navigation.PresentationDestination
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.bottomnotification.DeviceOfflineNotificationOwner
import com.galdenix.common.ui.bottomnotification.ServerErrorNotificationOwner
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.common.ui.event.OnChildViewEventListener
import app.callbacks.ProcessListener
import com.galdenix.common.ui.exception.UiException
import com.galdenix.common.ui.exception.model.ForbiddenAccessUiException
import com.galdenix.common.ui.exception.model.InternalServerErrorUiException
import com.galdenix.common.ui.exception.model.NoInternetUiException
import com.galdenix.common.ui.exception.model.UnauthorizedAccessUiException
import com.plumewifi.plume.R
import androidx.core.content.res.ResourcesCompat
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import app.common.destination.navigateSafely
import ui.dialog.helpers.showUiException as showDialog
import cardevent.CardEvent
import eventmodel.ChildViewEvent
import error.mapping.GeneralPresentationToUiExceptionMapper
import error.mapping.ForbiddenAccessErrorTypeMapper
import app.common.mapper2.UiMapper
import androidx.navigation.fragment.findNavController
import app.notification.banner.NotificationBannerShower
import valnorix.setFullScreen
import app.ui.support.LifecycleProvider
import app.ui.support.SomethingWentWrongException
import app.ui.support.UnauthorizedAccessListener
import app.ui.support.UnauthorizedViewException

/**
 * Subclasses supply layoutId, viewModel and destinationMapper. VIEW_STATE values reach
 * onViewStateChanged and DIALOG_COMMAND values reach onDialogCommand.
 */
abstract class BaseFragment<VIEW_STATE : ViewState, DIALOG_COMMAND : ErrorState> :
	Fragment(),
	FragmentErrorHandler,
	LifecycleProvider,
	ProcessListener {

	companion object {

		const val NO_REQUEST_CODE = 0

		/**
		 * Each of these strings is both a dialog request code and a fragment result key on
		 * childFragmentManager, so a dialog's result only reaches a listener registered under the
		 * same string.
		 */
		private const val UNEXPECTED_ERROR_DIALOG_REQUEST_CODE = "Unknown error dialog request code"

		private const val LIMITED_LOGIN_DIALOG_REQUEST_CODE = "Limited login dialog request code"

		private const val UI_EXCEPTION_DIALOG_REQUEST_CODE = "UI exception dialog request code"
	}

	/**
	 * May stay unset; every use checks isInitialized first, so an unset observer means no
	 * analytics reporting for the screen.
	 */
	lateinit var analyticsReportingFragmentObserver: AnalyticsReportingFragmentObserver

	/**
	 * Lazy because requireContext throws before the fragment is attached; the first read comes
	 * from notificationStateObserver in onViewCreated.
	 */
	private val notificationBannerStateObserver by lazy {
		NotificationStateObserver(requireContext())
	}

	/**
	 * Read only when isStatusBarManaged is false.
	 */
	@get:ColorRes
	open val statusBarColorRes: Int
		get() = R.color.greyLight

	/**
	 * Fixed at true, so onCreateView passes fullScreen = true or sets the light status bar flag.
	 */
	private val lightStatusBar: Boolean
		get() = true

	open val extraChildResultListeners: Map<String, (Bundle) -> Unit>
		get() = mapOf()

	/**
	 * Rebuilt on every read. With map plus, the right-hand entries win on a key clash, so a
	 * subclass entry under either built-in request code is replaced by the built-in listener.
	 */
	private val allChildFragmentManagerResultListeners: Map<String, (Bundle) -> Unit>
		get() =
			extraChildResultListeners + mapOf(
				UNEXPECTED_ERROR_DIALOG_REQUEST_CODE to { bundle: Bundle ->
					if (bundle.get("DIALOG_PRIMARY_ACTION_RESULT_VALUE") != null) {
						// Runs only when the bundle holds a non-null primary-action value; a
						// secondary action or a plain dismissal does nothing.
						onDialogPrimaryAction()
					}
				},
				LIMITED_LOGIN_DIALOG_REQUEST_CODE to { bundle: Bundle ->
					if (bundle.get("DIALOG_PRIMARY_ACTION_RESULT_VALUE") != null) {
						(activity as? UnauthorizedAccessListener)?.refresh()
					}
				}
			)

	private val parentFragmentResultListeners
		get() = mapOf<String, (Bundle) -> Unit>()

	/**
	 * Empty by default; override to listen for results posted on parentFragmentManager, which are
	 * registered on resume and cleared on pause like the child listeners.
	 */
	open val parentResultListeners
		get() = parentFragmentResultListeners

	/**
	 * Evaluated once at construction; it turns every PresentationException from the view model
	 * into the UiException that handleUiException branches on.
	 */
	open val exceptionMapper: UiMapper<PresentationException, UiException> =
		GeneralPresentationToUiExceptionMapper(ForbiddenAccessErrorTypeMapper())

	abstract val destinationMapper: DestinationMapper

	@get:LayoutRes
	abstract val layoutId: Int

	/**
	 * Lazy so findNavController runs at the first navigation, once the fragment sits in a
	 * navigation host.
	 */
	private val navController: NavController by lazy { findNavController() }

	/**
	 * Null when the activity does not implement BottomNavigationOwner, and every bottom navigation
	 * call is then skipped.
	 */
	private val bottomNavigationOwner by lazy { requireActivity() as? BottomNavigationOwner }

	abstract val viewModel: BaseViewModel<VIEW_STATE, DIALOG_COMMAND>

	/**
	 * Null when the activity is not an ActionHandler; otherwise execute runs on every resume.
	 */
	private val collapsingAppBarOwner by lazy { requireActivity() as? ActionHandler }

	open val isStatusBarManaged = false

	open val isBottomNavigationHidden = false

	/**
	 * Screen settings that some fragments declare; no code in the app reads them. The defaults
	 * are what the fragments that do not declare them imply: no toolbar, no background colour
	 * (ID_NULL), no close action and no header.
	 */
	open val showsToolbar: Boolean = false

	@get:ColorRes
	open val backgroundColorId: Int = 0

	open val hasCloseAction: Boolean = false

	/** Set by screens that show a back button (the gateway network selection); nothing here reads it yet. */
	open val hasBackButton: Boolean = false

	open val showsHeader: Boolean = false

	/**
	 * Taken from the runtime class at construction, so a subclass named DeviceListFragment reports
	 * DeviceList. A name without the suffix is kept whole.
	 */
	val screenName: String = javaClass.simpleName.removeSuffix("Fragment")

	/**
	 * Override to replace the default banner behaviour for notification state changes.
	 */
	open val notificationStateObserver: Observer<NotificationState>
		get() = notificationBannerStateObserver

	val fragmentLifecycle: Lifecycle
		get() = lifecycle

	/**
	 * The first matching branch wins. NoInternet and UnauthorizedAccess exceptions whose activity
	 * lacks the matching interface fall through to the generic branch and its dialog. A
	 * ForbiddenAccess exception with any error type other than the three checked here shows
	 * nothing.
	 */
	open fun handleUiException(uiException: UiException) {
		val parentActivity = activity
		when {
			uiException is NoInternetUiException && parentActivity is DeviceOfflineNotificationOwner -> {
				parentActivity.showDeviceOfflineNotification()
			}

			uiException is UnauthorizedAccessUiException && parentActivity is UnauthorizedAccessListener -> {
				globalLogger.logError(UnauthorizedViewException(uiException, this::class.simpleName ?: ""))
				parentActivity.refresh()
			}

			uiException is ForbiddenAccessUiException -> {
				val errorType = uiException.errorType
				if (errorType == ForbiddenAccessUiException.ErrorType.AccessDenied) {
					// Shown on childFragmentManager with LIMITED_LOGIN_DIALOG_REQUEST_CODE, so its
					// primary action reaches the listener that calls refresh on the activity.
					BaseMessageDialog.MESSAGE_FACTORY.createInstance(
						requestCode = LIMITED_LOGIN_DIALOG_REQUEST_CODE,
						layoutId = R.layout.dialog_limited_login,
						titleText = getString(R.string.limited_login_dialog_title),
						secondaryActionText = getString(R.string.limited_login_dialog_ok),
						primaryActionText = getString(R.string.limited_login_dialog_log_in_now),
						dialogPrimaryActionResultValue = "LOGIN_NOW_PRIMARY_ACTION_RESULT"
					).show(childFragmentManager, "LIMITED_LOGIN_DIALOG")
				} else if (errorType == ForbiddenAccessUiException.ErrorType.SessionExpired ||
					errorType == ForbiddenAccessUiException.ErrorType.AccountLocked
				) {
					showDialog(uiException, UI_EXCEPTION_DIALOG_REQUEST_CODE)
				}
			}

			uiException is InternalServerErrorUiException -> {
				(parentActivity as ServerErrorNotificationOwner).showServerErrorNotification()
			}

			else -> {
				// Logs the failure, asks the activity for its generic error notification when it
				// has one, and shows a dialog whose primary action ends in onDialogPrimaryAction.
				globalLogger.log(SomethingWentWrongException(uiException, this::class.simpleName ?: ""), uiException)
				(parentActivity as? GenericErrorNotificationOwner)?.showGenericError()
				showDialog(uiException, UNEXPECTED_ERROR_DIALOG_REQUEST_CODE)
			}
		}
	}

	/**
	 * Override to intercept a destination; the default maps it and navigates through the lazily
	 * built navigationObserver.
	 */
	open fun onNavigate(destination: PresentationDestination) {
		navigationObserver.onChanged(destination)
	}

	/**
	 * The cast throws when activity is null or does not implement OnChildViewEventListener. That
	 * exception, or one thrown by onHandled, is caught and logged at debug level, and the event is
	 * dropped.
	 */
	fun dispatchChildEvent(event: ChildViewEvent) {
		try {
			(activity as OnChildViewEventListener).onHandled(event)
		} catch (exception: Exception) {
			globalLogger.d("Parent activity: $activity, does not implement OnFragmentEventListener", exception)
		}
	}

	open fun onDialogCommand(dialogCommand: DIALOG_COMMAND) {
		// can be implemented in inheritors
	}

	open fun onDialogPrimaryAction() {
		// can be implemented in inheritors
	}

	open fun onViewStateChanged(viewState: VIEW_STATE) {
		// can be implemented in inheritors
	}

	override fun onProcessed(event: CardEvent) {
		// can be implemented in inheritors
	}

	/**
	 * Final, so the status bar is always set up before the layout is inflated. attachToRoot is
	 * false because the fragment manager adds the returned view to the container itself.
	 */
	final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		if (isStatusBarManaged) {
			setFullScreen(fullScreen = lightStatusBar)
		} else {
			// Sets or clears the light status bar flag on the decor view
			val systemDefinedFlags = if (lightStatusBar) {
				View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			} else {
				View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
			}
			activity?.window?.decorView?.systemUiVisibility = systemDefinedFlags
			val statusBarColor = statusBarColorRes
			// The colour resource is resolved without a theme.
			activity?.window?.statusBarColor = ResourcesCompat.getColor(resources, statusBarColor, null)
		}

		return inflater.inflate(layoutId, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		bottomNavigationOwner?.setFragmentBottomNavigationHidden(isBottomNavigationHidden)

		// Every stream is observed through viewLifecycleOwner, so observers are removed when the
		// view is destroyed and added afresh when it is recreated, without piling up. Both view
		// model hooks run after all subscriptions.
		viewModel.navigationCommands.observe(viewLifecycleOwner, Observer(::onNavigate))
		viewModel.snackBarStringEvents.observe(viewLifecycleOwner, SnackBarStringObserver(requireContext()))
		viewModel.presentationExceptionEvents.observe(viewLifecycleOwner, PresentationExceptionObserver())
		viewModel.viewState.observe(viewLifecycleOwner, ViewStateObserver())
		viewModel.dialogEvents.observe(viewLifecycleOwner, DialogCommandObserver())
		viewModel.notificationState.observe(viewLifecycleOwner, notificationStateObserver)
		viewModel.onViewCreated()
		viewModel.onFragmentViewCreated()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel.onFragmentCreate()
	}

	override fun onDestroyView() {
		// The view model hooks run before super, while the view still exists.
		viewModel.onDestroyView()
		viewModel.onFragmentDestroyView()
		super.onDestroyView()
	}

	override fun onPause() {
		super.onPause()

		viewModel.onPause()
		viewModel.onFragmentPause()

		// Cleared by key. A result posted while the fragment is paused is kept by the
		// FragmentManager and delivered once onResume registers the listener again.
		allChildFragmentManagerResultListeners.entries.forEach {
			childFragmentManager.clearFragmentResultListener(it.key)
		}

		parentResultListeners.entries.forEach {
			parentFragmentManager.clearFragmentResultListener(it.key)
		}
	}

	override fun onResume() {
		super.onResume()

		// The fragment is passed as the lifecycle owner of each listener.
		childFragmentManager.registerFragmentResultListeners(
			this,
			allChildFragmentManagerResultListeners
		)

		parentFragmentManager.registerFragmentResultListeners(
			this,
			parentResultListeners
		)
		// Kept separate so subclasses can extend the resume work; an override that skips super
		// loses the bottom navigation, app bar, view model resume and analytics steps.
		onResumeInternal()
	}

	open fun onResumeInternal() {
		bottomNavigationOwner?.onFragmentResumed()

		collapsingAppBarOwner?.execute()
		viewModel.onResume()
		viewModel.onFragmentResume()

		// The analytics observer is added only when the fragment is at least started, which gives
		// it the screen name before it sees lifecycle events. Callers from earlier states add
		// nothing.
		if (::analyticsReportingFragmentObserver.isInitialized &&
			this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
		) {
			analyticsReportingFragmentObserver.tagScreen = screenName
			lifecycle.addObserver(analyticsReportingFragmentObserver)
		}
	}

	override fun onStart() {
		// The view model hooks run before super, the reverse of the order in onResume.
		viewModel.onStart()
		viewModel.onFragmentStart()
		super.onStart()
	}

	override fun onStop() {
		viewModel.onStop()
		viewModel.onFragmentStop()
		// Removed on every stop so each later resume adds it again. A resume that follows a pause
		// without a stop adds an observer that is already present, which the lifecycle registry
		// ignores.
		if (::analyticsReportingFragmentObserver.isInitialized) {
			lifecycle.removeObserver(analyticsReportingFragmentObserver)
		}
		super.onStop()
	}

	/**
	 * Maps a presentation destination to a navigation target and navigates with a tag naming the
	 * concrete fragment class.
	 */
	inner class NavigationObserver(
		private val destinationMapper: DestinationMapper,
		private val navController: NavController
	) : Observer<PresentationDestination> {

		override fun onChanged(presentationDestination: PresentationDestination) {
			destinationMapper.map(presentationDestination).navigateSafely(
				tag = "Base Fragment : ${this@BaseFragment::class.simpleName}",
				navController = navController
			)
		}
	}

	/**
	 * Lazy, so destinationMapper and navController are first resolved when a navigation command
	 * arrives.
	 */
	private val navigationObserver by lazy {
		NavigationObserver(destinationMapper = destinationMapper, navController = navController)
	}

	inner class DialogCommandObserver : Observer<DIALOG_COMMAND> {

		override fun onChanged(dialogCommand: DIALOG_COMMAND) {
			onDialogCommand(dialogCommand)
		}
	}

	inner class ViewStateObserver : Observer<VIEW_STATE> {

		override fun onChanged(viewState: VIEW_STATE) {
			onViewStateChanged(viewState)
		}
	}

	inner class PresentationExceptionObserver : Observer<PresentationException> {

		/**
		 * Exceptions from the view model go through the same handling as those passed to
		 * onUiException.
		 */
		override fun onChanged(presentationException: PresentationException) {
			handleUiException(exceptionMapper.map(presentationException))
		}
	}

	/**
	 * Every message is shown as a success banner, whatever its text.
	 */
	class SnackBarStringObserver(private val context: Context) : Observer<String> {

		override fun onChanged(fullMessage: String) {
			NotificationBanner.SuccessBanner(context, fullMessage).show()
		}
	}

	class NotificationStateObserver(private val context: Context) : Observer<NotificationState> {

		override fun onChanged(notificationState: NotificationState) {
			NotificationBannerShower.showNotificationBanner(context, notificationState)
		}
	}

	/**
	 * Final so that errors reported through FragmentErrorHandler always reach the overridable
	 * handleUiException.
	 */
	final override fun onUiException(uiException: UiException) {
		handleUiException(uiException)
	}
}
