/*
 * Gives response types a Parcelable base that writes one int marker and restores a fresh,
 * stateless instance from it. Subclasses can replace that layout with their own.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable

open class BaseResponse(

): Parcelable{
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
  // Marker value; CREATOR reads it back and discards it.
  parcel.writeInt(1)
}
  companion object CREATOR : Parcelable.Creator<BaseResponse> {
    override fun createFromParcel(parcel: Parcel): BaseResponse{
      parcel.readInt()
      return BaseResponse()
    }
    override fun newArray(size: Int): Array<BaseResponse?> = arrayOfNulls(size)
  }
}
