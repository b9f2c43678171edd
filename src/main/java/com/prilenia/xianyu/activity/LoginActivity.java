/*
 * Validates the number, SMS code and protocol checkbox, then posts them with the API language to
 * login. On code 200 the returned user is stored, the number is saved under "username", the
 * tracked screens are closed and MainActivity starts in a new task. checkPhone and getCode are
 * static and take the calling screen, so ChangeMobileActivity reuses the same checks, request,
 * toasts and countdown.
 */
package com.prilenia.xianyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;
import com.prilenia.xianyu.databinding.ActivityLoginBinding;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.AppManager;
import com.prilenia.xianyu.utils.LocalManageUtil;
import com.prilenia.xianyu.utils.MyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in by SMS code, with RegisterActivity's checks, requests and outcome: the user is stored
 * and the app reopens at MainActivity.
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.login);
        // The banner follows the API language: "en" picks bg_login_en, any other value the default
        // image.
        binding.ivTop.setImageResource(LocalManageUtil.getApiLanguage(this).equals("en") ? R.drawable.bg_login_en : R.drawable.bg_login);
        binding.btnCode.setOnClickListener(v -> getCode(this, binding.etPhone.getText().toString(), binding.btnCode));
        binding.btnLogin.setOnClickListener(v -> login());
        binding.btnRegister.setOnClickListener(v -> {
            Intent intent = new Intent(this, RegisterActivity.class);
            // Passes the typed number as it stands, even empty or unchecked, so the registration
            // form can start from it.
            intent.putExtra("phone", binding.etPhone.getText().toString());
            startActivity(intent);
        });
        binding.tvPro1.setOnClickListener(v -> openGuide(11, R.string.user_protocol_title_1));
        binding.tvPro2.setOnClickListener(v -> openGuide(12, R.string.privacy_protocol_title_1));
    }

    private void openGuide(int id, int title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", MyConstants.getH5HostUrl() + "/guideDetails?id=" + id + "&lang=" + LocalManageUtil.getApiLanguage(this));
        intent.putExtra("title", getString(title));
        startActivity(intent);
    }

    /**
     * The number checks of RegisterActivity: an empty or malformed number is refused with a toast.
     */
    static boolean checkPhone(BaseActivity act, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            act.showToast(R.string.please_input_phoneNumber);
            return false;
        }
        // The empty case is tested first so each case gets its own toast; the format rule itself
        // is MyUtils.isChinaPhoneLegal.
        if (!MyUtils.isChinaPhoneLegal(phoneNumber)) {
            act.showToast(R.string.please_input_right_phoneNumber);
            return false;
        }
        return true;
    }

    /**
     * Requests an SMS code for the number. On code 200 btnCode is disabled for a 60-second resend
     * countdown, then shows getVerifyCode again.
     */
    static void getCode(BaseActivity act, String phoneNumber, AutoButtonView btnCode) {
        if (!checkPhone(act, phoneNumber)) {
            return;
        }
        // The request runs on the io scheduler and its result on the main thread, where the toast,
        // button and timer are touched.
        DataRetrofit.getService()
                .getCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    if (baseBean.code == 200) {
                        act.showToast(R.string.hold_send_suc);
                        // Disabled before the countdown so no second code can be requested while
                        // it runs.
                        btnCode.setEnabled(false);
                        new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Rounds the remaining time up to whole seconds: a tick at 59,400
                                // ms gives (59400 + 999) / 1000 = 60, one at 58,999 ms gives 59,
                                // so the label starts at 60 rather than 59.
                                btnCode.setText(act.getString(R.string.resend_code, (millisUntilFinished + 999) / 1000 + ""));
                            }

                            @Override
                            public void onFinish() {
                                btnCode.setEnabled(true);
                                btnCode.setText(act.getString(R.string.getVerifyCode));
                            }
                        }.start();
                    } else {
                        act.handleErrorStatus(baseBean.code, baseBean.msg);
                    }
                }, e -> {
                    // Completion is skipped after an error, so the dialog is removed here too.
                    act.removeProgressDialog();
                    act.handleError(e);
                }, act::removeProgressDialog, d -> act.showProgressDialog());
    }

    private void login() {
        final String uname = binding.etPhone.getText().toString();
        String verifyCode = binding.etCode.getText().toString();
        if (!checkPhone(this, uname)) {
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showToast(R.string.please_input_verifyCode);
            return;
        }
        // Tested after the inputs, so a bad number or an empty code is reported before the
        // unchecked box.
        if (!binding.cb.isChecked()) {
            showToast(R.string.user_protocol_confrim);
            return;
        }

        Map<String, String> mParams = new HashMap<>();
        mParams.put("mobile", uname);
        mParams.put("verifyCode", verifyCode);
        mParams.put("lang", LocalManageUtil.getApiLanguage(this));
        DataRetrofit.getService()
                .login(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBean -> {
                    if (loginBean.code == 200) {
                        // The user is stored before MainActivity starts, so its sign-in checks
                        // already see it.
                        MyApp.getInstance().setUserInfo(loginBean.data);
                        MyApp.getInstance().getPou().setString("username", uname);
                        AppManager.getAppManager().finishAllActivity();
                        // Ends this screen whether or not AppManager's call above already did.
                        finish();
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        handleErrorStatus(loginBean.code, loginBean.msg);
                    }
                }, e -> {
                    removeProgressDialog();
                    handleError(e);
                }, this::removeProgressDialog, d -> showProgressDialog());
    }
}
