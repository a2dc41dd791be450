/*
 * Turns a live motion reading into its presentation model. The detected flag is copied directly,
 * and the source item is handed to the MeldaRo source mapper.
 */
package app.mapping3

import app.mapping4.PresentationMapper
import app.motion.model.LiveMotion
import app.motion2.MeldaRoDetectionPresentationModel

class MeldaRoDetectionDomainToPresentationMapper(
  private val meldaRoSourceDomainToPresentationMapper: MeldaRoSourceDomainToPresentationMapper
) : PresentationMapper<LiveMotion, MeldaRoDetectionPresentationModel>() {

  override fun map(
    input: LiveMotion
  ): MeldaRoDetectionPresentationModel {
    return MeldaRoDetectionPresentationModel(
      isMotionDetected = input.isMotionDetected,
      source = meldaRoSourceDomainToPresentationMapper.toPresentation(input.source)
    )
  }
}
