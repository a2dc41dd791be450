/*
 * Lets a custom View get a ViewModel that is created lazily and scoped to its surrounding fragment
 * or activity. viewModels hands three resolvers to ViewModelLazy: one for the store, one for the
 * factory and one for the creation extras. Each resolver first tries the fragment found from a
 * Hilt fragment context. If findFragment throws IllegalStateException, it falls back to the
 * wrapper's base activity. Any other context raises IllegalContextException.
 */
package com.galdenix.common.ui.viewmodel

import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.plumewifi.plume.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.findFragment

/**
 * Nothing is looked up until value is first read, so the view's place in the hierarchy at that
 * moment decides which owner supplies the ViewModel.
 */
inline fun <reified V : ViewModel> View.viewModels(): Lazy<V> {
    return ViewModelLazy(
        viewModelClass = V::class,
        storeProducer = this::viewModelStore,
        factoryProducer = this::viewModelProviderFactory,
        extrasProducer = this::viewModelExtras
    )
}

/**
 * Retrieve the ViewModelStore for a custom View.
 *
 * Uses the view tree owner if there is one, else the owning fragment or activity.
 */
fun View.viewModelStore(): ViewModelStore {
    // Walks up the view's ancestors for a tree-registered owner; only the store lookup does this,
    // while the factory and extras go by context alone.
    val immediateOwner = findViewTreeViewModelStoreOwner()
    if (immediateOwner != null) {
        return immediateOwner.viewModelStore
    } else {
        val context = this.context
        return when (context) {
            // Views in a Hilt fragment fall back to the hosting activity when no fragment is found
            is FragmentContextWrapper -> try {
                findFragment<Fragment>(this).viewModelStore
            } catch (e: IllegalStateException) {
                // The wrapper's base context must be an AppCompatActivity here, or the cast throws
                // ClassCastException.
                context.baseContext.let { it as AppCompatActivity }.viewModelStore
            }
            is AppCompatActivity -> context.viewModelStore
            else -> throw IllegalContextException()
        }
    }
}

fun View.viewModelProviderFactory(): ViewModelProvider.Factory {
    val context = this.context
    return when (context) {
        is FragmentContextWrapper -> try {
            findFragment<Fragment>(this).defaultViewModelProviderFactory
        } catch (e: IllegalStateException) {
            // This fallback needs only a ComponentActivity, a broader type than the
            // AppCompatActivity the store fallback requires.
            context.baseContext.let { it as ComponentActivity }.defaultViewModelProviderFactory
        }
        is ComponentActivity -> context.defaultViewModelProviderFactory
        else -> throw IllegalContextException()
    }
}

fun View.viewModelExtras(): CreationExtras {
    val context = this.context
    return when(context) {
        is FragmentContextWrapper -> try {
            findFragment<Fragment>(this).defaultViewModelCreationExtras
        } catch (e: IllegalStateException) {
            context.baseContext.let { it as ComponentActivity }.defaultViewModelCreationExtras
        }
        is ComponentActivity -> context.defaultViewModelCreationExtras
        else -> throw IllegalContextException()
    }
}
