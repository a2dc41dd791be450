package app.motion

/** The detection sensitivity in the data layer. Written from its callers (the sensitivity mappers, MeldaRoDetectionSettingsDataModel); declared nowhere. */
enum class MotionDetectionSensitivity { Low, Medium, High }
