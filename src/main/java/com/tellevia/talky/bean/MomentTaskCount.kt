/*
 * Holds a count and a list of task ids, read from JSON through Moshi and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same order: num,
 * then the list size, then each element.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MomentTaskCount(
        @param:Json(name = "num") val num: Int = 0,
        @param:Json(name = "task_id") val taskId: List<Int> = emptyList()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(num)
            writeInt(taskId.size)
            // The size is written first so the reader knows how many ints follow; an empty list
            // writes only a zero size.
            for (i in taskId) writeInt(i)
        }
    }
    companion object CREATOR : Parcelable.Creator<MomentTaskCount> {
        override fun createFromParcel(source: Parcel): MomentTaskCount {
            val num = source.readInt()
            val count = source.readInt()
            return MomentTaskCount(
                num,
                ArrayList<Int>(count).apply { repeat(count) { add(source.readInt()) } }
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<MomentTaskCount>(size)
    }
}
