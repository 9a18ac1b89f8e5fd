/*
 * Shows one message: initView takes the serializable record stored under "MSG_DATA_KEY" in the
 * launching intent and puts it into messageData, which the layout can reach because the activity
 * is set as a binding variable. Without that extra, an error toast is shown and messageData stays
 * empty.
 */
package com.sellevan.fitness.ui.my;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.MsgDataBean;
import com.sellevan.fitness.viewmodel.MyViewModel;

import unnamed.ActivityMessageDetailBinding;

public class MessageDetailActivity extends BaseActivity<ActivityMessageDetailBinding, MyViewModel> {
    public MutableLiveData<MsgDataBean.RecordsDTO> messageData = new MutableLiveData<>();

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);

        if (null == getIntent().getSerializableExtra("MSG_DATA_KEY")) {
            ToastUtils.showLong(R.string.tip_data_error);
        } else {
            messageData.setValue((MsgDataBean.RecordsDTO)getIntent()
                .getSerializableExtra("MSG_DATA_KEY"));
        }
    }
}
