/*
 * Carries one nullable string through a view's saved-state Parcelable. writeToParcel puts the
 * superclass state first and then the string, and the private parcel constructor that CREATOR
 * calls reads them back in that order.
 */
package com.pellatro.ui.views.pinview

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * PinView's saved state: the digits typed so far.
 */
class SavedState : View.BaseSavedState {
    var value: String? = null

    constructor(superState: Parcelable?) : super(superState)

    private constructor(parcel: Parcel) : super(parcel) {
        // Must stay in step with writeToParcel, because parcels are read positionally.
        value = parcel.readString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}
