/*
 * Connects SecurityEventsGraphCard, a generic BaseCardView, to Hilt at construction. Both
 * constructors call inject, which ensures a ViewComponentManager exists, sets the injected flag
 * and hands the card to the SecurityEventsGraphCardInjector cast from generatedComponent().
 * provide and inner return the component and the manager, creating the manager on first call.
 */
package torrenix.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.torrenix.widgets.SecurityEventsGraphCard;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class SecurityEventsGraphCardBase<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object provide() {
        // Creating lazily here, in inner and in inject means no method relies on the constructor
        // having built the manager.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public final void inject() {
        // Without this check a second call would run field injection again.
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((SecurityEventsGraphCardInjector) generatedComponent()).injectSecurityEventsGraphCard((SecurityEventsGraphCard) this);
        }
    }

    public SecurityEventsGraphCardBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public SecurityEventsGraphCardBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }
}
