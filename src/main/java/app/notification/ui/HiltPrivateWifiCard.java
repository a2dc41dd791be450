/*
 * Injects a PrivateWifiCardView from its Hilt view component once, at construction time. Each
 * constructor defers to BaseCardView first and then calls injectIfNeeded. That call casts the
 * component, taken from a lazily created ViewComponentManager, to PrivateWifiCardInjector and
 * passes the view in. generatedComponent and componentManager both lazily create that single
 * manager and reuse it afterwards.
 */
package app.notification.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.notification.widgets.PrivateWifiCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

public abstract class HiltPrivateWifiCard<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    /**
     * Stays true after the first injectIfNeeded call, so the injector runs at most once.
     */
    public boolean injected;
    public ViewComponentManager viewComponentManager;

    @Override
    public final Object generatedComponent() {
        if (this.viewComponentManager == null) {
            // The false flag means the component has no fragment bindings.
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((PrivateWifiCardInjector) generatedComponent()).injectPrivateWifiCardView((PrivateWifiCardView) this);
        }
    }

    public HiltPrivateWifiCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        injectIfNeeded();
    }

    public HiltPrivateWifiCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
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
