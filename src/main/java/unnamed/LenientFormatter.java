/*
 * Formats a template by replacing each %s in turn with the string form of the next argument, and
 * does not fail because of a bad argument. Arguments are first turned into strings in place, which
 * overwrites the caller's array. Arguments left over are appended in brackets.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {

    public static String lenientFormat(String template, Object... args) {
        String format;
        int length = args.length;
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            Object arg = args[i2];
            try {
                format = arg == null ? "null" : arg.toString();
            } catch (Exception e) {
                // A throwing toString is replaced by the class name and identity hash, logged as a
                // warning, and rendered as <name@hash threw ExceptionClass>.
                String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                Logger logger = Logger.getLogger("com.google.common.base.Strings");
                Level level = Level.WARNING;
                String valueOf = String.valueOf(objectToString);
                logger.log(level, valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), (Throwable) e);
                String name = e.getClass().getName();
                StringBuilder sb = new StringBuilder(name.length() + objectToString.length() + 9);
                sb.append("<");
                sb.append(objectToString);
                sb.append(" threw ");
                sb.append(name);
                sb.append(">");
                format = sb.toString();
            }
            args[i2] = format;
        }
        // Capacity guess: the template length plus 16 characters per argument.
        StringBuilder result = new StringBuilder((template.length() + (args.length * 16)));
        int templateStart = 0;
        while (i < args.length) {
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            result.append(template, templateStart, indexOf);
            result.append(args[i]);
            i++;
            templateStart = indexOf + 2;
        }
        // Appends the tail after the last used placeholder, so unused %s markers stay literal. For
        // example, "a %s b" with 1 and 2 gives "a 1 b", then " [2]" below.
        result.append(template, templateStart, template.length());
        // arguments without a placeholder are appended in square brackets
        if (i < args.length) {
            result.append(" [");
            result.append(args[i]);
            for (int i4 = i + 1; i4 < args.length; i4++) {
                result.append(", ");
                result.append(args[i4]);
            }
            result.append(']');
        }
        return result.toString();
    }
}
