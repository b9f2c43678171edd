/*
 * Checks the number and code with LoginActivity's shared helpers, sends them with the user's id
 * and API language to changeMobile, and on code 200 writes the new number into the stored user
 * before closing. The progress dialog is shown on subscribe and removed on completion or on error.
 */
package com.prilenia.xianyu.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.databinding.ActivityChangeMobileBinding;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.LocalManageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a new mobile number to the signed-in user, confirmed by an SMS code sent to that number.
 */
public class ChangeMobileActivity extends BaseActivity {
    private ActivityChangeMobileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeMobileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.change_mobile_title);
        // The same SMS request, toasts and 60-second resend countdown as sign-in, driven by this
        // screen's number field and button.
        binding.getAuthCode.setOnClickListener(v -> LoginActivity.getCode(this, binding.mobile.getText().toString(), binding.getAuthCode));
        binding.changeMobileBtn.setOnClickListener(v -> changeMobile());
    }

    private void changeMobile() {
        final String mobile = binding.mobile.getText().toString();
        String verifyCode = binding.authCode.getText().toString();
        if (!LoginActivity.checkPhone(this, mobile)) {
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showToast(R.string.please_input_verifyCode);
            return;
        }
        // The screen assumes a signed-in user. The same object is edited below and saved back, so
        // every later getUserInfo sees the new number at once.
        final UserBean userBean = MyApp.getInstance().getUserInfo();
        Map<String, String> mParams = new HashMap<>();
        mParams.put("userId", userBean.id);
        mParams.put("mobile", mobile);
        mParams.put("verifyCode", verifyCode);
        mParams.put("lang", LocalManageUtil.getApiLanguage(this));
        DataRetrofit.getService()
                .changeMobile(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        userBean.mobile = mobile;
                        MyApp.getInstance().setUserInfo(userBean);
                        showToast(R.string.suc_change);
                        finish();
                    } else {
                        handleErrorStatus(bean.code, bean.msg);
                    }
                }, e -> {
                    removeProgressDialog();
                    handleError(e);
                }, this::removeProgressDialog, d -> showProgressDialog());
    }
}
