/*
 * Base card view that acts as its own LifecycleOwner while attached to a window, and connects a
 * BaseViewModel's LiveData streams to overridable hooks and to the hosting fragment. On attach it
 * creates a view lifecycle, subscribes four observers and raises that lifecycle to STARTED. It
 * also forwards the hosting fragment's lifecycle events to the view model. View model errors are
 * mapped to UiException and handed to the fragment, and card events reach the fragment through
 * sendEventToParentFragment. Detach tears this down in reverse: it unhooks the fragment observer,
 * destroys the view lifecycle and clears it.
 */
package com.galdenix.common.ui.core.base

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.callbacks.ProcessListener as OnCardEventListener
import app.common.destination.IllegalNavigationAttemptAnalyticsEvent
import app.common.mapper2.UiMapper
import app.common.navigation.PresentationDestination
import app.logging2.ReportLogEntry
import app.ui.support.CardCommandListener
import com.galdenix.common.ui.core.base.FragmentErrorHandler as ErrorNotificationOwner
import app.ui.support.ViewLifecycleOwner as ViewLifecycleRegistry
import app.ui.support.LifecycleProvider as ViewOwnerLifecycleAccessor
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.logger.globalLogger
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R
import cardevent.CardEvent
import error.mapping.ForbiddenAccessErrorTypeMapper
import error.mapping.GeneralPresentationToUiExceptionMapper
import event.EventReceiver

public abstract class BaseCardView<VIEW_STATE : ViewState, DIALOG_COMMAND : ErrorState> :
    CardView,
    LifecycleOwner {

    /**
     * Supplies every stream observed on attach and receives the forwarded fragment lifecycle
     * calls, so it must be usable by the time onAttachedToWindow runs.
     */
    public abstract val viewModel: BaseViewModel<VIEW_STATE, DIALOG_COMMAND>

    @Deprecated(
        message = "Use sendEventToParentFragment() instead",
        replaceWith = ReplaceWith("com.galdenix.common.ui.event.OnCardEventListener")
    )
    /**
     * Receives navigation destinations through showDialog and dialog commands through navigateTo;
     * while it is null, both calls are skipped.
     */
    public var cardCommandListener: CardCommandListener? = null

    /**
     * Turns each presentation exception into a UiException; subclasses may override it to change
     * the mapping.
     */
    public open val presentationToUiExceptionMapper: UiMapper<PresentationException, UiException> =
        GeneralPresentationToUiExceptionMapper(ForbiddenAccessErrorTypeMapper())

    @Deprecated(
        message = "Use sendEventToParentFragment() instead",
        replaceWith = ReplaceWith("com.galdenix.common.ui.event.OnCardEventListener")
    )
    /**
     * Defaults to a no-op receiver, so it never has to be null-checked.
     */
    public var cardEventListener: EventReceiver = EventReceiver.NoOpEventReceiver()

    /**
     * The fragment observer and the lifecycle it was added to are both kept, so detach removes the
     * observer from that same lifecycle. parentLifecycle stays null when the fragment lookup
     * fails, which makes removal a no-op.
     */
    private var fragmentLifecycleObserver: FragmentLifecycleObserver? = null
    private var parentLifecycle: Lifecycle? = null

    // The view's own lifecycle, present only while the view is attached to a window.
    internal var viewLifecycleRegistry: ViewLifecycleRegistry<out BaseCardView<VIEW_STATE, DIALOG_COMMAND>>? = null

    /**
     * Throws IllegalArgumentException whenever the view is detached, because the registry exists
     * only between attach and detach.
     */
    override val lifecycle: Lifecycle
        get() = requireNotNull(viewLifecycleRegistry) { "Lifecycle expected but isn't set." }

    public constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // Runs after the superclass has read attrs, so this style's elevation and corner radius
        // replace any values set for them in XML.
        applyCardStyle()
    }

    public constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Applies the same override of XML elevation and radius as the two-argument constructor.
        applyCardStyle()
    }

    override fun onAttachedToWindow() {
        // The registry must exist before the observe calls below, because they read lifecycle and
        // would otherwise throw.
        val lifecycleRegistry = ViewLifecycleRegistry(this)
        this.viewLifecycleRegistry = lifecycleRegistry
        super.onAttachedToWindow()
        viewModel.navigationCommands.observe(this, NavigationCommandObserver())
        viewModel.viewState.observe(this, ViewStateObserver())
        viewModel.dialogEvents.observe(this, DialogCommandObserver())
        viewModel.presentationExceptionEvents.observe(this, PresentationExceptionObserver())
        // LiveData delivers values only once its owner is at least STARTED, so values already held
        // are dispatched when the state is raised to STARTED, not when observe is called.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        fragmentLifecycleObserver = FragmentLifecycleObserver()
        // findFragment throws when the view has no hosting fragment, and the cast throws when the
        // fragment is not a ViewOwnerLifecycleAccessor. In either case the failure is logged and
        // fragment events are not forwarded.
        try {
            val fragmentLifecycleOwner =
                FragmentManager.findFragment<Fragment>(this) as ViewOwnerLifecycleAccessor
            fragmentLifecycleObserver?.let {
                val fragmentLifecycle = fragmentLifecycleOwner.lifecycle
                // With a LifecycleRegistry, adding an observer replays events up to the current
                // state, so an already resumed fragment triggers onCreate, onStart and onResume at
                // once.
                fragmentLifecycle.addObserver(it)
                parentLifecycle = fragmentLifecycle
            }
        } catch (exception: Exception) {
            globalLogger.error("Could not access lifecycle owner for this view: $this")
            globalLogger.logException(exception)
        }
    }

    override fun onDetachedFromWindow() {
        fragmentLifecycleObserver?.let {
            parentLifecycle?.removeObserver(it)
            fragmentLifecycleObserver = null
        }
        // Moving to DESTROYED makes LiveData drop the four observers added on attach; clearing the
        // registry afterwards means a later attach starts a fresh one.
        viewLifecycleRegistry?.currentState = Lifecycle.State.DESTROYED
        viewLifecycleRegistry = null
        super.onDetachedFromWindow()
    }

    /**
     * These are empty hooks. handleDialogCommand runs after the listener for each dialog command,
     * renderViewState runs for each view state, and onFragmentResumed runs after the view model's
     * resume call.
     */
    public open fun handleDialogCommand(dialogCommand: DIALOG_COMMAND) {}
    public open fun renderViewState(viewState: VIEW_STATE) {}
    public open fun onFragmentResumed() {}

    /**
     * Returns null, with a warning, when there is no hosting fragment or the fragment is not the
     * owner type; showUiException then drops the error.
     */
    private fun getErrorNotificationOwner(): ErrorNotificationOwner? {
        return try {
            FragmentManager.findFragment<Fragment>(this) as ErrorNotificationOwner
        } catch (exception: Exception) {
            globalLogger.warn(
                "$this view does not have a ErrorNotificationOwner",
                exception
            )
            null
        }
    }

    private fun applyCardStyle() {
        cardElevation = context.resources.getDimension(R.dimen.card_view_elevation)
        radius = context.resources.getDimension(R.dimen.card_view_corner_radius)
    }

    /**
     * Looks up the hosting fragment on each call; if the lookup or the cast fails, the event is
     * dropped after a warning.
     */
    public fun sendEventToParentFragment(event: CardEvent) {
        runCatching { FragmentManager.findFragment<Fragment>(this) as OnCardEventListener }
            .onFailure { exception ->
                globalLogger.warn(
                    "Parent fragment for $this does not implement OnCardEventListener",
                    exception
                )
            }.onSuccess { onCardEventListener ->
                onCardEventListener.onProcessed(event)
            }
    }

    @Deprecated(
        message = "Use sendEventToParentFragment() instead",
        replaceWith = ReplaceWith("com.galdenix.common.ui.event.OnCardEventListener")
    )
    public fun setCardListener(listener: CardCommandListener) {
        cardCommandListener = listener
    }

    /**
     * Replaces cardEventListener; unlike the other overload, this one is not deprecated.
     */
    public fun setCardListener(listener: EventReceiver) {
        cardEventListener = listener
    }

    private inner class ViewStateObserver : Observer<VIEW_STATE> {
        override fun onChanged(viewState: VIEW_STATE) {
            renderViewState(viewState)
        }
    }

    private inner class NavigationCommandObserver : Observer<PresentationDestination> {
        override fun onChanged(presentationDestination: PresentationDestination) {
            try {
                // An IllegalArgumentException from the listener is caught and reported here
                // instead of propagating. For a subclass named StatusCard, page is "BaseCardView :
                // StatusCard" and destinationTo is "NavigationCommandObserver".
                cardCommandListener?.showDialog(presentationDestination)
            } catch (ex: IllegalArgumentException) {
                val page = "BaseCardView : ${this@BaseCardView::class.simpleName}"
                val event = NavigationCommandObserver::class.simpleName.orEmpty()
                globalAnalyticsReporter().report(
                    IllegalNavigationAttemptAnalyticsEvent(
                        destinationFrom = page,
                        destinationTo = event
                    )
                )
                // Logged at info level, with the page as the report tag and the exception
                // attached.
                globalLogger.i(
                    ReportLogEntry.Factory.create(
                        reportTag = page,
                        message = "Multiple navigation attempts for ${NavigationCommandObserver::class.simpleName}! Exception: $ex"
                    ),
                    ex
                )
            }
        }
    }

    private inner class DialogCommandObserver : Observer<DIALOG_COMMAND> {
        override fun onChanged(dialogCommand: DIALOG_COMMAND) {
            // The listener is notified before the subclass hook, and both run for every command.
            cardCommandListener?.navigateTo(dialogCommand)
            handleDialogCommand(dialogCommand)
        }
    }

    private inner class PresentationExceptionObserver : Observer<PresentationException> {
        override fun onChanged(presentationException: PresentationException) {
            // The mapper is read when each exception is delivered, so an overriding subclass
            // mapper applies. The result reaches the fragment only if the fragment is an error
            // owner.
            showUiException(presentationToUiExceptionMapper.map(presentationException))
        }
    }

    /**
     * Maps each hosting fragment lifecycle event to the matching view model call; ON_DESTROY goes
     * to onFragmentDestroyView.
     */
    inner class FragmentLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate(lifecycleOwner: LifecycleOwner) {
            viewModel.onFragmentCreate()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(lifecycleOwner: LifecycleOwner) {
            viewModel.onFragmentStart()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(lifecycleOwner: LifecycleOwner) {
            viewModel.onFragmentDestroyView()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(lifecycleOwner: LifecycleOwner) {
            viewModel.onFragmentResume()
            // The subclass hook runs after the view model has handled the resume.
            onFragmentResumed()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause(lifecycleOwner: LifecycleOwner) {
            viewModel.onFragmentPause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(lifecycleOwner: LifecycleOwner) {
            viewModel.onFragmentStop()
        }
    }

    private fun showUiException(e: UiException) {
        getErrorNotificationOwner()?.apply {
            onUiException(e)
        }
    }
}
