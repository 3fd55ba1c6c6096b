/*
 * Holds a nullable account and password pair that Android can pass through a Parcel.
 */
package com.talvirex.smart.entry.result

import android.os.Parcel
import android.os.Parcelable

data class AccountPwd(
    val account: String?,
    val pwd: String?
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<AccountPwd> {
        override fun createFromParcel(parcel: Parcel) = AccountPwd(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<AccountPwd?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    /**
     * Fields are written account first, then pwd; createFromParcel reads them back in that same
     * order, so both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(account)
        out.writeString(pwd)
    }
}
