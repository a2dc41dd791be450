package feedbackmode

import devicefeatures.SubFeature

/** Sub feature of the network control section: timeouts are offered (there are devices). */
object NetworkControlFeature : SubFeature

/** Sub feature of the network control section: a network priority state can be retried. */
object NoneFeedbackMode : SubFeature
