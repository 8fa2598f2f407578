package unnamed

import java.security.SecureRandom

/**
 * ReportingException 是一个运行时异常，带消息构造时可能提交错误报告。
 */
open class ReportingException : RuntimeException {
    /**
     * 返回异常的消息。如果异常没有消息，将返回一个空字符串。
     *
     * @return 异常的消息或空字符串。
     */
    override fun toString(): String {
        // Unlike Throwable.toString, the class name is left out.
        return message ?: ""
    }

    /**
     * 构造函数，接受可选的异常信息。如果提供了异常信息、com.facebook.g.t 为真，
     * 同时随机数大于 50，则会提交错误报告。
     *
     * @param msg 可选的错误信息。
     */
    constructor(msg: String?) : super(msg) {
        // Only this constructor can report. nextInt(100) > 50 holds for 51 through 99, so 49 of
        // 100 values, about 49%. The constructors taking a cause never report.
        if (msg != null && com.facebook.g.t.get() && RANDOM.nextInt(100) > 50) {
            val errorReport = ErrorReportCallback(msg)
            FeatureChecker.check(errorReport, FeatureChecker.Feature.ErrorReport)  // 提交错误报告
        }
    }

    /**
     * 副构造函数，接受一个消息和原始异常。调用父类的构造函数以处理带原因的异常。
     *
     * @param message 异常信息。
     * @param cause 原始异常。
     */
    constructor(
        message: String?,
        cause: Throwable?
    ) : super(message, cause)

    /**
     * 副构造函数，只接受一个原始异常。调用父类的构造函数以处理原因异常。
     *
     * @param cause 原始异常。
     */
    constructor(cause: Throwable?) : super(cause)

    /**
     * 无参数的副构造函数，调用父类的默认构造函数。
     */
    constructor() : super()

    companion object {
        // 序列化ID
        const val serialVersionUID = 1L

        // 随机数生成器，用于决定是否提交报告
        val RANDOM = SecureRandom()
    }
}
