/*
 * A compound view wrapping a single button that requests an SMS verification code and then counts
 * down before allowing another request. A click reads the number from a PhoneNumberProvider and
 * validates it. It then picks one of four DcHttpUtils requests from smsMode and verifyExisting,
 * disables the button and notifies the provider. A successful request starts a 60-second countdown
 * driven by message 101 on countdownHandler, while a failure or error re-enables the button and
 * shows a toast.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.disposables.Disposable;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.BaseActivity;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.listener.PhoneNumberProvider;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;

public class SmsSendView extends LinearLayout{
 
	private Context context;
	private TextView codeButton;
	/**
	 * Seconds left in the running countdown; reset to 60 when a code is sent and when the
	 * countdown ends.
	 */
	private int countdown = 60;
	private PhoneNumberProvider callback;
	/**
	 * 0 shows the send-code label, and any nonzero value shows the next-time label; 2 additionally
	 * selects the mobile-change requests in the click handler.
	 */
	private int smsMode = 0;
	/**
	 * When true, mode 2 posts a mobile-change code and other modes send a code only if the entered
	 * number equals the saved user phone.
	 */
	private boolean verifyExisting = false;
	
	/**
	 * Writes codeButton, so it works only after a constructor has run init.
	 */
	public void setMode(int mode, boolean verify){
		this.smsMode = mode;
		if(smsMode != 0) {
			codeButton.setText(R.string.account_credit_next_time);
		} else {
			codeButton.setText(R.string.account_credit_send_code);
		}
		verifyExisting = verify;
	}
	
	public SmsSendView(Context context) {
		super(context);
		init(context, null);
	}

	public SmsSendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SmsSendView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	public void setSmsSendCallback(PhoneNumberProvider callback){
		this.callback = callback;
	}
	
	/**
	 * Each 101 message decrements the counter and reposts itself one second later. After
	 * onCodeSent shows 60, the label reads 59 at 1s and 1 at 59s. At 60s the counter reaches 0, so
	 * the button is re-enabled, its idle label restored and the counter reset.
	 */
	private Handler countdownHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 101){
				countdown -= 1;
				if (countdown > 0) {
					codeButton.setText(context.getString(R.string.account_countdown, countdown));
					Message counter = Message.obtain();
					counter.what = 101;
					countdownHandler.sendMessageDelayed(counter, 1000);
				} else {
					codeButton.setEnabled(true);
					if(smsMode != 0) {
						codeButton.setText(R.string.account_credit_next_time);
					} else {
						codeButton.setText(R.string.account_credit_send_code);
					}
					countdown = 60;
				}
			}
		}
	};

	private void onCodeSent(String line){
		// Clearing pending 101 messages first stops a second success from starting a parallel
		// chain that would tick twice per second.
		countdownHandler.removeMessages(101);
		this.countdown = 60;
		codeButton.setText(context.getString(R.string.account_countdown, 60));
		Message counter = Message.obtain();
		counter.what = 101;
		countdownHandler.sendMessageDelayed(counter, 1000);
	}
	
	/**
	 * Reached only when the number is empty: stops any countdown, restores the idle label, then
	 * shows the empty-number dialog.
	 */
	private void resetSendButton(){
		countdownHandler.removeMessages(101);
		codeButton.setEnabled(true);
		if(smsMode != 0) {
			codeButton.setText(R.string.account_credit_next_time);
		} else {
			codeButton.setText(R.string.account_credit_send_code);
		}
		DialogUtils.showPhoneEmpty(context);
	}
	
	/**
	 * Shared failure path for every request: the toast joins a mode-specific prefix and the server
	 * code/info or exception message with a semicolon.
	 */
	private void showSendError(String message){
		countdownHandler.removeMessages(101);
		codeButton.setEnabled(true);
		if(smsMode != 0) {
			codeButton.setText(R.string.account_credit_next_time);
			Toast.makeText(context, context.getString(R.string.account_countdown_end) + ";" + message, Toast.LENGTH_LONG).show();
		} else {
			codeButton.setText(R.string.account_credit_send_code);
			Toast.makeText(context, context.getString(R.string.account_send_countdown_end) + ";" + message, Toast.LENGTH_LONG).show();
		}
	}
	
	void init(Context context, AttributeSet attrs) {
		this.context = context;
		inflate(context, R.layout.layout_sms_button, this);
		codeButton = (TextView)findViewById(R.id.codeButton);
		codeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a provider there is no number to read, so clicks do nothing.
				if(callback == null)
					return; 
				String phoneNum = callback.getPhoneNumber();
				if (UserUtils.isEmpty(phoneNum)) {
					resetSendButton();
				} else if (!UserUtils.isPhoneValid(phoneNum)) {

					LogUtil.d("ZY", "phoneNum error");
					DialogUtils.showPhoneInvalid(context);
				} else {
					if(verifyExisting){
						if(smsMode == 2){
							LogUtil.d("ZY", "user postModifyMobileCode ");
							// Disabling before the request blocks repeat taps until the countdown
							// ends or showSendError re-enables the button.
							codeButton.setEnabled(false);
							if(callback != null)
								callback.onCodeRequested();
							// The last argument is the hosting BaseActivity, or null when the
							// view's context is not one.
							DcHttpUtils.postModifyMobileCode(phoneNum ,new DcResponseCallback<String>() {
								@Override
								public void onSuccess(String result) {
									onCodeSent(result);
								}
								
								@Override
								public void onSubscribe(Disposable d) {
									
								}
								
								@Override
								public void onFail(int code, String info) {
									showSendError(code + ":" + info);
								}
								
								@Override
								public void onError(Throwable e) {
									showSendError(e.getMessage());
								}
								
								@Override
								public void onComplete() {
								}
							},(context instanceof BaseActivity)? (BaseActivity)context : null);
						} else {
							//用户自己验证，校验手机号是否匹配
							String user_phone = UserUtils.getPhone(context);
							LogUtil.d("ZY", "user postUserSmsCode " + user_phone + ";" + phoneNum);
							// postUserSmsCode takes no number, so this check ties the request to
							// the stored account phone; a mismatch returns before disabling the
							// button, letting the user correct it and retry.
							if(!phoneNum.equals(user_phone)) {
								Toast.makeText(context, R.string.account_smartsms_not_match , Toast.LENGTH_LONG).show();
								return;
							}
							codeButton.setEnabled(false);
							if(callback != null)
								callback.onCodeRequested();
							DcHttpUtils.postUserSmsCode(new DcResponseCallback<String>() {
								@Override
								public void onSuccess(String result) {
									onCodeSent(result);
								}
								
								@Override
								public void onSubscribe(Disposable d) {
									
								}
								
								@Override
								public void onFail(int code, String info) {
									showSendError(code + ":" + info);
								}
								
								@Override
								public void onError(Throwable e) {
									showSendError(e.getMessage());
								}
								
								@Override
								public void onComplete() {
								}
							},(context instanceof BaseActivity)? (BaseActivity)context : null);
						}
					} else {
						// Without verifyExisting, mode 2 requests a code for the entered number
						// via modifyPwdGetMobileCode, and every other mode uses getMobileCode.
						if(smsMode == 2){
							codeButton.setEnabled(false);
							if(callback != null)
								callback.onCodeRequested();
							DcHttpUtils.modifyPwdGetMobileCode(phoneNum ,new DcResponseCallback<String>() {
								@Override
								public void onSuccess(String result) {
									onCodeSent(result);
								}
								
								@Override
								public void onSubscribe(Disposable d) {
									
								}
								
								@Override
								public void onFail(int code, String info) {
									showSendError(code + ":" + info);
								}
								
								@Override
								public void onError(Throwable e) {
									showSendError(e.getMessage());
								}
								
								@Override
								public void onComplete() {
								}
							},(context instanceof BaseActivity)? (BaseActivity)context : null);
						} else {
							LogUtil.d("ZY", "tencent getMobileCode ");
							codeButton.setEnabled(false);
							if(callback != null)
								callback.onCodeRequested();
							DcHttpUtils.getMobileCode(phoneNum ,new DcResponseCallback<String>() {
								@Override
								public void onSuccess(String result) {
									onCodeSent(result);
								}
								
								@Override
								public void onSubscribe(Disposable d) {
									
								}
								
								@Override
								public void onFail(int code, String info) {
									showSendError(code + ":" + info);
								}
								
								@Override
								public void onError(Throwable e) {
									showSendError(e.getMessage());
								}
								
								@Override
								public void onComplete() {
								}
							},(context instanceof BaseActivity)? (BaseActivity)context : null);
						}
					}
				}
			}
		});

	}
}
