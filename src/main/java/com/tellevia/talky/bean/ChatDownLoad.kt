/*
 * Holds one chat download record, read from JSON keys with underscores, and passes it between
 * Android components as a Parcelable. resolveStatus turns the stored status into a display state.
 * It checks DownloadHelper's active job map, keyed by id, and then the download directory for the
 * file named from resultUrl. writeToParcel and CREATOR must handle the nine fields in the same
 * order.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable
import unnamed.DownloadHelper
import com.tellevia.talky.util.toFileName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.File

@JsonClass(generateAdapter = true)
data class ChatDownLoad(
    @Json(name = "c_time")
    val cTime: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "result_url")
    var resultUrl: String = "",
    @Json(name = "role_id")
    val roleId: String = "",
    @Json(name = "status")
    var status: Int = 0,
    @Json(name = "u_time")
    val uTime: String = "",
    @Json(name = "user_id")
    val userId: String = "",
    @Json(name = "avatar")
    val avatar :String = "",
    @Json(name= "role_name")
    val roleName: String = ""
): Parcelable {
    /**
     * A zero or negative status is returned unchanged. A positive status gives 2 if a job for this
     * id is active and 3 if the file already exists; otherwise it gives 1. Example: status 4 with
     * a non-empty resultUrl, no active job and no file gives 1.
     */
    fun resolveStatus(): Int {
        if (this.status > 0) {
            if (this.resultUrl.isNotEmpty()) {
                // 优先检查下载任务是否活跃
                val fileName = this.resultUrl.toFileName()
                // The safe cast means a missing map entry, or a value that is not a Job, counts as
                // not downloading.
                val isDownloading = (DownloadHelper.activeDownloads[this.id] as? kotlinx.coroutines.Job)?.isActive == true
                if (isDownloading) {
                    return 2 // 下载中
                }
                // 没有下载任务，检查文件是否存在
                val targetFile = File(DownloadHelper.downloadDir, fileName)
                // This runs only after the active-job check, so a file that exists while its
                // download is still running reports 2, not 3.
                if (targetFile.exists()) return 3 // 已下载
            }
            return 1 // 待下载
        }
        return this.status
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that order.
     * Adding or moving a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(cTime)
            writeInt(id)
            writeString(resultUrl)
            writeString(roleId)
            writeInt(status)
            writeString(uTime)
            writeString(userId)
            writeString(avatar)
            writeString(roleName)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChatDownLoad> {
        override fun createFromParcel(parcel: Parcel): ChatDownLoad {
            // Every String was written from a non-null property, so the non-null assertions hold
            // for parcels this class produced.
            return ChatDownLoad(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ChatDownLoad?> {
            return arrayOfNulls(size)
        }
    }
}
