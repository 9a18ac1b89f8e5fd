/*
 * Builds its view in code during onCreate: a white vertical panel with 24 dp padding that holds
 * the title, the notes and two buttons, each given a fixed resource id. The constructor only
 * stores the info and the owner activity, so info is read when the dialog is first created rather
 * than when it is constructed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.DcUpdateInfo;

/**
 * Offers a new app version: its name and notes, "update" opens the download link and keeps the update as
 * UPDATE_INFO ("updateId;versionCode"), which SystemReceiver reports once that version is installed; "later" closes.
 */
public class UpdateDialog extends Dialog {
    public final DcUpdateInfo info;

    public UpdateDialog(Activity activity, DcUpdateInfo info) {
        super(activity, R.style.Dialog);
        setOwnerActivity(activity);
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // 24 dp as whole pixels; at density 1.5 the padding is 36.
        int pad = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setId(R.id.update_title);
        title.setTextSize(18);
        // A null version name becomes an empty string, so the title never shows the word null.
        title.setText(getContext().getString(R.string.update_new_version, info.getVersionName() == null ? "" : info.getVersionName()));
        root.addView(title);
        TextView notes = new TextView(getContext());
        notes.setId(R.id.update_notes);
        notes.setText(info.getInfo());
        root.addView(notes);
        Button update = new Button(getContext());
        update.setId(R.id.update_confirm);
        update.setText(R.string.update_now);
        update.setOnClickListener(v -> {
            // With a null or empty URL nothing is saved or opened, and the tap only closes the
            // dialog.
            if (!TextUtils.isEmpty(info.getUrl())) {
                // Written before the link opens; for example, updateId 12 and versionCode 305 are
                // stored as "12;305".
                SpUtils.put("UPDATE_INFO", info.getUpdateId() + ";" + info.getVersionCode());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
            // dismiss runs on both branches.
            dismiss();
        });
        root.addView(update);
        Button later = new Button(getContext());
        later.setId(R.id.update_later);
        later.setText(R.string.update_later);
        later.setOnClickListener(v -> dismiss());
        root.addView(later);
        setContentView(root);
    }
}
