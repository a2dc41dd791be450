package app.motion.model

/** A live motion source as it is added to the recent sources. */
typealias AddSelsaDexRequest = SelsaDexDomainModel
