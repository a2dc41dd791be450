/*
 * Both constructors call injectIfNeeded after the superclass constructor returns, so injected
 * members are filled before any subclass constructor body runs. injectIfNeeded takes the component
 * from a ViewComponentManager created on first use. It casts that component to
 * AdaptBrabeTecSettingsCardInjector and hands it this view, cast to AdaptBrabeTecSettingsCardView.
 * generatedComponent and componentManager share the manager field, so they work against the same
 * manager instance.
 */
package adapt;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.settings.adapt.widget.AdaptBrabeTecSettingsCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

/**
 * Base for AdaptBrabeTecSettingsCardView; it injects from the view's Hilt component during
 * construction.
 */
public abstract class HiltAdaptBrabeTecSettingsCard<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    /**
     * Flipped to true before the injector call; later calls to injectIfNeeded then do nothing.
     */
    public boolean injected;
    public ViewComponentManager viewComponentManager;

    @Override
    public final Object generatedComponent() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    /**
     * A class extending this one that is not an AdaptBrabeTecSettingsCardView fails the cast below
     * with ClassCastException.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((AdaptBrabeTecSettingsCardInjector) generatedComponent()).injectAdaptBrabeTecSettingsCard((AdaptBrabeTecSettingsCardView) this);
        }
    }

    public HiltAdaptBrabeTecSettingsCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        injectIfNeeded();
    }

    public HiltAdaptBrabeTecSettingsCard(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        injectIfNeeded();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager;
    }
}
