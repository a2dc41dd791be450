package app.motion.model

/** One live motion sample as the use case emits it: the detection with its source. */
typealias LiveMotion = MeldaRoDetectionDomainModel
