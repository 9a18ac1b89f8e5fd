/*
 * Builds debug strings: caller locations in the form .(File:line) taken from a new Throwable's
 * stack trace, and resource entry names that come back as fallback text instead of exceptions,
 * optionally shortened to a length limit.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.nio.CharBuffer;

@SuppressLint({"LogConditional"})
public class DebugLog2 {
    public static String describeCaller() {
        // Index 0 is this method, so index 1 is its caller; the output looks like .(Foo.java:42)
        // run().
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        StringBuilder sb = new StringBuilder();
        sb.append(".(");
        sb.append(stackTraceElement.getFileName());
        sb.append(":");
        sb.append(stackTraceElement.getLineNumber());
        sb.append(") ");
        sb.append(stackTraceElement.getMethodName());
        sb.append("()");
        return sb.toString();
    }

    public static String describeCallerLocation() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        StringBuilder sb = new StringBuilder();
        sb.append(".(");
        sb.append(stackTraceElement.getFileName());
        sb.append(":");
        sb.append(stackTraceElement.getLineNumber());
        sb.append(")");
        return sb.toString();
    }

    public static String getResourceName(Context context, int id) {
        try {
            // An id of -1 gives UNKNOWN; a failed lookup gives ? plus the id, for example ?123.
            return id != -1 ? context.getResources().getResourceEntryName(id) : "UNKNOWN";
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("?");
            sb.append(id);
            return sb.toString();
        }
    }

    public static String getViewResourceName(View view) {
        try {
            // Any failure, such as a view without a valid id, yields UNKNOWN.
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static String getLayoutResourceName(MotionLayout motionLayout, int id) {
        // A maxLength of -1 turns off shortening.
        return getAbbreviatedResourceName(motionLayout, id, -1);
    }

    public static String getAbbreviatedResourceName(MotionLayout motionLayout, int id, int maxLength) {
        if (id == -1) {
            return "UNDEFINED";
        }
        // Unlike the helpers above, a lookup failure here is not caught and propagates to the
        // caller.
        String resourceEntryName = motionLayout.getContext().getResources().getResourceEntryName(id);
        if (maxLength != -1) {
            if (resourceEntryName.length() > maxLength) {
                // First drops vowel runs that follow a non-underscore character, so button_submit
                // becomes bttn_sbmt.
                resourceEntryName = resourceEntryName.replaceAll("([^_])[aeiou]+", "$1");
            }
            if (resourceEntryName.length() > maxLength) {
                String underscores = resourceEntryName.replaceAll("[^_]", "");
                int length = underscores.length();
                if (length > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Then removes k characters before each underscore, where k is the excess
                    // divided by the underscore count. bttn_sbmt with maxLength 6 has an excess of
                    // 3 and one underscore, so the pattern ..._ gives b_sbmt. Names without
                    // underscores stay long.
                    sb.append(CharBuffer.allocate((resourceEntryName.length() - maxLength) / length).toString().replace('\0', '.'));
                    sb.append("_");
                    resourceEntryName = resourceEntryName.replaceAll(sb.toString(), "_");
                }
            }
        }
        return resourceEntryName;
    }

    // Assembles an indented caller trace; the lines are not written anywhere.
    public static void logStackTrace(String tag, String message, int depth) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Frame 0 is this method, so frames 1 through depth are used; a depth of 0 or less builds
        // nothing, and each frame adds one space of indent.
        int count = Math.min(depth, stackTrace.length - 1);
        String indent = " ";
        for (int i = 1; i <= count; i++) {
            StackTraceElement element = stackTrace[i];
            StringBuilder sb = new StringBuilder();
            sb.append(".(");
            sb.append(stackTrace[i].getFileName());
            sb.append(":");
            sb.append(stackTrace[i].getLineNumber());
            sb.append(") ");
            sb.append(stackTrace[i].getMethodName());
            String location = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(indent);
            sb2.append(" ");
            indent = sb2.toString();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(message);
            sb3.append(indent);
            sb3.append(location);
            sb3.append(indent);
            String line = sb3.toString();
        }
    }
}
