package settingsmapper

/**
 * GetTorreNixSettingsUseCaseImpl takes it in its constructor but maps the legacy identity to the
 * data context inline, so no member of it is called.
 */
class GetDigitalSecuritySettingsRequestToDataContextMapper
