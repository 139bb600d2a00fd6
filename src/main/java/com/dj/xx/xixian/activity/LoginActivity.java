/*
 * Checks the entered name and password and posts them; on success it turns the result into the
 * User that App keeps. MainActivity starts this screen when App holds no user. A failure leaves
 * the screen open and shows the server's message.
 */
package com.dj.xx.xixian.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dj.xx.R;
import com.dj.xx.greendaoTest.User;
import com.dj.xx.xixian.App;
import com.dj.xx.xixian.model.ApiMsg;
import com.dj.xx.xixian.util.HttpUtil;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Logs the user in with user name and password; on success the user is kept in App and the screen
 * closes with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_user_name)
    EditText userName;
    @Bind(R.id.et_password)
    EditText password;

    private LoginApi loginApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginApi = new LoginApi(this);
    }

    @OnClick(R.id.btn_login)
    public void onLoginClicked() {
        String name = userName.getText().toString().trim();
        // Only the name is trimmed; spaces in the password are sent as typed, and a password of
        // only spaces passes the empty check.
        String pwd = password.getText().toString();
        if (name.isEmpty() || pwd.isEmpty()) {
            App.me().toast("请输入用户名和密码");
            return;
        }
        loginApi.login(name, pwd);
    }

    private class LoginApi extends HttpUtil {
        private LoginApi(Context context) {
            super(context);
        }

        public void login(String name, String pwd) {
            send(HttpRequest.HttpMethod.POST, "phoneUserController.do?login", "userName", name, "password", pwd);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            // Success is judged by isSuccess here, not by comparing the state with "0" as the
            // other screens do.
            if (apiMsg.isSuccess()) {
                // fastjson fills User from the result string by property name.
                App.me().setLoginUser(JSON.parseObject(apiMsg.getResult(), User.class));
                setResult(RESULT_OK);
                finish();
            } else {
                App.me().toast(apiMsg.getMessage());
            }
        }
    }
}
