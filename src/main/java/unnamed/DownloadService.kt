package unnamed

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Fetches a file from a full URL, for downloadFile. */
interface DownloadService {
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}

val downloadService: DownloadService by lazy { RetrofitBuilder.build(NetworkConfig.client).create(DownloadService::class.java) }
