package unnamed

object ApiServiceHolder {
    @JvmField
    val api: ApiService =
        RetrofitBuilder.create(NetworkConfig.builder().addInterceptor(EncryptingInterceptor()).build()).create(ApiService::class.java)
}
