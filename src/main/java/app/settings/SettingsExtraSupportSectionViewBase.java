/*
 * Generic BaseCardView base for SettingsExtraSupportSectionView that runs a single no-argument
 * injection as soon as the card superclass is constructed. provide, inner and inject each fill the
 * componentManager field if it is still null, so any of them can run first. provide returns the
 * component that inject casts to SettingsExtraSupportSectionInjector. The type parameters only
 * pass through to BaseCardView.
 */
package app.settings;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.settings.widgets.SettingsExtraSupportSectionView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class SettingsExtraSupportSectionViewBase<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager componentManager;
    /**
     * Flipped to true before the injector runs, so if injection fails it is not retried by a later
     * inject call.
     */
    public boolean injected;

    public SettingsExtraSupportSectionViewBase(Context context, AttributeSet attributeSet) {
        // The BaseCardView constructor completes first; anything it calls back into this class
        // happens before injection.
        super(context, attributeSet);
        inject();
    }
    public SettingsExtraSupportSectionViewBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    @Override
    public final Object provide() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            if (componentManager == null) {
                componentManager = new ViewComponentManager(this, false);
            }
            SettingsExtraSupportSectionInjector settingsExtraSupportSectionInjector = (SettingsExtraSupportSectionInjector) provide();
            SettingsExtraSupportSectionView settingsExtraSupportSectionView = (SettingsExtraSupportSectionView) this;
            settingsExtraSupportSectionInjector.inject();
        }
    }
}
