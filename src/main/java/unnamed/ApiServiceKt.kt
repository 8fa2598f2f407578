/*
 * Creates the shared ChatApi once, when this file's class is initialized, from an EventLogger
 * client builder with an EncryptingInterceptor added.
 */
package unnamed

val service: ChatApi = run {
    val builder = EventLogger.newClientBuilder()
    builder.interceptors().add(EncryptingInterceptor())
    val client = builder.build()
    val retrofitBuilder = RetrofitBuilder.build(client)
    val create = retrofitBuilder.create(ChatApi::class.java)
    create
}
