/*
 * Hilt base for the avatar action sheet dialog. It lazily builds a per-fragment component manager
 * and wraps the fragment's context in a Hilt context wrapper. Once attached, it injects the
 * concrete AvatarActionSheet a single time. On attach, initContextWrapper runs before inject, so
 * the wrapper exists when dependencies are resolved. getContext, the layout inflater and the
 * default ViewModel factory all route through the same component manager.
 */
package com.galdenix.common.ui.avatar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ui.avatar.AvatarActionSheetInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AvatarActionSheet extends BottomSheetDialogBase implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injectedFlag = false;

    /**
     * Returns the component manager. This is unique to this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the common path skip the lock. The
        // second null check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Records whether the get-context fix is disabled. getContext reads this flag to
            // decide whether to still return a wrapper when the fragment has no base context.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Guards against reattaching to a different activity: a wrapper that already exists must
        // belong to this activity, otherwise checkState throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void inject() {
        // The flag makes injection run at most once, even if onAttach is called again or both
        // overloads run.
        if (!injectedFlag) {
            injectedFlag = true;
            ((AvatarActionSheetInjector) componentManager().generatedComponent()).injectAvatarActionSheet(
                    (AvatarActionSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
