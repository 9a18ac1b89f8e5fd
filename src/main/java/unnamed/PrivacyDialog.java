/*
 * Back and outside taps are both disabled, so the dialog ends only through decline or agree.
 * onCreate inflates the layout and picks the title and body by type. linkedText formats the body
 * with two document names and turns each name into a ClickableSpan that opens its page.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.AgreementActivity;

/**
 * The consent prompt: type 0 is the privacy prompt at first launch, type 1 the training notice
 * before the first training. Accepting stores the choice (SHOW_PRIVACY / SHOW_TRAIN_NOTICE) and
 * runs agree; declining runs cancel. The linked document names in the text open AgreementActivity.
 */
public class PrivacyDialog extends Dialog {
    public static final String USER_AGREEMENT_URL = "http://docs.vendor.example/team/disclaimer_prenatal.html";
    public static final String PRIVACY_POLICY_URL = "http://docs.vendor.example/team/yinsizhengce.html";
    public static final String LESSON_NOTICE_URL = "http://docs.vendor.example/team/lesson_notice.html";
    public static final String TRAIN_RISK_URL = "http://docs.vendor.example/team/train_risk.html";

    /**
     * Only 0 selects the privacy texts in onCreate; any other value, not just 1, shows the
     * training notice.
     */
    public final int type;
    public final Action cancel;
    public final Action agree;

    public PrivacyDialog(Context context, int type, Action cancel, Action agree) {
        super(context);
        this.type = type;
        this.cancel = cancel;
        this.agree = agree;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        TextView title = findViewById(R.id.privacyTitle);
        TextView content = findViewById(R.id.privacyContent);
        // Checked against 0 alone, so every other type falls through to the training notice and
        // its stored key.
        if (type == 0) {
            title.setText(R.string.privacy_dialog_title);
            content.setText(linkedText(R.string.privacy_dialog_content,
                    R.string.privacy_dialog_user_agreement, USER_AGREEMENT_URL,
                    R.string.privacy_dialog_privacy_policy, PRIVACY_POLICY_URL));
        } else {
            title.setText(R.string.train_notice_title);
            content.setText(linkedText(R.string.train_notice_content,
                    R.string.train_notice_lesson_notice, LESSON_NOTICE_URL,
                    R.string.train_notice_train_risk, TRAIN_RISK_URL));
        }
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not react to
        // taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.privacyDecline).setOnClickListener(v -> {
            // dismiss runs before the action, so the action can open another screen or dialog
            // without this one still showing.
            dismiss();
            cancel.run();
        });
        findViewById(R.id.privacyAgree).setOnClickListener(v -> {
            // The flag is saved before dismiss and agree.run, so it is stored even if the agree
            // action leaves the screen.
            SpUtils.put(type == 0 ? "SHOW_PRIVACY" : "SHOW_TRAIN_NOTICE", Boolean.TRUE);
            dismiss();
            agree.run();
        });
    }

    /** The text of textRes with the names name1 and name2 (its two placeholders) linked to their pages. */
    private CharSequence linkedText(int textRes, int name1, String url1, int name2, String url2) {
        String first = getContext().getString(name1);
        String second = getContext().getString(name2);
        // The names are put into the message's placeholders first, so their positions can only be
        // found afterwards, by searching the formatted text.
        String text = getContext().getString(textRes, first, second);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // indexOf takes the first match only: if a name also appears earlier in the message, that
        // earlier spot gets the link. For example, a name found at offset 12 with length 6 is
        // linked over 12 to 18.
        link(builder, text.indexOf(first), first.length(), url1);
        link(builder, text.indexOf(second), second.length(), url2);
        return builder;
    }

    private void link(SpannableStringBuilder builder, int start, int length, String url) {
        // A negative start means the name was not found in the text, so no span is added.
        if (start < 0) {
            return;
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link to exactly the name's characters and does not
        // extend it over text next to either edge.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.start(getContext(), url);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
