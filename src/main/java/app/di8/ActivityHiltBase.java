/*
 * Abstract type that combines the main activity presenter contract with the entry points an
 * activity component exposes: view-model factories and builders for fragment and view components.
 */
package app.di8;

import app.main.MainActivityPresenter;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;


public abstract class ActivityHiltBase implements MainActivityPresenter, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {}
