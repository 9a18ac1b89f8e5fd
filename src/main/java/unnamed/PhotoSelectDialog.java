/*
 * Builds a two-button dialog in code: a vertical layout with a camera button above a gallery
 * button, each wired straight to the listener the caller passed in. Neither button dismisses the
 * dialog, so closing it is up to those listeners.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.sellevan.fitness.R;

/**
 * Asks where a new photo comes from: the camera or the gallery.
 */
public class PhotoSelectDialog extends Dialog {

    public PhotoSelectDialog(Context context, LifecycleOwner owner, View.OnClickListener onCamera, View.OnClickListener onGallery) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button camera = new Button(context);
        camera.setText(R.string.photo_from_camera);
        camera.setOnClickListener(onCamera);
        Button gallery = new Button(context);
        gallery.setText(R.string.photo_from_gallery);
        gallery.setOnClickListener(onGallery);
        layout.addView(camera);
        layout.addView(gallery);
        setContentView(layout);
    }
}
