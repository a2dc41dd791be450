/*
 * Declares an abstract class with no body that gathers several entry-point and injector interfaces
 * into one type that an application class can extend.
 */
package com.galdenix.residential.application;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di8.ApplicationInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import providers.Tag;

public abstract class PlumeApplicationBase implements PlumeApplication.ApplicationEarlyEntryPoint, ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, Tag {
}
