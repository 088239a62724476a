/*
 * Email registration screen that collects an email, a check code and a password, and sends them as
 * one request. A check-code id (ccId) is kept across activity recreation. It is used both in the
 * check-code image address and in the request, so the image and the submission refer to the same
 * session. The send button runs SendEmailTask off the UI thread. The task RSA-encrypts the
 * password and calls the emailRegisterRequest RPC. On success it stores emailUrl, notifies the
 * registered callback on the UI thread and offers a dialog to go check the email. On failure it
 * shows a toast and loads a fresh check-code image. Extra links hand off to login or SMS
 * registration through the UI service.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.annotation.ExtensionPoint;
import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.alibaba.sdk.android.openaccount.ui.callback.EmailRegisterCallback;
import com.alibaba.sdk.android.openaccount.ui.impl.OpenAccountUIServiceImpl;
import com.alibaba.sdk.android.openaccount.ui.model.SendEmailResult;
import com.alibaba.sdk.android.openaccount.ui.task.TaskWithToastMessage;
import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;
import com.alibaba.sdk.android.openaccount.ui.widget.CheckCodeInputBox;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.alibaba.sdk.android.openaccount.ui.widget.NetworkCheckOnClickListener;
import com.alibaba.sdk.android.openaccount.ui.widget.NextStepButtonWatcher;
import com.alibaba.sdk.android.openaccount.ui.widget.PasswordInputBox;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.alibaba.sdk.android.openaccount.util.RpcUtils;
import com.alibaba.sdk.android.openaccount.util.safe.RSAKey;
import com.alibaba.sdk.android.openaccount.util.safe.Rsa;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The protected methods below (layout name, navigation handlers, callback lookup, dialog) are the
 * points a subclass can override to change this screen.
 */
@ExtensionPoint
public class EmailRegisterActivity extends NextStepActivityTemplate {

	private InputBoxWithClear mailInputBox;
	private CheckCodeInputBox checkCodeInputBox;
	private PasswordInputBox passwordInputBox;
	/**
	 * Check-code session id; the same value goes into the image address (ccUrl) and into the
	 * request's checkCodeId parameter.
	 */
	private String ccId;
	/**
	 * Kept so a failed request can reload the image for the same ccId.
	 */
	private String ccUrl;
	/**
	 * Set only by a successful send; the confirmation dialog reads it to decide which intent to
	 * start.
	 */
	private String emailUrl;
	private Button sendEmailButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Restoring the saved id keeps the check-code image already on screen valid after
		// rotation; only a first launch gets a new random UUID.
		if(savedInstanceState != null) {
			ccId = savedInstanceState.getString("ccId");
		}
		
		if(ccId == null) {
			ccId = UUID.randomUUID().toString();
		}
		
		mailInputBox = (InputBoxWithClear) findViewById("mail_input_box");
		sendEmailButton = (Button) findViewById("next");
		checkCodeInputBox = (CheckCodeInputBox) findViewById("check_code_input_box");
		passwordInputBox = (PasswordInputBox) findViewById("password_input_box");
		
		// Built from ccId, so it must come after ccId is settled above.
		ccUrl = "http://pin.aliyun.com/get_img?identity=www.taobao.com&sessionid=" + ccId;
		checkCodeInputBox.refreshCheckCode(ccUrl);
		
		NextStepButtonWatcher nextStepButtonWatcher = getNextStepButtonWatcher();
		// The watcher is given all three fields and is attached to each one, so every edit
		// re-evaluates whether the next-step button can be used.
		getNextStepButtonWatcher().addEditTexts(mailInputBox.getEditText(), passwordInputBox.getEditText(), checkCodeInputBox.getEditText());
		
		mailInputBox.addTextChangedListener(nextStepButtonWatcher);
		checkCodeInputBox.getInputBoxWithClear().addTextChangedListener(nextStepButtonWatcher);
		passwordInputBox.getInputBoxWithClear().addTextChangedListener(nextStepButtonWatcher);
		
		// Each click builds a fresh SendEmailTask instead of reusing one.
		sendEmailButton.setOnClickListener(new NetworkCheckOnClickListener() {
			@Override
			public void afterCheck(View view) {
				SendEmailTask task = new SendEmailTask(EmailRegisterActivity.this);
				task.execute();
			}
		});
		
		// Both links are optional in the layout; the null checks let a layout leave either one
		// out.
		TextView gologinbtn = (TextView)findViewById(ResourceUtils.getRId(this, "goLogin"));
		if(gologinbtn != null) {
    		gologinbtn.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				
    				onGoLogin(arg0);
    			}
    		});
    	}
		
    	TextView gosmsbtn = (TextView)findViewById(ResourceUtils.getRId(this, "goSmsRegister"));
    	if(gosmsbtn != null) {
    		gosmsbtn.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    			    onGoSmsRegister(arg0);
    			}
    		});
    	}
        useCustomAttrs(this, attrs); 
	}
	
	protected String getLayoutName() {
	    return "ali_sdk_openaccount_mail_register";
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves ccId so that onCreate can restore it, as described above.
		outState.putString("ccId", ccId);
	}
	
    protected void onGoLogin(View v) {
        OpenAccountUIService uiService = OpenAccountSDK.getService(OpenAccountUIService.class);
        if(uiService != null) {
        	Map<String, Object> bundle = null;
        	// Pre-fills the login screen's loginId with the typed email; if the text is null, no
        	// bundle is passed.
        	if(mailInputBox.getEditText().getText() != null) {
        		bundle = Collections.singletonMap("loginId", (Object)mailInputBox.getEditText().getText().toString());
	        }
            uiService.showLogin(this, com.alibaba.sdk.android.openaccount.ui.ui.LoginActivity.class, bundle, getEmailRegisterCallback());
        }
    }
    
    protected void onGoSmsRegister(View v) {
    	OpenAccountUIService uiService = OpenAccountSDK.getService(OpenAccountUIService.class);
    	if(uiService != null) {
    		uiService.showRegister(this, getEmailRegisterCallback());
    	}
    }
    
    /**
     * Reads a static field on the service implementation; it may be null, so every caller checks
     * it before use.
     */
    protected EmailRegisterCallback getEmailRegisterCallback() {
    	return OpenAccountUIServiceImpl._emailRegisterCallback;
    }
	
	class SendEmailTask extends TaskWithToastMessage<SendEmailResult> {
		
		public SendEmailTask(Activity activity) {
			super(activity);
		}
		
		/**
		 * optString yields an empty string when emailUrl is absent, and the dialog treats that as
		 * having no URL.
		 */
		protected SendEmailResult parseData(JSONObject data) {
			SendEmailResult sendEmailResult = new SendEmailResult();
			sendEmailResult.emailUrl = data.optString("emailUrl");
			return sendEmailResult;
		}

		@Override
		protected void doSuccessAfterToast(Result<SendEmailResult> result) {
			// A success without data leaves emailUrl at its earlier value; the dialog is shown
			// either way.
			SendEmailResult emiailResult = result.data;
			if(emiailResult != null) {
				emailUrl = emiailResult.emailUrl;
			}
			
			final EmailRegisterCallback emailRegisterCallback = getEmailRegisterCallback();
			if (emailRegisterCallback != null) {
			    // 在UI线程中通知回调
			    executorService.postUITask(new Runnable() {
                    
                    @Override
                    public void run() {
                        Editable editable = mailInputBox.getEditText().getText();
    			        emailRegisterCallback.onEmailSent(editable == null ? null : editable.toString());
                    }
                });
				
			}
			showGoCheckEmailDialog();
		}
		
		@Override
		protected void doFailAfterToast(Result<SendEmailResult> result) {
			// A server message is shown with its code; an empty or missing result falls back to
			// the generic system-error toast.
			if(result != null && !TextUtils.isEmpty(result.message)) {
				ToastUtils.toast(EmailRegisterActivity.this, result.message, result.code); 
			} else {
				ToastUtils.toastSystemError(EmailRegisterActivity.this);
			}
			// The typed code is cleared and the image is reloaded with the same ccId, so the next
			// attempt needs a newly entered code.
			if(ccUrl != null) {
				checkCodeInputBox.refreshCheckCode(ccUrl);
				checkCodeInputBox.getEditText().setText("");
			}
		}
		
		@Override
		protected Result<SendEmailResult> asyncExecute(Void... arg0) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("checkCodeId", ccId);
			params.put("checkCode", checkCodeInputBox.getInputBoxWithClear().getEditTextContent());
			params.put("email", mailInputBox.getEditText().getText());
			
	        try {
	            String rsaPubKey = RSAKey.getRsaPubkey();
	            if (TextUtils.isEmpty(rsaPubKey)) {
	                return null;
	            }
	            
	            String pwd = Rsa.encrypt(passwordInputBox.getInputBoxWithClear().getEditTextContent(), rsaPubKey);
	            params.put("password", pwd);
	        }
	        catch (Exception e) {
	            
	            return null;
	        }
			// The RPC response JSON is turned into a Result by parseJsonResult, which uses
			// parseData above for the data part.
			JSONObject data = RpcUtils.invokeWithRiskControlInfo("emailRegisterRequest", params, "emailregister");
			return parseJsonResult(data);
		}
		
	}
	
	protected void showGoCheckEmailDialog() {
		// Both buttons dismiss the dialog, and only the positive button starts an activity; the
		// dialog is cancelable, so back or an outside tap closes it without starting anything.
		AlertDialog.Builder builder = new AlertDialog.Builder(EmailRegisterActivity.this);  
		DialogInterface.OnClickListener diaListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				switch (whichButton) {
				case DialogInterface.BUTTON_POSITIVE:
					dialog.dismiss();
					
					// With an email URL, the in-app web activity opens it through the "url" extra.
					// Otherwise a plain ACTION_VIEW intent with no data is started only if an activity can handle it.
					Intent intent = null;
					if(!TextUtils.isEmpty(emailUrl)) {
						intent = new Intent(EmailRegisterActivity.this, EmailConfirmationWebActivity.class);
						intent.putExtra("url", emailUrl);
					} else {
						intent = new Intent(Intent.ACTION_VIEW);
					}
					if(intent.resolveActivity(EmailRegisterActivity.this.getPackageManager()) != null) {
						startActivity(intent);
					}
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					dialog.dismiss();
					break;
 				}
			}
		};
		// All three texts are looked up by resource name at runtime, so they can be changed in the
		// app's resources.
		builder.setMessage(ResourceUtils.getString(this, "ali_sdk_openaccount_dynamic_text_go_email_register_check"));   
		builder.setPositiveButton(ResourceUtils.getString(this, "ali_sdk_openaccount_dynamic_text_go_email_register_check_yes"), diaListener);
		builder.setNegativeButton(ResourceUtils.getString(this, "ali_sdk_openaccount_dynamic_text_go_email_register_check_no"), diaListener);
		builder.setCancelable(true);  
		builder.show();
	}
}
