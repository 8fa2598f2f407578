package unnamed

/** Decrypts an API answer: the inverse of what EncryptingInterceptor sends. */
object ResponseCipher {
    fun decrypt(data: String): String = CryptoUtil.decrypt(data)
}
