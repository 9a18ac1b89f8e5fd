/*
 * Shows one row of a profile or settings form: a title, a value that is either a text label or a
 * round avatar image, an optional extra detail area, a trailing arrow and a bottom divider. Custom
 * XML attributes read once in initView decide which parts are visible. Each editable part is a
 * label paired with an EditText, and focus listeners swap them and show or hide the soft keyboard.
 * The getters read the typed text and treat placeholder strings as null. Taps on the row or the
 * extra area are passed to the registered ItemClickCallback.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.bumptech.glide.Glide;
import com.sellevan.fitness.listener.ItemClickCallback;
import com.sellevan.fitness.utils.UserUtils;

public class UserInfoItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept so the placeholder strings can be looked up and Glide can be started after
     * construction.
     */
    private Context context;
    private TextView titleView, valueView, detailView;

    private EditText detailEdit, valueEdit;

    private View divider;

    private ImageView imageView;                                // 头像
    private LinearLayout extraLayout;
    private RelativeLayout clickableLayout;

    private String title;
    private String value;

    /**
     * Taken from the XML attributes; above zero means the row shows the avatar instead of the
     * value label, and setImage does nothing at zero or below.
     */
    private int imageSize;
    private boolean showExtra;                    // 是否显示额外的布局
    private boolean showDivider;                // 是否显示底部的分割线
    private boolean showArrow = true;

    private ImageView arrowImage;
    private ItemClickCallback callback;                                // item点击的监听事件

    /**
     * Filled on each showSoftInput call rather than once at construction.
     */
    private InputMethodManager inputMethodManager = null;

    public UserInfoItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public UserInfoItemView(Context context, AttributeSet s) {
        super(context, s);
        initView(context, s);
    }

    public UserInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Always reads the editor, even while the label is shown; setDetail and the focus listener
     * keep both in step. An empty text or the dc_not_set or dc_please_enter placeholder comes back
     * as null.
     */
    public String getDetail() {
        String s = detailEdit.getText().toString();
        if (UserUtils.isEmpty(s)) {
            return null;
        }
        if (s.equals(context.getString(R.string.dc_not_set)) || s.equals(context.getString(R.string.dc_please_enter))) {
            s = null;
        }
        return s;
    }

    /**
     * Picks its source by what is visible. While the label shows, the stored value is returned,
     * with placeholders mapped to null. While the editor shows (editValue makes the label
     * INVISIBLE, not GONE), the typed text is returned, empty becoming null. If neither is
     * visible, as in avatar mode, the raw stored value is returned.
     */
    public String getValue() {
        if (valueView.getVisibility() == VISIBLE) {
            if (value != null && (value.equals(context.getString(R.string.dc_not_set)) || value.equals(context.getString(R.string.dc_please_enter)))) {
                return null;
            }
            return value;
        }
        if (valueEdit.getVisibility() == VISIBLE) {
            String s = valueEdit.getText().toString();
            if (UserUtils.isEmpty(s)) {
                s = null;
            }
            return s;
        }
        return value;
    }

    @Override
    public void onClick(View v) {
        // The two ids are the extra layout and the clickable row registered in initView, so each
        // tap reaches a different callback method.
        int id = v.getId();
        switch (id) {
            case R.id.main_arary_layout:
                if (callback != null) {
                    callback.onDetailClick(this);
                }
                break;
            case R.id.rl_clickable:
                if (callback != null) {
                    callback.onItemClick(this);
                }
                break;
        }
    }

    /**
     * A null detail is ignored, so this cannot clear the detail; an empty string does clear it.
     */
    public void setDetail(String detail) {
        if (detail == null) {
            return;
        }
        detailView.setText(detail);
        detailEdit.setText(detail);
    }

    /**
     * Only the editor is written here, not the label or the stored value; the focus listener
     * copies the text back when editing ends.
     */
    public void setEtValue(String value) {
        if (value != null) {
            valueEdit.setText(value);
        } else {
            valueEdit.setText("");
        }
    }

    /**
     * Only works when the row was declared with a positive image size. It then hides the value
     * label and loads the URL into the avatar, cropped to a circle.
     */
    public void setImage(String url) {
        if (url == null) {
            return;
        }
        if (url.isEmpty()) {
            return;
        }
        if (imageSize <= 0) {
            return;
        }
        valueView.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        Glide.with(context)
                .load(url)
                .circleCrop()
                .into(imageView);
    }

    /**
     * Unlike setImage, this neither checks imageSize nor changes visibility, so the avatar shows
     * only if the row is already in image mode.
     */
    public void setImageCutBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Glide.with(context)
                .load(bitmap)
                .circleCrop()
                .into(imageView);
    }

    public void setUserInfoItemClickCallback(ItemClickCallback callback) {
        this.callback = callback;
    }

    /**
     * Null and empty values are ignored, so the earlier value and label text stay as they were.
     */
    public void setValue(String value) {
        if (value == null) {
            return;
        }
        if (value.isEmpty()) {
            return;
        }
        this.value = value;
        valueView.setText(value);
    }

    /**
     * 初始化View,同时获取自定义属性
     *
     * @param context 上下文
     * @param s       属性集
     */
    void initView(final Context context, AttributeSet s) {
        // 解析布局文件
        this.context = context;
        // Inflates into this view itself, so every findViewById below looks in the row's own
        // layout.
        inflate(context, R.layout.user_info_item_view, this);
        // 拿到布局中的控件，为他们赋值
        titleView = findViewById(R.id.tv_title);
        valueView = findViewById(R.id.tv_value);
        findViewById(R.id.value_layout);
        detailView = findViewById(R.id.tv_detail);
        detailEdit = findViewById(R.id.et_detail);
        divider = findViewById(R.id.divider);
        imageView = findViewById(R.id.iv_avatar);
        extraLayout = findViewById(R.id.main_arary_layout);
        arrowImage = findViewById(R.id.iv_arrow);
        clickableLayout = findViewById(R.id.rl_clickable);
        valueEdit = findViewById(R.id.et_value);
        // 获取自定义属性并且赋值
        TypedArray typedArray = getContext().obtainStyledAttributes(s, R.styleable.UserInfoItemView);
        title = typedArray.getString(5);
        value = typedArray.getString(6);

        // 自定义属性
        typedArray.getDimensionPixelOffset(3, context.getResources().getDimensionPixelSize(R.dimen.user_info_title_width));
        // Zero by default, so a row declared without this attribute shows the text value and not
        // the avatar.
        imageSize = typedArray.getDimensionPixelOffset(4, 0);
        showExtra = typedArray.getBoolean(1, false);
        showDivider = typedArray.getBoolean(2, true);
        showArrow = typedArray.getBoolean(0, true);
        int tc = typedArray.getColor(7, context.getResources().getColor(R.color.user_info_value));
        valueView.setTextColor(tc);
        // 给相关字段赋值
        if (title != null && !title.isEmpty()) {
            titleView.setText(title);
        }
        if (value != null && !value.isEmpty()) {
            valueView.setText(value);
        }
        if (showDivider) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
        if (imageSize > 0) {
            imageView.setVisibility(VISIBLE);
            valueView.setVisibility(GONE);
        } else {
            imageView.setVisibility(GONE);
            valueView.setVisibility(VISIBLE);
        }
        if (showExtra) {
            extraLayout.setVisibility(VISIBLE);
        } else {
            extraLayout.setVisibility(GONE);
        }
        if (showArrow) {
            arrowImage.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so value columns stay aligned
            // across rows with and without arrows.
            arrowImage.setVisibility(INVISIBLE);
        }
        // The TypedArray is pooled, so it must not be used after this point; every attribute is
        // read above.
        typedArray.recycle();
        clickableLayout.setOnClickListener(this);
        extraLayout.setOnClickListener(this);
        // Gaining focus does not swap visibility here; editValue does that before it requests
        // focus.
        valueEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On leaving the editor, the typed text is copied back to the label and the stored
                // value and the label shown again, so getValue reports the typed text from then on.
                if (!hasFocus) {
                    value = UserUtils.isEmpty(valueEdit.getText().toString()) ? null : valueEdit.getText().toString();
                    valueView.setText(valueEdit.getText());
                    valueView.setVisibility(VISIBLE);
                    valueEdit.setVisibility(GONE);

                    hideSoftInput(valueEdit);
                } else {
                    // Placeholder text in the label (dc_please_select or dc_not_set) is not copied
                    // into the editor, so the user starts with an empty field.
                    if (valueView.getText() == null
                            || valueView.getText().equals(context.getString(R.string.dc_please_select))
                            || valueView.getText().equals(context.getString(R.string.dc_not_set))) {
                        valueEdit.setText("");
                    } else {
                        valueEdit.setText(valueView.getText());
                    }

                    showSoftInput(valueEdit);
                }
            }
        });
        // Unlike the value editor, this listener swaps the views itself when focus arrives, so
        // focus from any source opens the editor.
        detailEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    detailView.setText(detailEdit.getText());
                    detailView.setVisibility(VISIBLE);
                    detailEdit.setVisibility(GONE);

                    hideSoftInput(detailEdit);
                } else {
                    detailView.setVisibility(GONE);
                    detailEdit.setVisibility(VISIBLE);
                    if (detailView.getText() == null || detailView.getText().equals(context.getString(R.string.dc_not_set))) {
                        detailEdit.setText("");
                    } else {
                        detailEdit.setText(detailView.getText());
                    }
                    showSoftInput(detailEdit);
                }
            }
        });
    }

    /**
     * Focus is requested after the editor is made visible, because a hidden view cannot take
     * focus; the focus listener then fills it and opens the keyboard.
     */
    public void editDetail() {
        if (detailEdit.getVisibility() != VISIBLE) {
            detailView.setVisibility(INVISIBLE);
            detailEdit.setVisibility(VISIBLE);
        }
        detailEdit.requestFocus();
    }

    public void editValue() {
        if (valueEdit.getVisibility() != VISIBLE) {
            valueView.setVisibility(INVISIBLE);
            valueEdit.setVisibility(VISIBLE);
        }
        valueEdit.requestFocus();
        if (valueEdit.getText() != null) {
            // Moves the cursor to the end of the existing text, so typing appends to it.
            valueEdit.setSelection(valueEdit.getText().length());
        }
    }

    private void showSoftInput(View view) {
        // The manager is looked up from the view's own context, so it matches the window that
        // holds the editor.
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        inputMethodManager.showSoftInput(view, 0);
    }

    private void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        // Hiding needs the editor's window token; the flag 0 means no extra hide options.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
