/*
 * Builds an input row from an optional left icon, a title, an EditText and an SMS-send view, and
 * configures it once in the three-argument constructor. The shorter constructors chain into that
 * one, and it inflates the layout through initView before reading attributes, so every child view
 * exists when the values are applied. The row registers itself as its SmsSendView's
 * PhoneNumberProvider: the send view calls onCodeRequested and getPhoneNumber here. The number
 * itself comes from an outer provider registered through setSmsSendCallback. Other methods read or
 * replace the text, hint, title and input type later.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.listener.PhoneNumberProvider;

/**
 * 通用的 EditText 组合
 */

public class CustomEditText extends LinearLayout implements PhoneNumberProvider {

    private Context context = null;
    /**
     * Outer source of the phone number; getPhoneNumber returns null while this is unset.
     */
    private PhoneNumberProvider smsSendCallback = null;

    private ImageView iconView = null;
    private TextView titleView = null;
    private EditText editText = null;
    private SmsSendView smsSendView = null;
    /**
     * Starts as true and is replaced by the attribute value once initView has run.
     */
    private boolean showBackground = true;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 所有的组合view的初始化不与逻辑关联，只根据传入的fit来决定
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout must be inflated first, because each attribute below writes into a child view
        // found there.
        initView(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText, 0, defStyle);
        boolean showSms = typedArray.getBoolean(2, false);
        if (showSms) {
            smsSendView.setVisibility(VISIBLE);
        } else {
            smsSendView.setVisibility(GONE);
        }
        // The send view always reports back to this row, whether or not it is shown.
        smsSendView.setSmsSendCallback(this);
        Drawable leftImage = typedArray.getDrawable(6);
        int iconWidth = typedArray.getDimensionPixelSize(7, 0);
        int iconHeight = typedArray.getDimensionPixelSize(5, 0);
        showBackground = typedArray.getBoolean(9, true);
        String hint = typedArray.getString(4);
        boolean canInput = typedArray.getBoolean(0, true);
        if (!canInput){
            editText.setEnabled(false);
        }
        if (hint != null){
            editText.setHint(hint);
        }
        String text = typedArray.getString(1);
        if (text != null){
            editText.setText(text);
        }
        // 0, meaning the attribute is absent, gives a phone keypad; 1 gives digits, 2 plain text
        // and 3 hidden password text. Any other value keeps the input type from the layout.
        int inputType = typedArray.getInt(8, 0);
        if (inputType != 0){
            switch (inputType){
                case 1: editText.setInputType(InputType.TYPE_CLASS_NUMBER); break;
                case 2: editText.setInputType(InputType.TYPE_CLASS_TEXT); break;
                case 3: editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    break;
            }
        } else {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        String titleString = typedArray.getString(3);
        if (titleString != null){
            titleView.setVisibility(VISIBLE);
            titleView.setText(titleString);
        } else {
            titleView.setVisibility(GONE);
        }

        // With no icon and no title, the field gets a left padding from
        // custom_edit_title_left_margin; if a title is shown, the padding is left unchanged.
        if (leftImage == null){
            iconView.setVisibility(GONE);
            if (titleString == null) {
                editText.setPadding(getResources().getDimensionPixelSize(R.dimen.custom_edit_title_left_margin),
                        0, 0, 0);
            }
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(leftImage);
            // Both sizes must be non-zero: for example, 24px by 0 keeps the icon at its layout
            // size.
            if (iconWidth != 0 && iconHeight != 0){
                ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                layoutParams.width = iconWidth;
                layoutParams.height = iconHeight;
            }
        }
        // The limit defaults to 20 characters. setFilters replaces the whole filter array, so this
        // length filter is the only one active.
        int maxLength = typedArray.getInteger(10, 20);
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(new InputFilter[]{lengthFilter});

        // The transparent colour goes on the EditText's parent; the cast requires that parent to
        // be a LinearLayout.
        if (!showBackground){
            if (editText.getParent() != null){
                ((LinearLayout)editText.getParent()).
                        setBackgroundColor(getResources().getColor(R.color.Transparent));
            }
        }

        typedArray.recycle();
    }

    private void initView(Context context){
        this.context = context;
        View.inflate(this.context, R.layout.custom_edit_text, this);
        if (!showBackground){ // 只需要把整个设置成透明对象即可
            setBackgroundColor(getResources().getColor(R.color.Transparent));
            setBackgroundResource(R.color.Transparent);
        }
        iconView = (ImageView) findViewById(R.id.code_icon);
        smsSendView = (SmsSendView) findViewById(R.id.sms_send);
        titleView = (TextView) findViewById(R.id.edit_title);
        editText = (EditText) findViewById(R.id.input_content);
    }

    /**
     * Passes the mode and timing flag straight to the send view; it does nothing if the layout has
     * no send view.
     */
    public void updateSmsState(int mode, boolean inTiming){
        if (smsSendView != null) {
            smsSendView.setMode(mode, inTiming);
        }
    }

    public void setInputText(String content){
        editText.setText(content);
    }

    /**
     * The code is written into the field only while the send view is shown; otherwise the call is
     * ignored.
     */
    public void setSmsCode(String content){
        if (isSmsSendVisible()){
            setInputText(content);
        }
    }

    public String getInputText(){
        return editText.getText().toString();
    }

    public boolean isSmsSendVisible(){
        return smsSendView.getVisibility() == VISIBLE;
    }

    public void setHint(int hintResourceId){
        if (editText != null) {
            editText.setHint(hintResourceId);
        }
    }

    /**
     * Password mode hides the send view, so isSmsSendVisible and setSmsCode then treat the row as
     * a plain field. The other mode shows digits and the send view.
     */
    public void setTypePwd(boolean isPwd){
        if (editText == null) return;
        if (isPwd){
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            smsSendView.setVisibility(GONE);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            smsSendView.setVisibility(VISIBLE);
        }
    }

    public void setTitleText(String title){
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
    }

    public void setSmsSendCallback(PhoneNumberProvider callback){
        this.smsSendCallback = callback;
    }

    /**
     * Called by the send view when a code is requested; focus moves to the field only when the
     * send view is shown.
     */
    @Override
    public void onCodeRequested(){
        if (isSmsSendVisible()){
            editText.requestFocus();
        }
    }

    /**
     * Passes the request on to the outer provider, so the send view gets whatever number that
     * provider returns, or null.
     */
    @Override
    public String getPhoneNumber() {
        String phoneNumber = null;
        if (smsSendCallback != null){
            phoneNumber = smsSendCallback.getPhoneNumber();
        }

        return phoneNumber;
    }
}
