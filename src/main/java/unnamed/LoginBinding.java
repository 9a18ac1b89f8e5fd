package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.login.LoginActivity;
import com.sellevan.fitness.viewmodel.LoginViewModel;

/**
 * Base of the login binding: the SMS form (w), the code-entry screen (x), the password form (z)
 * with its registration part (N, O), the other-login row (y) and the agreement row (P).
 */
public abstract class LoginBinding extends ViewDataBinding {
    /** Phone of the SMS form, phone of the password form, code of the registration part. */
    public final EditText C;
    public final EditText D;
    public final EditText B;
    /** Password and its confirmation. */
    public final EditText E;
    public final EditText A;
    /** The agreement checkbox. */
    public final CheckBox v;
    public final View N;
    public final View O;
    public final View w;
    public final View x;
    public final View y;
    public final View z;
    public final View P;
    public final TextView Q;
    public final ImageView H;
    public final TextView I;
    public final TextView g0;
    public final TextView Z;
    /** The six boxes of the code-entry screen. */
    public final TextView R;
    public final TextView S;
    public final TextView T;
    public final TextView U;
    public final TextView V;
    public final TextView W;
    /** Countdown and resend of the code-entry screen, then of the registration part. */
    public final TextView X;
    public final TextView k0;
    public final TextView i0;
    public final TextView j0;
    /** The eye icons of the two password fields. */
    public final ImageView J;
    public final ImageView G;
    /**
     * The base never assigns these two; they stay null until set elsewhere.
     */
    public LoginActivity mActivity;
    public LoginViewModel mViewModel;

    /** bindings holds the views at the indices that ActivityLoginBinding maps them to. */
    public LoginBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        // Views sit at fixed indices 8 to 37, and lower indices are not read here. The array must
        // hold at least 38 entries, or construction fails.
        super(bindingComponent, root, localFieldCount);
        // Each cast checks the view's class. A layout with another widget at an index throws
        // ClassCastException here, before any binding runs.
        this.C = (EditText) bindings[8];
        this.D = (EditText) bindings[9];
        this.B = (EditText) bindings[10];
        this.E = (EditText) bindings[11];
        this.A = (EditText) bindings[12];
        this.v = (CheckBox) bindings[13];
        // Casting to View accepts any view, so indices 14 to 20 put no constraint on the widget
        // class.
        this.N = (View) bindings[14];
        this.O = (View) bindings[15];
        this.w = (View) bindings[16];
        this.x = (View) bindings[17];
        this.y = (View) bindings[18];
        this.z = (View) bindings[19];
        this.P = (View) bindings[20];
        this.Q = (TextView) bindings[21];
        this.H = (ImageView) bindings[22];
        this.I = (TextView) bindings[23];
        this.g0 = (TextView) bindings[24];
        this.Z = (TextView) bindings[25];
        this.R = (TextView) bindings[26];
        this.S = (TextView) bindings[27];
        this.T = (TextView) bindings[28];
        this.U = (TextView) bindings[29];
        this.V = (TextView) bindings[30];
        this.W = (TextView) bindings[31];
        this.X = (TextView) bindings[32];
        this.k0 = (TextView) bindings[33];
        this.i0 = (TextView) bindings[34];
        this.j0 = (TextView) bindings[35];
        this.J = (ImageView) bindings[36];
        this.G = (ImageView) bindings[37];
    }

    public abstract void setActivity(LoginActivity activity);

    public abstract void setViewModel(LoginViewModel viewModel);
}
