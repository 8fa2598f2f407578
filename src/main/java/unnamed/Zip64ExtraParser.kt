/*
 * Handles one extra field of a zip entry at a time, given its header id and data size, and updates
 * the shared refs passed to the constructor. Id 1 fills in 64-bit sizes and offsets. Id 10 hands
 * the NTFS timestamp records to NtfsExtraParser. Other ids are left unread.
 */
package unnamed

class Zip64ExtraParser(
    val isZip64: BooleanRef,
    val size: Long,
    val compressedSize: LongRef,
    val source: BufferedSource,
    val localHeaderOffset: LongRef,
    val diskStart: LongRef,
    val timestamps: NullableLongRef<Long>,
    val accessTimes: NullableLongRef<Long>,
    val creationTimes: NullableLongRef<Long>
) : LambdaBase(2), (Any?, Any?) -> Any? {

    override fun invoke(headerIdValue: Any?, dataSizeValue: Any?): Any? {
        val headerId = (headerIdValue as Number).toInt()
        val dataSize = (dataSizeValue as Number).toLong()
        val source = this.source
        when (headerId) {
            // zip64 extended information
            1 -> {
                val isZip64 = this.isZip64
                // A second id-1 field in the same entry is rejected, and the field must be at
                // least size bytes long.
                if (isZip64.value) {
                    ErrorUtils.fail("bad zip: zip64 extra repeated")
                    return null
                }
                isZip64.value = true
                if (dataSize < size) {
                    ErrorUtils.fail("bad zip: zip64 extra too short")
                    return null
                }
                // Each value still holding 0xffffffff is replaced by the next 8-byte little-endian
                // value, in this fixed order. For example, if only localHeaderOffset holds it, the
                // first 8 bytes become that offset.
                this.compressedSize.value = if (this.compressedSize.value == 0xffffffffL) source.readLongLe() else this.compressedSize.value
                this.localHeaderOffset.value = if (this.localHeaderOffset.value == 0xffffffffL) source.readLongLe() else this.localHeaderOffset.value
                this.diskStart.value = if (this.diskStart.value == 0xffffffffL) source.readLongLe() else this.diskStart.value
            }
            // NTFS timestamps
            10 -> {
                if (dataSize < 4) {
                    ErrorUtils.fail("bad zip: NTFS extra too short")
                    return null
                }
                // The first 4 bytes are skipped, and the rest is parsed as nested records. For
                // example, when dataSize is 32, the remaining 28 bytes are parsed.
                source.skip(4L)
                ZipEntries.readExtra(source, (dataSize - 4L).toInt(), NtfsExtraParser(source, this.timestamps, this.accessTimes, this.creationTimes))
            }
        }
        return Unit
    }
}
