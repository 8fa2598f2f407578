package unnamed

/** The AI image client; the plain headers carry the token for the multipart task post, which goes unencrypted. */
object ApiServiceHolder {
    @JvmField
    val api: ApiService =
        RetrofitBuilder.build(NetworkConfig.builder().addInterceptor(HeaderInterceptor()).addInterceptor(EncryptingInterceptor()).build()).create(ApiService::class.java)
}
