/*
 * A bottom sheet dialog that offers taking a photo or choosing one from the gallery, and reports
 * each choice as an RxJava event. onCreateDialog inflates the sheet layout and wires the two
 * buttons to their subjects, and onCancel reports a cancel. Callers subscribe to the three public
 * observables. Clicks only emit an event; they do not close the sheet.
 */
package com.galdenix.common.ui.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.plumewifi.plume.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UserImagePicker : BottomSheetDialogFragment() {

    private val takePhotoSubject = PublishSubject.create<Unit>()
    /**
     * hide() exposes the subject only as an Observable, so subscribers cannot push events into it;
     * PublishSubject delivers only to observers subscribed at emission time.
     */
    val takePhotoEvents: Observable<Unit> = takePhotoSubject.hide()
    private val pickPhotoSubject = PublishSubject.create<Unit>()
    val pickPhotoEvents: Observable<Unit> = pickPhotoSubject.hide()
    private val cancelSubject = PublishSubject.create<Unit>()
    val cancelEvents: Observable<Unit> = cancelSubject.hide()

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; any other
        // dialog type would throw ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(dialog.context, bottomSheetLayout, null)
        dialog.setContentView(view)

        view.findViewById<View>(R.id.takePhoto).setOnClickListener {
            takePhotoSubject.onNext(Unit)
        }
        view.findViewById<View>(R.id.pickGallery).setOnClickListener {
            pickPhotoSubject.onNext(Unit)
        }

        return dialog

    }

    /**
     * Runs when the dialog is cancelled, for example by back press or by tapping outside, and not
     * when dismiss() is called in code.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelSubject.onNext(Unit)
    }

    @LayoutRes
    private val bottomSheetLayout = R.layout.fragment_profile_image_bottomsheet
}
