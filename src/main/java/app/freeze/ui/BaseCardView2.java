/*
 * Generic base card that adds Hilt injection to BaseCardView. Both constructors call inject()
 * after super(). inject(), provide() and inner() all build the ViewComponentManager on first use,
 * so whichever runs first creates the one manager the others then reuse.
 */
package app.freeze.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class BaseCardView2<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public boolean injected;

    public ViewComponentManager componentManager;

    public BaseCardView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    /**
     * The injected flag keeps this to one injection per instance. The component injects the
     * members of whichever card this is.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                // Kept if the superclass constructor already created it through provide() or
                // inner(), since the field has no initializer to reset it after super().
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((FreezeCardInjector) this.componentManager.generatedComponent()).inject(this);
        }
    }

    @Override
    public final Object provide() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        // Returns the Hilt component owned by the manager, the same one inject() casts to
        // FreezeCardInjector.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    /**
     * The two-argument form injects the same way as the three-argument constructor.
     */
    public BaseCardView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }
}
