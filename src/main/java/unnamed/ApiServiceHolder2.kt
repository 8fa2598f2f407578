package unnamed

/** The group role client (encrypted). */
object ApiServiceHolder2 {
    @JvmStatic
    val chatApi: GroupRoleApi = RetrofitBuilder.build(NetworkConfig.builder().addInterceptor(EncryptingInterceptor()).build())
        .create(GroupRoleApi::class.java)
}
