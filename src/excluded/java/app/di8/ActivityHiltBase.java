package app.di8;

import componentmanagers.ComponentMarker;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import injectors.ActivityInjector;

import lifecyclesupport.ViewModelFactories;

/**
 * Marker base that combines the activity-level entry-point interfaces in one type.
 */
public abstract class ActivityHiltBase implements ActivityInjector, ViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.f_2.a_2, ViewComponentManager.a_2, ComponentMarker {}
