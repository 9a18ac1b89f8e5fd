/*
 * Builds its dialog once in the constructor and sets only the title at show, from the report type
 * (training report by default). setReportType must therefore come before show, and setImagePath
 * before the share button is tapped. That button hands the image at imagePath to the system share
 * chooser through a FileProvider URI.
 */
package com.sellevan.fitness.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.sellevan.fitness.R;
import com.sellevan.fitness.config.AppConfig;

import java.io.File;

/**
 * Offers to share a report's picture: the phone's share sheet gets the picture.
 */
public class ShareDialog {
    private final Context context;
    private final AlertDialog dialog;
    private String imagePath;
    private AppConfig.ReportType reportType = AppConfig.ReportType.TrainingReport;

    public ShareDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context)
                .setPositiveButton(R.string.share_picture, (d, which) -> share())
                .setNegativeButton(R.string.no, null)
                .create();
    }

    public void setImagePath(String path) {
        imagePath = path;
    }

    public void setReportType(AppConfig.ReportType type) {
        reportType = type;
    }

    public void show() {
        // TrainingHistory gets its own title; every other type uses the report title.
        dialog.setTitle(reportType == AppConfig.ReportType.TrainingHistory ? R.string.share_history : R.string.share_report);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void share() {
        // The authority is the package name plus ".fileprovider", which must match a FileProvider
        // declared for this package that covers the image's folder, or getUriForFile throws.
        Uri picture = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(imagePath));
        // The read grant lets the receiving app open the content URI; the MIME type is fixed to
        // image/png.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, picture)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null chooser title leaves the system's default heading.
        context.startActivity(Intent.createChooser(send, null));
    }
}
