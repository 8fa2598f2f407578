/*
 * A ReportingException subtype with a no-argument constructor, a message constructor and a fixed
 * serial version.
 */
package unnamed

class AppException : ReportingException {
    constructor() : super()
    constructor(msg: String) : super(msg)

    companion object {
        const val serialVersionUID: Long = 1
    }
}
