/*
 * Immutable value for one exception in a crash report: its type, optional reason, stack frames,
 * optional cause record and overflow count. equals accepts any ExceptionRecord implementation and
 * compares it field by field through its getters, so two implementations with the same data are
 * equal. causedBy links to another record, so equality and hashing recurse down that chain. type
 * and frames are treated as required and reason and causedBy as nullable, which keeps hashCode
 * consistent with equals.
 */
package unnamed;

import java.util.List;

public final class ExceptionInfo extends CrashReport.Session.Event.Application.Execution.ExceptionRecord {
    /**
     * The next record in the cause chain, or null where the chain ends.
     */
    public final CrashReport.Session.Event.Application.Execution.ExceptionRecord causedBy;
    public final int overflowCount;
    public final List<CrashReport.Session.Event.Application.Execution.ThreadRecord.Frame> frames;
    public final String reason;
    public final String type;

    @Override
    public final CrashReport.Session.Event.Application.Execution.ExceptionRecord getCausedBy() {
        return this.causedBy;
    }

    @Override
    public final List<CrashReport.Session.Event.Application.Execution.ThreadRecord.Frame> getFrames() {
        return this.frames;
    }

    @Override
    public final int getOverflowCount() {
        return this.overflowCount;
    }

    @Override
    public final String getReason() {
        return this.reason;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        String thisReason;
        CrashReport.Session.Event.Application.Execution.ExceptionRecord thisCause;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CrashReport.Session.Event.Application.Execution.ExceptionRecord)) {
            return false;
        }
        CrashReport.Session.Event.Application.Execution.ExceptionRecord other = (CrashReport.Session.Event.Application.Execution.ExceptionRecord) obj;
        // type and frames are dereferenced without null checks, so they must be non-null. reason
        // and causedBy match when both are null.
        return this.type.equals(other.getType()) && ((thisReason = this.reason) == null ? other.getReason() == null : thisReason.equals(other.getReason())) && this.frames.equals(other.getFrames()) && ((thisCause = this.causedBy) == null ? other.getCausedBy() == null : thisCause.equals(other.getCausedBy())) && this.overflowCount == other.getOverflowCount();
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, and a null reason or cause
        // contributes 0. For example, type "E" has hash 69, and 69 ^ 1000003 = 999942, which is
        // then multiplied by 1000003 with int overflow.
        int hashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String str = this.reason;
        int hashCode2 = (((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.frames.hashCode()) * 1000003;
        CrashReport.Session.Event.Application.Execution.ExceptionRecord cause = this.causedBy;
        return ((hashCode2 ^ (cause != null ? cause.hashCode() : 0)) * 1000003) ^ this.overflowCount;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Exception{type=");
        builder.append(this.type);
        builder.append(", reason=");
        builder.append(this.reason);
        builder.append(", frames=");
        builder.append(this.frames);
        builder.append(", causedBy=");
        builder.append(this.causedBy);
        builder.append(", overflowCount=");
        // The count and the closing brace are passed to IntTextHelper.appendAndBuild to finish the
        // text, which starts like "Exception{type=E, reason=null, frames=[], causedBy=null,
        // overflowCount=".
        return IntTextHelper.appendAndBuild(builder, "}", this.overflowCount);
    }

    /**
     * Stores the arguments as given and checks nothing, so callers must supply a non-null type and
     * frames for equals and hashCode to work.
     */
    public ExceptionInfo(String str, String str2, List<CrashReport.Session.Event.Application.Execution.ThreadRecord.Frame> list, CrashReport.Session.Event.Application.Execution.ExceptionRecord cause, int i) {
        this.type = str;
        this.reason = str2;
        this.frames = list;
        this.causedBy = cause;
        this.overflowCount = i;
    }
}
