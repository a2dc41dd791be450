package com.galdenix.wifi.ui.personatlocation;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import providers.NestedProvider;

import com.galdenix.common.ui.core.base.BaseCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of the people-at-home card: injects the card once, while it is constructed, so its row
 * mapper is set before the card is attached and renders its first view state.
 */
public abstract class Hilt_PersonAtLocationCard extends BaseCardView<ViewState, ErrorState> implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_PersonAtLocationCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public final Object provide() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        // The flag makes injection run at most once per instance.
        if (!injected) {
            injected = true;
            ((PersonAtLocationCardInjector) provide()).injectPersonAtLocationCard((PersonAtLocationCard) this);
        }
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }
}
