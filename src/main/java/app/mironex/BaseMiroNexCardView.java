/*
 * provide, inner and injectOnce share one ViewComponentManager. Whichever of them is called first
 * creates it, and the others reuse it. Both constructors finish by calling injectOnce, which gets
 * the generated component as a MiroNexCardViewInjector and passes this view to it. The injected
 * flag means only the first call does any work. provide returns the generated component, while
 * inner returns the manager itself.
 */
package app.mironex;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.torrenix.mironex.ui.mironex.widget.MiroNexCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

/**
 * Base for MiroNexCardView that injects the view's dependencies once, from its
 * constructor.
 */
public abstract class BaseMiroNexCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Set to true before the injector runs, so a call back into injectOnce during injection
     * returns at once.
     */
    public boolean injected;
    /**
     * Null until one of the three methods first needs it. All three create it with false as the
     * second argument.
     */
    public ViewComponentManager viewComponentManager;

    /**
     * injectOnce runs only after the BaseCardView constructor has returned, so injection comes
     * after the superclass's construction work.
     */
    public BaseMiroNexCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectOnce();
    }

    public BaseMiroNexCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }

    @Override
    public final Object provide() {
        // Uses the same lazy creation as inner and injectOnce, so all three share one manager.
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager;
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            if (this.viewComponentManager == null) {
                this.viewComponentManager = new ViewComponentManager(this, false);
            }
            // The generated component must implement MiroNexCardViewInjector, or this cast throws
            // ClassCastException.
            MiroNexCardViewInjector injector = (MiroNexCardViewInjector) this.viewComponentManager.generatedComponent();
            // This cast fails unless the concrete class is MiroNexCardView.
            injector.injectMiroNexCardView((MiroNexCardView) this);
        }
    }
}
