/*
 * Receives the Getui push SDK callbacks. The client id is saved under USER_GETUI_CID, and each
 * pass-through payload is parsed from JSON into a message record that NotificationHelper shows as
 * a local notification. The other callbacks shown here only write a log line. A payload that
 * cannot be turned into a record produces a toast in place of a notification.
 */
package com.sellevan.fitness.service;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.GeTuiMsgBean;
import com.sellevan.fitness.bean.MsgDataBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

import unnamed.NotificationHelper;
import unnamed.LogUtils2;
import unnamed.SpUtils;

/**
 * 继承 GTIntentService 接收来自个推的消息
 * <p>
 * onReceiveMessageData 处理透传消息
 * onReceiveClientId 接收 cid
 * onReceiveOnlineState cid 离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 */
public class GetuiIntentService extends GTIntentService {


    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtils2.log("onNotificationMessageArrived", "taskId:" + msg.getTaskId() + " messageId:" + msg.getMessageId() + " title:" + msg.getTitle() + " content:" + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogUtils2.log("onNotificationMessageClicked", "taskId:" + msg.getTaskId() + " messageId:" + msg.getMessageId() + " title:" + msg.getTitle() + " content:" + msg.getContent());
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Each new cid overwrites the stored one, so the key always holds the latest id this
        // callback received.
        SpUtils.put("USER_GETUI_CID", clientid);
        LogUtils2.log(TAG, "onReceiveClientId -> " + "clientid = " + clientid);

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils2.log("onReceiveCommandResult", String.valueOf(cmdMessage.getAction()));
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        LogUtils2.log("onReceiveMessageData", "taskId:" + msg.getTaskId() + " messageId:" + msg.getMessageId() + " payLoadId:" + msg.getPayloadId() + " payLoad:" + Arrays.toString(msg.getPayload()));
        byte[] payload = msg.getPayload();
        // A null payload is only logged; no notification or toast follows.
        if (payload == null) {
            LogUtils2.log(TAG, "receiver payload = null");
        } else {
            // No charset is given, so the bytes are decoded with the platform default charset.
            String data = new String(payload);
            LogUtils2.log(TAG, "receiver payload = " + data);
            try {
                // If parsing throws, or returns null so that a getter below throws, control jumps
                // to the catch. That path logs the message and shows the data-format toast.
                GeTuiMsgBean geTuiMsgBean = GsonUtil.fromJson(data, GeTuiMsgBean.class);
                MsgDataBean.RecordsDTO recordsDTO = new MsgDataBean.RecordsDTO();
                // The logo URL becomes the single cover resource of the record.
                List<CoverInfo> coverInfo = new ArrayList<>();
                CoverInfo info = new CoverInfo();
                info.setUrl(geTuiMsgBean.getLogo());
                coverInfo.add(info);
                recordsDTO.setResources(coverInfo);
                // The message id is narrowed to int by a cast, so a value outside the int range
                // does not come through unchanged.
                recordsDTO.setId((int) geTuiMsgBean.getMessageId());
                recordsDTO.setTitle(geTuiMsgBean.getTitle());
                recordsDTO.setContent(geTuiMsgBean.getBody());
                recordsDTO.setUrl(geTuiMsgBean.getUrl());
                // The payload's clickType is passed on as the record's pushType.
                recordsDTO.setPushType(geTuiMsgBean.getClickType());
                NotificationHelper.showNotification(context, recordsDTO, false);
            } catch (Exception e) {
                LogUtils2.log("onReceiveMessageData", e.getMessage());
                // The toast is shown on every failure in the block above.
                ToastUtils.showLong(R.string.data_format_error);
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils2.log("onReceiveOnlineState", String.valueOf(online));
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils2.log("onReceiveServicePid", String.valueOf(pid));
    }
}
