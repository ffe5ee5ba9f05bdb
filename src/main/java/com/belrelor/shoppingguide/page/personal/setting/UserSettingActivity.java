/*
 * Settings screen whose logout button clears the login state through LoginStateUtil and then
 * closes itself.
 */
package com.belrelor.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belrelor.shoppingguide.util.common.LoginStateUtil;
import com.dataoke.shoppingguide.app934451.R;

/**
 * 设置：退出登录后关闭
 */
public class UserSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_setting);
        findViewById(R.id.personal_setting_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout comes first, so the screen returned to reads the signed-out state.
                LoginStateUtil.logout(UserSettingActivity.this);
                finish();
            }
        });
    }
}
