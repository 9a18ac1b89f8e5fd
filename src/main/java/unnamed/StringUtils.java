package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

/** Null-safe text checks and span helpers used by the screens and view models. */
public class StringUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(CharSequence text) {
        // null counts as empty.
        return text == null || text.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // Two nulls compare as equal.
        return TextUtils.equals(a, b);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean areEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** True when part occurs within text; false when either is null. */
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    public static boolean isMobile(String phone) {
        // The whole string must match, for example "1" followed by ten digits; spaces or a "+"
        // prefix fail.
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhone(String phone) {
        return isMobile(phone);
    }

    public static String format(String format, Object... args) {
        // This uses the default locale, so digits and decimal signs follow the device setting.
        return String.format(format, args);
    }

    /** Puts span over the length characters that begin at start. */
    public static void setSpan(SpannableStringBuilder builder, int start, int length, Object span) {
        // The end is start + length: start 2 with length 3 covers characters 2 to 4.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        builder.setSpan(span, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setClickableSpan(SpannableStringBuilder builder, int start, int length, Object span) {
        // This is the same as setSpan; the span is not checked for being clickable.
        setSpan(builder, start, length, span);
    }
}
