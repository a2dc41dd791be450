/*
 * Feeds camera frames to an ML Kit barcode scanner one at a time and reports the raw text of
 * detected codes to resultListener. submitFrame puts each frame in a pending slot, and each new
 * frame overwrites the one before it. processPendingFrame moves the pending frame into the
 * processing slot and starts a scan, and the scan's completion calls it again, so at most one scan
 * runs and frames that arrive in between are dropped. start() must run before frames arrive or
 * stop() is called, because it creates the executor and the scanner.
 */
package com.galdenix.node.onboarding.ui.qrcode

import android.content.Context
import android.graphics.Rect
import app.onboarding.qrcode.CameraStream
import app.onboarding.qrcode.FailureListener
import camera.FrameMetadata
import app.onboarding.qrcode.OnceExecutor
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import app.di8.ScanResultListener
import java.nio.ByteBuffer
import javax.inject.Provider

class CameraFeedQrCodeDetector(
    val context: Context,
    private val scopedExecutorProvider: Provider<OnceExecutor>,
    private val barcodeScannerProvider: Provider<BarcodeScanner>
) : CameraStream {
    private lateinit var executor: OnceExecutor
    private var stopped = false
    var resultListener: ResultListener =
        ScanResultListener
    private val previewRect = Rect()
    private var pendingBuffer: ByteBuffer? = null
    private var pendingMetadata: FrameMetadata? = null
    private var processingBuffer: ByteBuffer? = null
    private var processingMetadata: FrameMetadata? = null
    private lateinit var barcodeScanner: BarcodeScanner

    /**
     * Clears the processing slot, which can stay filled after stop because processPendingFrame
     * then skips the scan and no completion frees it; a fresh executor and scanner come from the
     * providers each time.
     */
    fun start() {
        processingBuffer = null
        processingMetadata = null
        executor = scopedExecutorProvider.get()
        stopped = false
        barcodeScanner = barcodeScannerProvider.get()
    }

    override fun stop() {
        executor.closed.set(true)
        stopped = true
        barcodeScanner.close()
    }

    // Only the latest frame is kept; it is processed once no other frame is in flight.
    @Synchronized
    override fun submitFrame(buffer: ByteBuffer?, frameMetadata: FrameMetadata) {
        pendingBuffer = buffer
        pendingMetadata = frameMetadata
        if (processingBuffer == null && processingMetadata == null) processPendingFrame()
    }

    @Synchronized
    private fun processPendingFrame() {
        // When nothing is pending, this sets the processing slot to null, which lets the next
        // submitFrame start a scan at once.
        processingBuffer = pendingBuffer
        processingMetadata = pendingMetadata
        pendingBuffer = null
        pendingMetadata = null
        if (processingBuffer != null && processingMetadata != null && !stopped) {
            processImage(requireNotNull(processingBuffer), requireNotNull(processingMetadata))
        }
    }

    private fun processImage(buffer: ByteBuffer, frame: FrameMetadata) {
        val width: Int = frame.width
        val height: Int = frame.height
        val rotationDegree: Int = frame.rotation
        val image: com.google.mlkit.vision.common.InputImage =
            InputImage.fromByteBuffer(buffer, width, height, rotationDegree, 17)
        previewRect.set(0, 0, image.getWidth(), image.getHeight())

        barcodeScanner
            .process(image)
            .addOnSuccessListener(executor) { barcodes ->
                val contents: MutableList<String> = mutableListOf()
                // Barcodes without raw text are skipped, so three results with one null rawValue
                // give a list of two, and an empty list is never reported.
                for (barcode in barcodes) {
                    val rawValue = barcode.rawValue
                    if (rawValue != null) {
                        contents.add(rawValue)
                    }
                }
                if (contents.isNotEmpty()) resultListener.onQrCodesDetected(contents)
            }
            .addOnFailureListener(executor, FailureListener(this))
            .addOnCompleteListener(executor) { processPendingFrame() }
    }

    interface ResultListener {
        fun onQrCodesDetected(barcodes: Collection<String>?)
    }

}
