package settings.sections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * @noinspection ALL
 */
public final class TraceTags {
    /**
     * Order matches the array literal, from CurrentLocation first to ExtraSupportSettings last;
     * the list is a raw type, so elements come back as Object.
     */
    public static final List NAMES = CollectionsKt.listOf(new String[]{"CurrentLocation",
                                                                 "AppVersion",
                                                                 "Subscription",
                                                                 "SettingsInformation",
                                                                 "FeaturesSettings",
                                                                 "NodeSettings",
                                                                 "SettingsSupport",
                                                                 "ExtraSupportSettings"
    });
}
