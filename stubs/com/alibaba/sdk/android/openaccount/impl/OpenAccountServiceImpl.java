// Stand-in for the account SDK's services; sign-in is not rebuilt. oauth puts a two-field sign-in
// form on the calling activity and accepts only the user and password that a tester or a test
// has written into the app's preferences "openaccount" (keys "user" and "password"; none is built
// in). On a match it stores the session in those preferences, then answers onSuccess; otherwise
// it answers onFailure. logout clears the session.
package com.alibaba.sdk.android.openaccount.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.openaccount.OauthService;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.callback.LogoutCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.model.RefreshToken;
import com.alibaba.sdk.android.openaccount.model.User;
import com.alibaba.sdk.android.openaccount.session.SessionManagerService;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Sign-in, the session and its manager share one preferences file, reached through the application
 * context that setContext keeps. Until oauth, logout or asyncInit has set it, getSession gives
 * null. Each getSession parses the stored Gson JSON afresh.
 */
public class OpenAccountServiceImpl implements OauthService, OpenAccountService, SessionManagerService {

    public static final String PREFERENCES = "openaccount";
    public static final String KEY_USER = "user";
    public static final String KEY_PASSWORD = "password";
    public static final int WRONG_USER_OR_PASSWORD = 10010;
    private static final String KEY_SESSION = "session";

    private Context context;

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void oauth(Activity activity, final int platform, final LoginCallback callback) {
        setContext(activity);
        final EditText user = new EditText(activity);
        user.setId(android.R.id.text1);
        user.setHint("User");
        final EditText password = new EditText(activity);
        password.setId(android.R.id.text2);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button signIn = new Button(activity);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = user.getText().toString();
                // With no user stored, the lookup gives null and equals is false, so every attempt
                // fails.
                if (name.equals(preferences().getString(KEY_USER, null))
                        && password.getText().toString().equals(preferences().getString(KEY_PASSWORD, null))) {
                    callback.onSuccess(store(name, platform));
                } else {
                    callback.onFailure(WRONG_USER_OR_PASSWORD, "wrong user or password");
                }
            }
        });
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setBackgroundColor(Color.WHITE);
        form.addView(user);
        form.addView(password);
        form.addView(signIn);
        activity.setContentView(form);
    }

    private OpenAccountSession store(String name, int platform) {
        User user = new User();
        user.nick = name;
        // A name-based UUID without its dashes, so one name always gets the same 32 hex
        // characters; the session id is random for each sign-in.
        user.openId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        OpenAccountSession session = new OpenAccountSession(name, UUID.randomUUID().toString(), user,
                System.currentTimeMillis(), platform);
        preferences().edit().putString(KEY_SESSION, new Gson().toJson(session)).commit();
        return session;
    }

    @Override
    public OpenAccountSession getSession() {
        String json = context == null ? null : preferences().getString(KEY_SESSION, null);
        return json == null ? null : new Gson().fromJson(json, OpenAccountSession.class);
    }

    @Override
    public void logout(Context context, LogoutCallback callback) {
        setContext(context);
        preferences().edit().remove(KEY_SESSION).commit();
        callback.onSuccess();
    }

    @Override
    public String getSessionId() {
        OpenAccountSession session = getSession();
        return session == null ? null : session.getSessionId();
    }

    /**
     * Sessions here are not refreshed.
     */
    @Override
    public RefreshToken getRefreshToken() {
        return null;
    }

    /**
     * Sessions here don't expire.
     */
    @Override
    public long getSessionExpiredIn() {
        return 0;
    }
}
