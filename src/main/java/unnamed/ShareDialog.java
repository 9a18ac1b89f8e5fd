/*
 * Presents a bottom sheet that sends either a link or a local image to WeChat (timeline or chat),
 * QQ or Weibo. onCreateDialog inflates the bound layout and creates the WeChat and QQ API objects
 * that the share methods use directly, so content is set with newInstance and the chained setters,
 * and sharing works only once the dialog exists. A tap reaches shareWithPermission, which requests
 * storage write permission and, if granted, routes a numeric code to one share method. Each share
 * method branches on shareType, checks the image file in image mode and hands the request to the
 * SDK; QQ and Weibo results are only logged through this class's listener methods.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sellevan.fitness.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

/**
 * Bottom sheet that shares either a link or a local image to WeChat, QQ or Weibo; set the type and
 * content through the chained setters before a share button calls shareWithPermission.
 */
public class ShareDialog extends BaseDialogFragment implements WbShareCallback, IUiListener {

    public LayoutBindingBase binding;
    public Dialog dialog;
    /**
     * Only 0 selects the link branch; each share method treats any other value, not just 1, as an
     * image share.
     */
    public int shareType;
    /**
     * Empty titles and summaries are replaced with defaults in place, so the filled values persist
     * into later shares from the same dialog.
     */
    public String shareUrl, shareSummary, shareTitle, imagePath;
    /**
     * Both stay null until onCreateDialog calls initWxApi and initQqApi; shareToWeChat and
     * shareToQq use them without a check.
     */
    public IWXAPI wxApi;
    public Tencent qqApi;

    /**
     * Takes no arguments and sets no bundle; all content arrives through the setters below.
     */
    public static ShareDialog newInstance() {
        ShareDialog fragment = new ShareDialog();
        return fragment;
    }

    /**
     * 链接 0
     * 图片 1
     */
    public ShareDialog setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public ShareDialog setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public ShareDialog setShareContent(String targetUrl, String shareTitle, String shareSummary) {
        this.shareUrl = targetUrl;
        this.shareTitle = shareTitle;
        this.shareSummary = shareSummary;
        return this;
    }

    /**
     * 微信分享
     *
     * @param inScene true 朋友圈  false 好友
     */
    public void shareToWeChat(boolean inScene) {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showLong(R.string.weixin_not_installed);
            return;
        }
        WXMediaMessage msg;
        // Created on every call but only filled and sent in the image branch.
        WXImageObject imgObj = new WXImageObject();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if (shareType == 0) {
            WXWebpageObject localWebpage = new WXWebpageObject();
            //设置分享地址
            localWebpage.webpageUrl = StringUtils.isEmpty(shareUrl) ? "http://www.download.example/appdownload/" : shareUrl;
            msg = new WXMediaMessage(localWebpage);
            //分享标题为空,加上APP名称
            shareTitle = StringUtils.isEmpty(shareTitle) ? getString(R.string.app_name) : shareTitle;
            //分享摘要
            shareSummary = StringUtils.isEmpty(shareSummary) ? getString(R.string.share_text) : shareSummary;
            msg.title = shareTitle;
            msg.description = shareSummary;

            // The link thumbnail is always the launcher icon; getActivity() must be non-null, so
            // the fragment must still be attached.
            Bitmap thumb = BitmapFactory.decodeResource(getActivity().getResources(),
                    R.drawable.ic_launcher);
            msg.setThumbImage(thumb);

            req.transaction = ShareUtils.buildTransaction("url");
            req.message = msg;
            // true posts to the timeline and false to a chat, the same choice as in the image
            // branch.
            req.scene = inScene ? SendMessageToWX.Req.WXSceneTimeline
                    : SendMessageToWX.Req.WXSceneSession;
        } else {
            // Image mode needs a non-empty path to an existing file; either failure shows the same
            // toast and sends nothing.
            if (StringUtils.isEmpty(imagePath)) {
                ToastUtils.showLong(R.string.image_url_is_null);
                return;
            }
            File file = new File(imagePath);
            if (!file.exists()) {
                ToastUtils.showLong(R.string.image_url_is_null);
                return;
            }
            imgObj.setImagePath(imagePath);
            msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            //微信分享图片缩略图设置
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            // Forces the thumbnail to 120x150 whatever the aspect ratio, with filtering on, then
            // recycles the full-size bitmap, since only the thumbnail bytes and the file path are
            // sent.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 150, true);
            bmp.recycle();
            msg.thumbData = ShareUtils.bitmapToByteArray(thumbBmp, true);
            req.transaction = ShareUtils.buildTransaction("img");
            req.message = msg;
            req.scene = inScene ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        }
        // The send result is not checked, and no WeChat response is handled in this class.
        wxApi.sendReq(req);
    }

    /**
     * Qq好友分享
     */
    public void shareToQq() {
        // The install check needs the activity, so the fragment must be attached.
        if (!qqApi.isQQInstalled(getActivity())) {
            ToastUtils.showLong(R.string.qq_not_installed);
            return;
        }
        Bundle bundle = new Bundle();
        if (shareType == 0) {
            shareTitle = StringUtils.isEmpty(shareTitle) ? getString(R.string.app_name) : shareTitle;
            shareSummary = StringUtils.isEmpty(shareSummary) ? getString(R.string.share_text) : shareSummary;

            // The link branch sends req_type 1 with title, summary and target address; the image
            // branch sends 5 with only the local path.
            bundle.putInt("req_type", 1);
            bundle.putString("title", shareTitle);
            bundle.putString("summary", shareSummary);
            bundle.putString("targetUrl", StringUtils.isEmpty(shareUrl) ? "http://www.download.example/appdownload/"
                    : shareUrl);
            bundle.putString("imageLocalUrl", "http://oss.cdn.example/img/file1653117570941.png");
        } else {
            if (StringUtils.isEmpty(imagePath)) {
                ToastUtils.showLong(R.string.image_url_is_null);
                return;
            }
            File file = new File(imagePath);
            if (!file.exists()) {
                ToastUtils.showLong(R.string.image_url_is_null);
                return;
            }
            bundle.putInt("req_type", 5);
            bundle.putString("imageLocalUrl", imagePath);
        }
        bundle.putString("appName", getString(R.string.app_name));

        // This dialog is the listener, so the outcome arrives in onComplete, onError, onCancel or
        // onWarning.
        qqApi.shareToQQ(getActivity(), bundle, this);
    }

    public void shareToQzone() {
    }

    /**
     * 微博分享: a link goes as its title, summary and address, an image by its path.
     */
    public void shareToWeibo() {
        // Only image mode is validated; a link share always proceeds, with defaults for missing
        // text.
        if (shareType != 0 && (StringUtils.isEmpty(imagePath) || !new File(imagePath).exists())) {
            ToastUtils.showLong(R.string.image_url_is_null);
            return;
        }
        // Defaults apply here in both modes because the text below is sent either way.
        shareTitle = StringUtils.isEmpty(shareTitle) ? getString(R.string.app_name) : shareTitle;
        shareSummary = StringUtils.isEmpty(shareSummary) ? getString(R.string.share_text) : shareSummary;
        String url = StringUtils.isEmpty(shareUrl) ? "http://www.download.example/appdownload/" : shareUrl;
        // The message is title, summary and address joined by single spaces; with all three empty
        // it becomes app name, share text and the download page. Link mode passes null as the
        // image path, and this class receives the outcome.
        new WbShareHandler(getActivity()).shareMessage(shareTitle + " " + shareSummary + " " + url,
                shareType == 0 ? null : imagePath, this);
    }

    /**
     * The three Weibo callbacks only log under the "ShareDialog" tag.
     */
    @Override
    public void onWbShareSuccess() {
        LogUtils2.log("ShareDialog", "onWbShareSuccess");
    }

    @Override
    public void onWbShareCancel() {
        LogUtils2.log("ShareDialog", "onWbShareCancel");
    }

    @Override
    public void onWbShareFail() {
        LogUtils2.log("ShareDialog", "onWbShareFail");
    }

    /**
     * The QQ listener callbacks also only log; onError includes the SDK's error message.
     */
    @Override
    public void onCancel() {
        LogUtils2.log("ShareDialog", "QQ  onCancel");
    }

    @Override
    public void onComplete(Object o) {
        LogUtils2.log("ShareDialog", "QQ  onComplete");
    }

    @Override
    public void onError(UiError qqUiError) {
        LogUtils2.log("ShareDialog", "QQ  onError: " + qqUiError.errorMessage);
    }

    @Override
    public void onWarning(int i) {
        LogUtils2.log("ShareDialog", "QQ  onWarning");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent; the activity is the lifecycle owner, and setShareDialog hands
        // this fragment to the layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_share, null, false);
        binding.setLifecycleOwner(getActivity());
        binding.setShareDialog(this);

        // A plain Dialog with a custom style: no title bar, a tap outside cancels it, and it uses
        // its own window animation.
        dialog = new Dialog(getActivity(), R.style.FragmentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        // 设置动画效果
        dialog.getWindow().setWindowAnimations(R.style.bottom_int_out_dialog);

        ////////////////////////////////第三方分享///////////////////////////////////////////
        initWxApi();
        // Both SDK objects are created together with the dialog, so shares need onCreateDialog to
        // have run first.
        initQqApi();

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses DialogHelper's normal and loading dialogs, then unbinds; binding is set only
        // in onCreateDialog.
        DialogHelper.dismissNormal();
        DialogHelper.dismissLoading();
        binding.unbind();
        System.gc();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart, when getDialog() and its window exist; the sheet sits at the
        // bottom at full width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f; // 设置本身透明度
        // dimAmount only takes effect with FLAG_DIM_BEHIND, which is added below.
        lp.dimAmount = 0.5f; // 设置黑暗度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // 设置背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void dismissDialog() {
        // Null when onCreateDialog has not run; isShowing skips a dialog that is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void initQqApi() {
        qqApi = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
    }


    public final void initWxApi() {
        // The true flag asks the SDK to check the app signature; registerApp uses the same id.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WEIXIN_APP_ID", true);
        wxApi.registerApp("YOUR_WEIXIN_APP_ID");
    }

    public void shareWithPermission(final int type) {
        // Rapid repeat taps are dropped before any permission request.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Storage write permission is requested for every code, link shares included; the result
        // arrives asynchronously in subscribe.
        new PermissionRequester(getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(isGranted -> {
                    if (isGranted) {
                        // Codes: 0 is the WeChat timeline, 1 a WeChat chat, 2 QQ, 3 shareToQzone
                        // and 4 Weibo; any other code does nothing.
                        if (type == 0) {
                            shareToWeChat(true);
                        } else if (1 == type) {
                            shareToWeChat(false);
                        } else if (2 == type) {
                            shareToQq();
                        } else if (3 == type) {
                            shareToQzone();
                        } else if (4 == type) {
                            shareToWeibo();
                        }
                    } else {
                        // On denial a rationale dialog is shown and no share runs.
                        DialogHelper.showDialog(getActivity(),
                                getActivity().getString(R.string.rational_reading_storage_permission), null);
                    }
                });
    }
}
