package app.settings.category;

/**
 * A sub-feature category of the network control home section (AllCategory, NoneCategory), mapped to its sub feature by FeedbackModeMapper.
 */
public interface CategoryMarker {
}
