package unnamed

object ApiServiceHolder {
    @JvmField
    val api: ApiService =
        RetrofitBuilder.build(NetworkConfig.builder().addInterceptor(EncryptingInterceptor()).build()).create(ApiService::class.java)
}
