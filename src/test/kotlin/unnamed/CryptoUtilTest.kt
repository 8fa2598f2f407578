/*
 * Checks that CryptoUtil.encrypt and decrypt round-trip a JSON string shaped like a request, and
 * that decrypt returns an empty string, instead of throwing, for input that is not cipher text.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cipher every encrypted request and answer passes through. */
@RunWith(RobolectricTestRunner::class)
class CryptoUtilTest {

    @Test
    fun encryptThenDecryptGivesTheText() {
        // Includes a non-ASCII character and escaped quotes, so the round trip covers both
        // encoding and escaping.
        val json = """{"header":{"access-token":"t"},"param":"{\"a\":\"é1\"}"}"""
        val sealed = CryptoUtil.encrypt(json)
        assertNotEquals(json, sealed)
        assertEquals(json, CryptoUtil.decrypt(sealed))
    }

    @Test
    fun textThatIsNotCipherTextDecryptsToEmpty() {
        assertEquals("", CryptoUtil.decrypt("not base64 at all!"))
    }
}
