package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.core.util.Preconditions;

/**
 * Helper class for {@link TextView}s to build a {@link TextClassifier}.
 */
public final class TextClassifierHelper {

    /**
     * Null means getTextClassifier falls back to the system classifier.
     */
    public TextClassifier classifier;
    public TextView textView;

    /**
     * Initializes a new instance of {@link TextClassifierHelper} class for the specified {@link TextView}.
     */
    public TextClassifierHelper(TextView textView) {
        // A text view is required, because getTextClassifier reads its context.
        Preconditions.checkNotNull(textView);
        this.textView = textView;
    }

    /**
     * Returns the {@link TextClassifier} that was set, or else the system one, or {@link TextClassifier#NO_OP}.
     */
    public TextClassifier getTextClassifier() {
        // A classifier set explicitly takes priority over the system one.
        if (classifier != null) {
            return classifier;
        }
        final TextClassificationManager tcm = textView.getContext().getSystemService(TextClassificationManager.class);
        // The system service may be missing; NO_OP is returned then, so this method never returns
        // null.
        if (tcm != null) {
            return tcm.getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }

    /**
     * Sets the {@link TextClassifier}, or {@code null} to use the default one.
     */
    public void setTextClassifier(TextClassifier textClassifier) {
        // note - null is valid, as it means to use the default behavior
        this.classifier = textClassifier;
    }
}
