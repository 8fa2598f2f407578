/*
 * UTF-8 byte strings of ASCII markers for matching GIF, RIFF/WebP and ftyp-based HEVC image
 * headers by byte comparison.
 */
package unnamed

object ImageFormatSignatures {
    val gif87a = ByteString.encodeUtf8("GIF87a")
    val gif89a = ByteString.encodeUtf8("GIF89a")
    val riff = ByteString.encodeUtf8("RIFF")
    val webp = ByteString.encodeUtf8("WEBP")
    val vp8x = ByteString.encodeUtf8("VP8X")
    val ftyp = ByteString.encodeUtf8("ftyp")
    val msf1 = ByteString.encodeUtf8("msf1")
    val hevc = ByteString.encodeUtf8("hevc")
    val hevx = ByteString.encodeUtf8("hevx")
}
