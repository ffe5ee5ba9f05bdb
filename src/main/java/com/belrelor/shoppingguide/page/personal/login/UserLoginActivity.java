/*
 * Signs a user in by name. A submit click reads the trimmed name, rejects an empty one with a
 * toast, and sends it on the user/login route. On success it stores the returned id through
 * LoginStateUtil and closes. A failed request shows a toast and keeps the screen open for another
 * try.
 */
package com.belrelor.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belrelor.shoppingguide.network.HttpApiFactory;
import com.belrelor.shoppingguide.network.RequestParamsHelper;
import com.belrelor.shoppingguide.util.common.LoginStateUtil;
import com.dataoke.shoppingguide.app934451.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录：输入用户名，服务器返回该用户（未知用户名则新建）。
 * A plain stand-in for the sign-in service: a name alone signs in, with no password or account check.
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_user);
        findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a name made only of spaces counts as empty.
                login(((EditText) findViewById(R.id.login_name)).getText().toString().trim());
            }
        });
    }

    private void login(String name) {
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", RequestParamsHelper.encodeParam("user/login"));
        maps.put("name", RequestParamsHelper.encodeParam(name));
        HttpApiFactory.createApi("http://mapi.shop.example/").userLogin(RequestParamsHelper.buildParams(maps, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseLogin>() {
            @Override
            public void call(ResponseLogin response) {
                // Storing the id before finish lets the screen shown next read the signed-in state
                // through LoginStateUtil.
                LoginStateUtil.login(UserLoginActivity.this, response.getData().getId());
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The typed name stays in the box, so the user can tap submit again.
                Toast.makeText(UserLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
