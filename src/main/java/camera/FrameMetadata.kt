package camera

/** Size and rotation of one camera preview frame handed to a frame consumer. */
class FrameMetadata(val width: Int, val height: Int, val rotation: Int)
