/*
 * Base card view that wires itself into Hilt's view component on construction. Each constructor
 * calls injectOnce after the superclass constructor; injectOnce lazily builds a
 * ViewComponentManager, asks it for the generated component and casts that to
 * InternetSpeedCardInjector to inject this view. The injected flag limits injection to one run per
 * instance, even if injectOnce is called again.
 */
package ui.internetspeed.inject;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.internetspeed.DeviceDetailsInternetSpeedCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

public abstract class HiltInternetSpeedCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder
{
	/**
	 * Created lazily by whichever of the three accessors runs first; they share the same null
	 * check, so one manager serves the view.
	 */
	public ViewComponentManager componentManager;
	public boolean injected;
	
	@Override
	public final Object generatedComponent()
	{
		if (this.componentManager == null)
		{
			this.componentManager = new ViewComponentManager(this, false);
		}
		return this.componentManager.generatedComponent();
	}
	
	public final void injectOnce()
	{
		if (!this.injected)
		{
			// Set before injecting, so a re-entrant call cannot inject twice; the later cast of
			// this fails unless the concrete view is a DeviceDetailsInternetSpeedCardView.
			this.injected = true;
			if (this.componentManager == null)
			{
				this.componentManager = new ViewComponentManager(this, false);
			}
			((InternetSpeedCardInjector) this.componentManager.generatedComponent()).injectInternetSpeedCard((DeviceDetailsInternetSpeedCardView) this);
		}
	}
	
	@Override
	public final GeneratedComponentManager<?> componentManager()
	{
		if (this.componentManager == null)
		{
			this.componentManager = new ViewComponentManager(this, false);
		}
		return this.componentManager;
	}
	
	public HiltInternetSpeedCardView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.injectOnce();
	}
	
	public HiltInternetSpeedCardView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.injectOnce();
	}
}
