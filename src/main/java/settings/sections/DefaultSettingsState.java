package settings.sections;

import java.util.List;

import kotlin.collections.CollectionsKt;

import settings.presentation.NodeSettingsPresentationModel;
import settings.presentation.NodesPresentationModel;

/**
 * @noinspection ALL
 */
public final class DefaultSettingsState {

    public static final NodeSettingsPresentationModel DEFAULT;

    static {
        // emptyList returns a shared read-only empty list, so the default holds no node entries.
        List<NodesPresentationModel> nodes = CollectionsKt.emptyList();

        NodeSettingsPresentationModel model = new NodeSettingsPresentationModel(nodes,
                false,
                false,
                "",
                false,
                false,
                false,
                "");
        DEFAULT = model;
    }
}
