package app.session

/** The registration a data-traffic client session requests its token for. */
class SessionConfig
