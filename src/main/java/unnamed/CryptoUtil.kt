/*
 * Encrypts and decrypts strings with AES in CBC mode and carries the ciphertext as Base64 without
 * line breaks. The same key bytes serve as both key and IV, so a given plaintext always yields the
 * same output. Each call builds a fresh Cipher, and any failure is printed and returns an empty
 * string.
 */
package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {

    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    //密码必须是16位的,多了过少了都不行
    private val KEY = "\u0000\u0000\u0000" +
        "https://service.example/api/".substringAfter("://", "https://service.example/api/").substring(3, 8) +
        "\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000"

    /**
     * The output round-trips through decrypt; even an empty input encrypts to one padded 16-byte
     * block.
     */
    fun encrypt(data: String): String {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val ivSpec = IvParameterSpec(KEY.toByteArray(Charsets.UTF_8))
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), ALGORITHM), ivSpec)
            val encValue = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(encValue, Base64.NO_WRAP)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    fun decrypt(data: String): String {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val ivSpec = IvParameterSpec(KEY.toByteArray(Charsets.UTF_8))
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), ALGORITHM), ivSpec)
            // Ciphertext that isn't whole 16-byte blocks or has bad padding fails here; the
            // resulting empty string can't be told from an empty plaintext.
            val original = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP))
            String(original, Charsets.UTF_8)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }
}
