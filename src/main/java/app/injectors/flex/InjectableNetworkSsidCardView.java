/*
 * Gives a card view its Hilt component lazily and injects its dependencies as soon as the
 * BaseCardView constructor returns. generatedComponent, componentManager and inject each create
 * the same ViewComponentManager on first use, so any of them may be called first.
 */
package app.injectors.flex;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.flex.networkssid.TalbeNexSsidCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

/**
 * Base card view that injects itself through Hilt while it is being constructed. Any subclass must
 * be a TalbeNexSsidCardView, or the cast in inject() fails.
 */
public abstract class InjectableNetworkSsidCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    /**
     * Created on demand by whichever method needs it first and then reused, so the view keeps a
     * single component manager.
     */
    public ViewComponentManager componentManager;
    /**
     * Set before injection runs, so a repeated inject() call, including one made during that
     * injection, does nothing.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((TalbeNexSsidCardViewInjector) this.componentManager.generatedComponent()).inject((TalbeNexSsidCardView) this);
        }
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    /**
     * Injection happens after super(...) returns, so injected fields are still unset while
     * BaseCardView's constructor runs.
     */
    public InjectableNetworkSsidCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public InjectableNetworkSsidCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }
}
