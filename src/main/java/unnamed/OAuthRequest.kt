/*
 * Builds the parameters of an OAuth request. The state is a random UUID, and the code verifier is
 * a random string whose length is also random. The scopes are the caller's scopes with "openid"
 * always added. Every value is fixed in the constructor and exposed as a read-only field.
 */
package unnamed

import java.security.SecureRandom
import java.util.Collections
import java.util.HashSet
import java.util.UUID

class OAuthRequest(collection: Collection<*>?) {
    @JvmField
    val scopes: Set<String>

    @JvmField
    val state: String

    @JvmField
    val codeVerifier: String

    //构造oauth请求
    init {
        val uuid = UUID.randomUUID().toString()
        val secureRandom = SecureRandom()
        // verifier length between 43 and 128 characters
        val nextInt = secureRandom.nextInt(86) + 43

        val lowerCaseChars = 'a'..'z'
        val upperCaseChars = 'A'..'Z'

        val allowedCharacters = mutableListOf<Char>().apply {
            addAll(lowerCaseChars)
            addAll(upperCaseChars)
        }

        val extendedCharacters = mutableListOf<Char>().apply {
            addAll(allowedCharacters)
            addAll('0'..'9')
            add('-')
            add('.')
            add('_')
            add('~')
        }

        // Each character is picked on its own from 66 characters: 52 letters, 10 digits and the
        // four characters - . _ ~.
        val characterList = List(nextInt) { extendedCharacters[secureRandom.nextInt(extendedCharacters.size)] }
        val randomString = characterList.joinToString("")

        // Throws IllegalArgumentException if the state is empty, if it contains a space, or if
        // CodeVerifierChecks rejects the verifier.
        if (uuid.isEmpty() || (uuid.indexOf(' ') >= 0) || !CodeVerifierChecks.isValid(randomString)) throw IllegalArgumentException("Failed requirement.")
        @Suppress("UNCHECKED_CAST")
        val hashSet: HashSet<String> = if (collection != null) HashSet(collection as Collection<String>) else HashSet()
        hashSet.add("openid")
        // Callers only get a read-only view of the set.
        this.scopes = Collections.unmodifiableSet(hashSet)
        this.state = uuid
        this.codeVerifier = randomString
    }
}
