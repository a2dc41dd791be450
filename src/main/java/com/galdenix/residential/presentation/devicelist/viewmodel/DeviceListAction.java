/*
 * Defines three device list actions: dismiss, refresh and retry. Each is a singleton INSTANCE, so
 * handlers can match on type or identity without creating new objects.
 */
package com.galdenix.residential.presentation.devicelist.viewmodel;

public abstract class DeviceListAction {

    public static final class DismissAction extends DeviceListAction {
        public static final DismissAction INSTANCE = new DismissAction();
    }

    public static final class RefreshAction extends DeviceListAction {
        public static final RefreshAction INSTANCE = new RefreshAction();
    }

    public static final class RetryAction extends DeviceListAction {
        public static final RetryAction INSTANCE = new RetryAction();
    }
}
