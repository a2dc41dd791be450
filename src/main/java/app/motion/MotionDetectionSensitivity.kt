package app.motion

/** The detection sensitivity in the data layer, as the sensitivity mappers and MeldaRoDetectionSettingsDataModel read it. */
enum class MotionDetectionSensitivity { Low, Medium, High }
