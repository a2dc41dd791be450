/*
 * Base card view that performs Hilt member injection once, during construction. Both constructors
 * call injectIfNeeded right after the superclass constructor. That call gets the component from a
 * lazily created ViewComponentManager, casts it to PrimaryNetworkPasswordCardInjector and calls
 * its no-argument method. generatedComponent and componentManager share the one manager field, and
 * whichever is called first creates it.
 */
package adapt;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.settings.adapt.widget.PrimaryNetworkPasswordCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

public abstract class HiltPrimaryNetworkPasswordCard<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    /**
     * Guards injectIfNeeded; it is set before the injector runs, so any later call returns without
     * injecting.
     */
    public boolean injected;
    public ViewComponentManager viewComponentManager;

    @Override
    public final Object generatedComponent() {
        if (this.viewComponentManager == null) {
            // The false flag tells Hilt this view has no fragment bindings, so its component comes
            // from the hosting activity rather than a fragment.
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            PrimaryNetworkPasswordCardInjector injector = (PrimaryNetworkPasswordCardInjector) generatedComponent();
            // Only checks the concrete view type; the injector takes no view.
            PrimaryNetworkPasswordCardView view = (PrimaryNetworkPasswordCardView) this;
            injector.injectPrimaryNetworkPasswordCard();
        }
    }

    public HiltPrimaryNetworkPasswordCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        injectIfNeeded();
    }

    public HiltPrimaryNetworkPasswordCard(Context context, AttributeSet attributeSet, int i) {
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
