/*
 * Holds two API instances, each built once from its own copy of the shared base client with one
 * extra interceptor added, so the base client stays unchanged.
 */
package unnamed

object ApiClients {
    val primaryApi: TalkyApi = run {
        val baseClient = NetworkConfig.client
        val enc = baseClient.newBuilder().addInterceptor(EncryptingInterceptor()).build()
        RetrofitBuilder.build(enc).create(TalkyApi::class.java)
    }

    val robotApi: RobotApi = run {
        val baseClient = NetworkConfig.client
        val custom = baseClient.newBuilder().addInterceptor(HeaderInterceptor()).build()
        RetrofitBuilder.build(custom).create(RobotApi::class.java)
    }
}
