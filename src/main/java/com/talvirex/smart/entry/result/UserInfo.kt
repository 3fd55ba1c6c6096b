/*
 * Holds a user's nullable nickname and username so that Android can pass them through a Parcel.
 */
package com.talvirex.smart.entry.result

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val nickname: String?,
    val username: String?
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel) = UserInfo(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    /**
     * Fields are written nickname first, then username; createFromParcel reads them back in that
     * same order, so both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickname)
        out.writeString(username)
    }
}
