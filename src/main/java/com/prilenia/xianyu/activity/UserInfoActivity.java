/*
 * Fills the fields from the stored user, checks nickname and email on save, and posts them with
 * the fax and API language to changeInfo. On code 200 it fetches the user by id, stores the
 * server's copy and closes; on any failure the screen stays open with a toast.
 */
package com.prilenia.xianyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.LocalManageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile: edits the signed-in user's nickname, email and fax, and opens the mobile change.
 * After a save the stored user is refreshed from the server.
 */
public class UserInfoActivity extends BaseActivity {
    private EditText etName;
    private EditText etEmail;
    private EditText etCz;
    /**
     * The stored user read in onCreate; the screen assumes a signed-in user, and after filling the
     * fields only its id is used.
     */
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        setTitle(R.string.mine_5);
        etName = findViewById(R.id.et_name);
        etEmail = findViewById(R.id.et_email);
        etCz = findViewById(R.id.et_cz);
        userBean = MyApp.getInstance().getUserInfo();
        etName.setText(userBean.nick_name);
        etEmail.setText(userBean.email);
        etCz.setText(userBean.fax);
        findViewById(R.id.btn).setOnClickListener(v -> save());
        findViewById(R.id.btn_change_mobile).setOnClickListener(v -> startActivity(ChangeMobileActivity.class));
    }

    private void save() {
        String name = etName.getText().toString();
        String email = etEmail.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.please_input_nick);
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToast(R.string.please_input_right_email);
            return;
        }
        Map<String, String> mParams = new HashMap<>();
        mParams.put("userId", userBean.id);
        mParams.put("nickName", name);
        mParams.put("email", email);
        mParams.put("fax", etCz.getText().toString());
        mParams.put("lang", LocalManageUtil.getApiLanguage(this));
        DataRetrofit.getService()
                .changeInfo(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        showToast(R.string.suc_change);
                        // The refresh is started inside this request's result, and this request's
                        // completion removes the dialog right after, so the refresh runs without
                        // one.
                        refreshUser();
                    } else {
                        handleErrorStatus(bean.code, bean.msg);
                    }
                }, e -> {
                    removeProgressDialog();
                    handleError(e);
                }, this::removeProgressDialog, d -> showProgressDialog());
    }

    private void refreshUser() {
        DataRetrofit.getService().getUserInfo(userBean.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // Replaces the stored user and its file with the server's copy, so the
                        // edited values need not be copied into userBean here.
                        MyApp.getInstance().setUserInfo(bean.data);
                        finish();
                    } else {
                        handleErrorStatus(bean.code, bean.msg);
                    }
                }, e -> handleError(e));
    }
}
