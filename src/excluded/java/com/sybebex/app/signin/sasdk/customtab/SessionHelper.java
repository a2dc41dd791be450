package com.sybebex.app.signin.sasdk.customtab;

import java.lang.ref.WeakReference;

import customtabs.DeviceGroupModeApiToDataMapper;

/**
 * An class to contain the current session.
 */
public class SessionHelper {

    /**
     * Held weakly, so this reference alone does not keep a session alive; readers may get null
     * once the owner lets it go.
     */
    private static WeakReference<DeviceGroupModeApiToDataMapper> sCurrentSession;

    /**
     * Returns the current Custom Tab session.
     */
    public static DeviceGroupModeApiToDataMapper getCurrentSession(){
        // Null both before any session is set and after the stored one is collected.
        return sCurrentSession == null? null : sCurrentSession.get();
    }

    /**
     * Sets the current Custom Tab session.
     * @param session the session.
     */
    public static void setCurrentSession(DeviceGroupModeApiToDataMapper session) {
        // Each call replaces the previous session reference.
        sCurrentSession = new WeakReference<DeviceGroupModeApiToDataMapper>(session);
    }
}
