/*
 * Generic BaseCardView base that passes the SettingsNodeSectionView instance itself to its
 * generated component's injector during construction. Whichever of provide, inner or inject runs
 * first creates the componentManager. The injected flag limits injection to one call per view.
 */
package app.settings;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class SettingsNodeSectionViewBase<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public SettingsNodeSectionViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }
    public SettingsNodeSectionViewBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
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

    /**
     * Runs before subclass field initializers and constructor bodies, so values set by injection
     * are visible in the subclass constructor but would be replaced by any initializer on the same
     * field. The instance must be a SettingsNodeSectionView or the cast throws.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            if (componentManager == null) {
                componentManager = new ViewComponentManager(this, false);
            }
            ((SettingsNodeSectionInjector) provide()).inject((SettingsNodeSectionView)this);
        }
    }
}
