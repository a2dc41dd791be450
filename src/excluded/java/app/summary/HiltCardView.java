/*
 * Base card view that gets its dependencies from a Hilt view component as soon as it is built.
 * Both constructors call inject, which casts the component to SummaryCardInjector and hands it
 * this view. The component manager is created lazily by whichever of inject, generatedComponent or
 * componentManager runs first, and all three share it afterwards.
 */
package app.summary;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.networktraffic.monitoring.ui.summary.widget.IxriNorSummaryCard;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Injects itself from its constructors. A subclass must be a IxriNorSummaryCard,
 * or the cast in inject throws ClassCastException.
 */
public abstract class HiltCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState>
        extends BaseCardView<VIEW_STATE, DIALOG_COMMAND>
        implements GeneratedComponentManagerHolder {

    public ViewComponentManager viewComponentManager;
    /**
     * Set before the component is asked, so inject does its work once per instance even when
     * called again.
     */
    public boolean injected;

    public HiltCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public HiltCardView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        inject();
    }

    /**
     * Runs inside the constructor, after the superclass constructor but before any subclass
     * constructor body or subclass field initializers, so those subclass fields are still unset
     * during injection.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.viewComponentManager == null) {
                this.viewComponentManager = new ViewComponentManager(this, false);
            }
            ((SummaryCardInjector) this.viewComponentManager.generatedComponent()).injectSummaryCard((IxriNorSummaryCard) this);
        }
    }

    /**
     * Uses the same lazily created manager as inject, so both reach the component through one
     * manager.
     */
    @Override
    public final Object generatedComponent() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager;
    }
}
