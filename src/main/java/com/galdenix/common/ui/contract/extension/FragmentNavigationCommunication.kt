package com.galdenix.common.ui.contract.extension

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.observers.FirstFunctionObserver
import app.observers.MultiTargetFunctionObserver
import app.observers.SecondFunctionObserver
import app.observers.ThirdFunctionObserver

/**
 * Get navigation result from child fragment.
 *
 * @param T the type of the result.
 * @param key the key of the navigation result.
 * @param onResult the callback to be invoked when the result is received.
 * */
public inline fun <reified T : Any> Fragment.getNavigationResult(
    key: String,
    crossinline onResult: (result: T) -> Unit
) {
    // The observer is bound to viewLifecycleOwner, so results stop arriving once this fragment's
    // view is destroyed and resume with the next view.
    NavHostFragment.findNavController(this)
        .currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<T>(key)
        ?.observe(viewLifecycleOwner, FirstFunctionObserver({ result: T -> onResult(result) }, 0))
}

/**
 * Get navigation string result from child fragment.
 *
 * @param key the key of the navigation string result.
 * @param onResult the callback to be invoked when the result is received.
 * */
public fun Fragment.getNavigationStringResult(
    key: String,
    onResult: (result: String) -> Unit
) {
    // Calling c for the key first, before observing, is what separates this from
    // getNavigationResult; it runs on every call and its result is discarded.
    NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.remove<String>(key)
    NavHostFragment.findNavController(this)
        .currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<String>(key)
        ?.observe(viewLifecycleOwner, MultiTargetFunctionObserver(onResult, 0))
}

/**
 * Get single navigation signal from child fragment.
 *
 * @param key the key of the navigation signal.
 * @param onResult the callback to be invoked when the result is received.
 * */
public fun Fragment.getSingleNavigationResult(
    key: String,
    onResult: () -> Unit
) {
    // Same as the string variant: c runs for the key before observing, and the received string
    // value itself is ignored by the callback.
    NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.remove<String>(key)
    NavHostFragment.findNavController(this)
        .currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<String>(key)
        ?.observe(viewLifecycleOwner, SecondFunctionObserver({ _: String -> onResult() }, 0))
}

/**
 * Get single navigation result from child fragment.
 *
 * @param T the type of the result.
 * @param key the key of the navigation result.
 * @param onResult the callback to be invoked when the result is received.
 * */
public inline fun <reified T : Any> Fragment.getSingleNavigationResult(
    key: String,
    crossinline onResult: (result: T) -> Unit
) {
    // The reified T here must match the type stored under key by setNavigationResult, or the
    // observer receives a value of the wrong type.
    NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.remove<T>(key)
    NavHostFragment.findNavController(this)
        .currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<T>(key)
        ?.observe(viewLifecycleOwner, ThirdFunctionObserver({ result: T -> onResult(result) }, 0))
}

/**
 * Set navigation result to parent fragment.
 *
 * @param T the type of the result.
 * @param key the key of the navigation result.
 * @param result the result to be set.
 * */
public inline fun <reified T : Any?> Fragment.setNavigationResult(
    key: String,
    result: T
) {
    // Writes through l() rather than g(), so the value lands where the observing fragment reads
    // it; a null anywhere in the chain silently drops the result.
    NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set<T>(key, result)
}
