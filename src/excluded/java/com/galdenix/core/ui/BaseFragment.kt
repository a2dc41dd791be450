/*
 * Base fragment that inflates a layout chosen by the subclass, styles the status bar, and connects
 * the subclass's presenter to navigation and to a notification banner LiveData. Subclasses supply
 * the layout id, the presenter and the destination mapper. The status bar is set before inflation.
 * Once the view exists, bottom navigation is hidden, presenter navigation is set up and banner
 * state is observed. Fragment result listeners from the two maps are registered through
 * SleepNavigator on every resume.
 */
package com.galdenix.core.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.plumewifi.plume.R

import app.common.destination.DestinationMapper

import integration.IntegrationDataMapper

import mapper.DefaultIntegrationDataMapper

import navigation.NavigationUtils

import navigator.SleepNavigator

import owner.BottomNavigationOwner
import owner.CollapsingAppBarOwner

import presenter.BasePresenter
import presenter.NotificationState

abstract class BaseFragment<VIEW_STATE, DIALOG_COMMAND> : Fragment() {

    /**
     * Lazy because requireContext needs an attached fragment; the single instance is created on
     * first use in onViewCreated.
     */
    private val notificationBannerStateObserver by lazy {
        NotificationBannerObserver(requireContext())
    }

    protected open val statusBarColor = R.color.greyLight
    /**
     * When false, updateStatusBarState writes 0 and so clears the light status bar flag.
     */
    protected open val lightStatusBar = true

    /**
     * Keyed by fragment result request key; both maps are empty by default, so nothing is
     * registered unless a subclass overrides them.
     */
    protected open val childResultListeners = mapOf<String, (Bundle) -> Unit>()
    protected open val parentResultListeners = mapOf<String, (Bundle) -> Unit>()

    protected open val lifecycleDelegate: IntegrationDataMapper =
        DefaultIntegrationDataMapper()

    /**
     * Lazy, so the lookup first runs when onViewCreated passes it to the presenter.
     */
    protected val navController by lazy { NavigationUtils.findNavController(this) }
    /**
     * Safe cast yields null when the activity lacks the interface, which makes the hide call in
     * onViewCreated a no-op.
     */
    private val bottomNavigationOwner by lazy { requireActivity() as? BottomNavigationOwner }
    private val collapsingAppBarOwner by lazy { requireActivity() as? CollapsingAppBarOwner }

    abstract fun layoutResId(): Int
    abstract fun getPresenter(): BasePresenter<VIEW_STATE, DIALOG_COMMAND>
    abstract fun destinationMapper(): DestinationMapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateStatusBarState()
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId(), container, false)
    }

    // Applies the light/dark status bar icons and the status bar colour of this screen.
    private fun updateStatusBarState() {
        val lightStatusBarFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Assigning the whole systemUiVisibility replaces any other flags already set on the decor
        // view.
        activity?.window?.decorView?.systemUiVisibility =
            if (lightStatusBar) lightStatusBarFlag else 0
        activity?.window?.statusBarColor = resources.getColor(statusBarColor, null)
    }

    override fun onPause() {
        super.onPause()
        getPresenter()
        childResultListeners.forEach { childFragmentManager.f(it.key) }
        parentResultListeners.forEach { parentFragmentManager.f(it.key) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so listeners are set again each time the fragment returns to the
        // foreground.
        SleepNavigator.setFragmentResultListeners(childFragmentManager, this, childResultListeners)
        SleepNavigator.setFragmentResultListeners(parentFragmentManager, this, parentResultListeners)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomNavigationOwner?.setBottomNavigationVisible(false)
        getPresenter().setupNavigation(
            owner = viewLifecycleOwner,
            destinationMapper = destinationMapper(),
            navController = navController
        )
        // Bound to viewLifecycleOwner so observation ends with the view and starts again for a new
        // one.
        getPresenter().notificationBannerState.observe(
            viewLifecycleOwner,
            notificationBannerStateObserver
        )
    }

    private class NotificationBannerObserver(private val context: Context) :
        Observer<NotificationState> {

        override fun onChanged(notificationState: NotificationState) {
           throw NoWhenBranchMatchedException()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresenter()
    }


    override fun onStart() {
        getPresenter()
        super.onStart()
    }

    override fun onStop() {
        getPresenter()
        super.onStop()
    }

    override fun onDestroyView() {
        getPresenter()
        super.onDestroyView()
    }

}
