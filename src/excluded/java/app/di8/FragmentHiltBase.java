package app.di8;

import componentmanagers.ComponentMarker;

import retained.RetainedComponent;

/**
 * Marker base for retained components, combining the retained-component interfaces.
 */
public abstract class FragmentHiltBase implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker {}
