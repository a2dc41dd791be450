package com.sybebex.app.signin.sasdk.customtab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.sybebex.app.signin.sasdk.common.Util;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import customtabs.AppComponent;
import customtabs.AuthenticationDataSourceProvider;
import customtabs.DeviceGroupModeApiToDataMapper;
import customtabs.DigitalSecurityEventProtectionTypeDataToApiMapper;
import customtabs.EthernetLanSetting;

/**
 * Opens an authentication URL either in a browser bound through the custom tabs service or, when
 * fallback is off, through a plain view intent. The context is held weakly, so it must be set by
 * initiateCustomTabsService before binding.
 */
public class SaSDKCustomTab {
    /**
     * Logging Tag
     */
    private static final String TAG = "[SA_SDK]" + SaSDKCustomTab.class.getSimpleName();

    /**
     * Package name fragment of the Samsung Internet browser.
     */
    private static final String SBROWSER_APP = "sbrowser";

    /**
     * Package name fragment of the Chrome browser.
     */
    private static final String CHROME = "chrome";


    /**
     * Custom tab connection service connector.
     */
    private AppComponent mConnection;

    /**
     * Custom tab binder client.
     */
    private DigitalSecurityEventProtectionTypeDataToApiMapper mClient;

    /**
     * Custom tab session.
     */
    private DeviceGroupModeApiToDataMapper mCustomTabsSession;

    /**
     * Context where the custom tab will be launched.
     */
    private WeakReference<Context> mContext;

    /**
     * Navigation callback class for the custom tab.
     */
    public static class NavigationCallback extends AuthenticationDataSourceProvider {

        private NavigationCallback() {
        }

        @Override
        public void onNavigationEvent(final int navigationEvent, final Bundle extras) {
            // Only logs the event code; navigation events have no other effect on sign-in state
            // here.
            Log.i(TAG, "onNavigationEvent: Code = " + navigationEvent);
        }
    }

    /**
     * @return Returns the custom tab session.
     */
    private DeviceGroupModeApiToDataMapper getSession() {
        // Without a client no session can exist, so any cached session is dropped rather than
        // reused across a lost connection.
        if (mClient == null) {
            mCustomTabsSession = null;
        } else if (mCustomTabsSession == null) {
            // A session is created once per client and shared through SessionHelper, so later
            // lookups see the same session the tab was launched with.
            mCustomTabsSession = mClient.newSession(new NavigationCallback(), null);
            SessionHelper.setCurrentSession(mCustomTabsSession);
        }
        return mCustomTabsSession;
    }

    /**
     * Binds the Activity to the Custom Tabs Service.
     * @param activity The client activity which is currently active.
     */
    private void bindCustomTabsService(String chromePackage, final Activity activity, final String url) {
        // The callback arrives asynchronously, so the activity is held weakly and the launch is
        // skipped if it has since been collected.
        final WeakReference weakActivity = new WeakReference(activity);
        mConnection = new AppComponent() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName,
                                                     DigitalSecurityEventProtectionTypeDataToApiMapper client) {
                if (weakActivity.get() == null) {
                    return; //Activity reference not found so might be destroyed.
                }
                mClient = client;
                // Warmup runs before the launch so the browser process is ready when the intent
                // fires.
                mClient.warmup(); //prefetching
                launchCustomTab((Activity) weakActivity.get(), url);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the client makes the next getSession call drop the cached session too.
                mClient = null;
            }
        };

        // mContext must already be set here; a false return means nothing was bound, so the
        // connection is dropped and no tab will open.
        if (!DigitalSecurityEventProtectionTypeDataToApiMapper.bindCustomTabsService(mContext.get(), chromePackage,
                mConnection)) {
            mConnection = null;
        }
    }

    /**
     * Launches the custom tab with the given URL and the session.
     * @param activity The client activity.
     * @param url The sign-in URL where the grant request be made.
     */
    private void launchCustomTab(Activity activity, String url) {
        // Customize the toolbar color, button icons and sharing provider
        // Currently we don't need those customizations.
        EthernetLanSetting.MonitoringDeviceInput intentBuilder = new EthernetLanSetting.MonitoringDeviceInput(getSession());
        // These hooks are called in this order but currently add nothing, so the tab uses the
        // builder defaults.
        prepareMenuItems(intentBuilder);
        prepareActionButton(intentBuilder);
        prepareBottombar(intentBuilder);
        // Build custom tabs intent
        EthernetLanSetting customTabsIntent = intentBuilder.build();
        // Launch custom tabs
        customTabsIntent.launchUrl(activity, Uri.parse(url));
    }

    /**
     * Sets up the toolbar button.
     * @param builder Builder for the custom tabs intent.
     */
    private void prepareActionButton(EthernetLanSetting.MonitoringDeviceInput builder) {

    }

    /**
     * Sets up the bottombar.
     * @param builder Builder for the custom tabs intent.
     */
    private void prepareBottombar(EthernetLanSetting.MonitoringDeviceInput builder) {

    }

    /**
     * Sets up the menu items.
     * @param builder Builder for the custom tabs intent.
     */
    private void prepareMenuItems(EthernetLanSetting.MonitoringDeviceInput builder) {

    }

    /**
     * returns the package name for the default registered handler of $scheme://,
     * null to return on failure.
     * @param context context to use.
     */
    public String findPackageNameToBind(Context context) {
        String packageNameToUse = null;
        try {
            // A bare http URL matches any browser, so the resolved default activity stands for the
            // default browser.
            Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));

            // If no default exists the result is null and the next line throws; the catch then
            // leaves the package name null.
            ResolveInfo defaultResolveInfo = context.getPackageManager().resolveActivity(activityIntent, PackageManager.MATCH_DEFAULT_ONLY);
            packageNameToUse = defaultResolveInfo.activityInfo.packageName;
            Log.i(TAG, "default browser package name :  " + packageNameToUse);

            // A resolver that is the system "android" package, or a name with no dot, means no
            // single default browser was chosen.
            if ("android".equalsIgnoreCase(packageNameToUse) || (packageNameToUse != null && !packageNameToUse.contains("."))) {
                packageNameToUse = null;
                Log.i(TAG, "default browser find fail");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageNameToUse;

    }

    /**
     * Custom function to return a package name that suppor custom tab under fallback .
     * @param context context to use.
     * @param sCustomTabFallbackUrl to use.
     */
    public String findPackageNameToBindChromeCustom(Context context, String sCustomTabFallbackUrl) {
        String customTabPackage = null;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sCustomTabFallbackUrl));

        PackageManager pm = context.getPackageManager();
        // First look only at activities flagged as defaults, since those are the likely browsers.
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // removing s-browser package name from the list, to avoid samsung internet as a fallback browser
        for (Iterator<ResolveInfo> iterator = resolveInfos.iterator(); iterator.hasNext(); ) {
            ResolveInfo info = iterator.next();
            // Packages whose name contains the sbrowser fragment are never returned from this
            // method.
            if (info.activityInfo.packageName.contains(SBROWSER_APP)) {
                iterator.remove();
            }
        }

        if (resolveInfos.isEmpty()) {
            // When filtering empties the default list, every matching activity is tried instead.
            resolveInfos = pm.queryIntentActivities(browserIntent, PackageManager.MATCH_ALL);
        }

        for (Iterator<ResolveInfo> iterator = resolveInfos.iterator(); iterator.hasNext(); ) {
            ResolveInfo info = iterator.next();
            // The wider list is filtered again, because MATCH_ALL brings the same packages back.
            if (info.activityInfo.packageName.contains(SBROWSER_APP)) {
                iterator.remove();
            }
        }


        // On Huawei devices, remove chrome from the candidates
        // to use other browsers with custom tab support
        if (Util.isHuaweiDevice()) {
            for (Iterator<ResolveInfo> iterator = resolveInfos.iterator(); iterator.hasNext(); ) {
                ResolveInfo info = iterator.next();
                // Any package name containing "chrome" is dropped on these devices, so another
                // browser is picked.
                if (info.activityInfo.packageName.contains(CHROME)) {
                    iterator.remove();
                }
            }
        }

        if (!resolveInfos.isEmpty()) {
            for (ResolveInfo info : resolveInfos) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(info.activityInfo.packageName);
                // Only a package that also exposes the custom tabs service qualifies; the first
                // such one in resolver order wins, and null means none did.
                if (pm.resolveService(serviceIntent, 0) != null) {
                    customTabPackage = info.activityInfo.packageName;
                    Log.i(TAG, "customTabPackage :  " + customTabPackage);
                    break;
                }

            }
        }

        return customTabPackage;
    }

    public void initiateCustomTabsService(Context context, Activity activity, String url, String chromePackageName, boolean customtabfallback) {
        mContext = new WeakReference(context);
        Log.i(TAG, "packageNameToBind : " + chromePackageName);
        // Without fallback the URL goes to whatever activity handles it, and failure is only
        // logged.
        if (!customtabfallback) { //Custom tabs not supported
            try {
                Intent externalAuthIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(externalAuthIntent);

            } catch (ActivityNotFoundException anfe) {
                Log.i(TAG, "No browser packages to handle the url !!!");
                anfe.printStackTrace();

            }
        } else {
            // With fallback the tab opens later from the service connection callback, not in this
            // call.
            bindCustomTabsService(chromePackageName, activity, url);
        }
    }
}
