// Stand-in for JVerification's JVerifyUIConfig (cn.jiguang.verifysdk.api): the look of the one-key login
// authorization page, collected by its Builder: each setting by name, the privacy documents and the views
// the app adds with their click callbacks.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The builder records each page setting under its own name, plus the privacy documents and added
 * views, and build() copies them into unmodifiable collections. Nothing in this stub reads them
 * back or draws a page from them, unlike JVerification, which lays out its one-key login
 * authorization page from this config.
 */
public class JVerifyUIConfig {
    private final Map<String, Object> values;
    private final List<PrivacyBean> privacyBeans;
    private final List<CustomView> customViews;

    private JVerifyUIConfig(Builder builder) {
        values = Collections.unmodifiableMap(new HashMap<>(builder.values));
        privacyBeans = Collections.unmodifiableList(new ArrayList<>(builder.privacyBeans));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** A view added to the page: in the navigation bar or the body, and whether a click closes the page. */
    static final class CustomView {
        final View view;
        final boolean inNavBar;
        final boolean finishOnClick;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean inNavBar, boolean finishOnClick, JVerifyUIClickCallback callback) {
            this.view = view;
            this.inNavBar = inNavBar;
            this.finishOnClick = finishOnClick;
            this.callback = callback;
        }
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<PrivacyBean> privacyBeans = new ArrayList<>();
        private final List<CustomView> customViews = new ArrayList<>();

        public Builder setAuthBGImgPath(String value) {
            values.put("authBGImgPath", value);
            return this;
        }

        public Builder setNavTransparent(boolean value) {
            values.put("navTransparent", value);
            return this;
        }

        public Builder setNavText(String value) {
            values.put("navText", value);
            return this;
        }

        public Builder setNavReturnBtnHidden(boolean value) {
            values.put("navReturnBtnHidden", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("navHidden", value);
            return this;
        }

        public Builder setStatusBarTransparent(boolean value) {
            values.put("statusBarTransparent", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            values.put("logoImgPath", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("logoHidden", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            values.put("logoWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            values.put("logoHeight", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            values.put("logoOffsetY", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("numberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            values.put("numberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("numFieldOffsetY", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("sloganTextColor", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            values.put("sloganTextSize", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("sloganOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("logBtnText", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            values.put("logBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            values.put("logBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnImgPath(String value) {
            values.put("logBtnImgPath", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            values.put("logBtnWidth", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("logBtnHeight", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            values.put("logBtnOffsetY", value);
            return this;
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            values.put("privacyWithBookTitleMark", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            values.put("privacyTextSize", value);
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            values.put("uncheckedImgPath", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            values.put("checkedImgPath", value);
            return this;
        }

        public Builder setPrivacyCheckboxSize(int value) {
            values.put("privacyCheckboxSize", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("privacyState", value);
            return this;
        }

        public Builder setPrivacyOffsetX(int value) {
            values.put("privacyOffsetX", value);
            return this;
        }

        public Builder setPrivacyTopOffsetY(int value) {
            values.put("privacyTopOffsetY", value);
            return this;
        }

        public Builder setPrivacyCheckboxInCenter(boolean value) {
            values.put("privacyCheckboxInCenter", value);
            return this;
        }

        public Builder setPrivacyNavColor(int value) {
            values.put("privacyNavColor", value);
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int value) {
            values.put("privacyNavTitleTextColor", value);
            return this;
        }

        public Builder setPrivacyStatusBarHidden(boolean value) {
            values.put("privacyStatusBarHidden", value);
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) {
            privacyBeans.clear();
            privacyBeans.addAll(beans);
            return this;
        }

        /** Colour of the plain privacy text, then of the document names. */
        public Builder setAppPrivacyColor(int textColor, int nameColor) {
            values.put("appPrivacyTextColor", textColor);
            values.put("appPrivacyNameColor", nameColor);
            return this;
        }

        /** The toast shown when login is tapped while the privacy box is unchecked. */
        public Builder enableHintToast(boolean enable, Toast toast) {
            values.put("hintToast", enable ? toast : null);
            return this;
        }

        public Builder setLoadingView(View view, Animation animation) {
            values.put("loadingView", view);
            values.put("loadingAnimation", animation);
            return this;
        }

        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, false, finishOnClick, callback));
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, true, false, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
