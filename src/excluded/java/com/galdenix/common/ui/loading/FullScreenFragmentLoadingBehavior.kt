/*
 * Attaches a lifecycle observer to the fragment when the behavior is constructed. On the
 * fragment's create event, the observer checks the BaseFragment view model's current view state,
 * and only if it is a LoadingState does it observe later states, showing the full-screen animation
 * while loading and dismissing it otherwise. The fragment must be a BaseFragment, because the cast
 * fails otherwise.
 */
package com.galdenix.common.ui.loading

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import behavior.FragmentBehavior
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.widget.circularprogress.FullScreenLoadingLottieAnimation
import app.valranor.contract.LoadingState
import app.valranor.contract.ViewState

/**
 * [Fragment] behavior which handles showing/dismissing [FullScreenLoadingLottieAnimation]
 * based on the view state of the [BaseFragment]'s view model
 */
class FullScreenFragmentLoadingBehavior(
    fragment: Fragment,
    fullScreenLoadingLottieAnimation: FullScreenLoadingLottieAnimation
) : FragmentBehavior {

    init {
        fragment.lifecycle.addObserver(
            LoadingBehaviorLifecycleObserver(
                fragment,
                fullScreenLoadingLottieAnimation
            )
        )
    }

    class LoadingBehaviorLifecycleObserver(
        private val fragment: Fragment,
        private val loadingAnimation: FullScreenLoadingLottieAnimation
    ) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Only the value held at onCreate decides whether observing starts, so a null or
            // non-loading state at that moment means the animation is never driven.
            if ((fragment as BaseFragment<*, *>).viewModel.viewState.value is LoadingState) {
                // Each emitted state is cast to LoadingState, so the view model must emit only
                // loading states once observing has begun.
                fragment.viewModel.viewState.observe(owner, Observer<ViewState> { viewState ->
                    if ((viewState as LoadingState).isLoading) {
                        // This check keeps show() from being called again while the animation is
                        // already on screen.
                        if (!loadingAnimation.isShowing) {
                            loadingAnimation.show()
                        }
                    } else {
                        // dismiss() is called on every non-loading state, even when the animation
                        // is not showing.
                        loadingAnimation.dismiss()
                    }
                })
            }
        }
    }
}
