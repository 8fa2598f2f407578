/*
 * A product record that Moshi builds from JSON and that can be written to and read from an Android
 * Parcel. writeToParcel writes the seven properties in declaration order, and CREATOR reads them
 * back by position in that same order.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlashProduct(@Json(name = "id") val id: Int = 0,
                        @Json(name = "type") val type: Int = 2,
                        @Json(name = "price") val price: Double = 0.0,
                        @Json(name = "old_price") val oldPrice: Double = 0.0,
                        @Json(name = "point") val point: Int = 0,
                        @Json(name = "status") val status: Int = 0,
                        @Json(name = "apple_id") val appleId: String):Parcelable {


  override fun describeContents(): Int {
    return 0
  }

  /**
   * Any change to the order or types here needs the same change in createFromParcel, because the
   * values are read back by position, not by name.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(this.id)
    dest.writeInt(this.type)
    dest.writeDouble(this.price)
    dest.writeDouble(this.oldPrice)
    dest.writeInt(this.point)
    dest.writeInt(this.status)
    dest.writeString(this.appleId)
  }

  companion object {
    @JvmField
    val CREATOR =  object : Parcelable.Creator<FlashProduct> {
      // appleId is non-null when it is written, so the readString() result is non-null here.
      override fun  createFromParcel(source: Parcel): FlashProduct = FlashProduct(source.readInt(),source.readInt(),source.readDouble(),source.readDouble(),source.readInt(),source.readInt(),source.readString()!!)
      override fun newArray(size: Int): Array<FlashProduct?> = arrayOfNulls(size)
    }
  }
}
