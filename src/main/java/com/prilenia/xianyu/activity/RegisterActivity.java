/*
 * Collects a phone number and a verification code, asks the server to send the code, then submits
 * both to sign the user in. onCreate binds the views and prefills the phone from the launching
 * intent, and onViewClicked sends each tap to one of the two web-page links, getCode or register.
 * getCode and register both check the phone locally before any network call. Each runs its
 * Retrofit request on the io scheduler and handles the reply on the main thread, with the progress
 * dialog shown around it. A successful code request starts a 60-second countdown that shares
 * remainTime between a background thread and a main-thread Handler.
 */
package com.prilenia.xianyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.bean.BaseBean;
import com.prilenia.xianyu.bean.LoginBean;
import com.prilenia.xianyu.customview.AutoButtonView;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.AppManager;
import com.prilenia.xianyu.utils.LocalManageUtil;
import com.prilenia.xianyu.utils.MyUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
    /**
     * Holds the number from the "phone" intent extra; only init sets it.
     */
    private String phone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    AutoButtonView btnCode;
    @BindView(R.id.btn)
    AutoButtonView btn;
    @BindView(R.id.tv_pro_1)
    TextView tvpro_1;
    @BindView(R.id.tv_pro_2)
    TextView tvpro_2;
    @BindView(R.id.cb)
    AppCompatCheckBox cb;
    /**
     * Seconds left before the code button is enabled again. The countdown Handler decrements it on
     * the main thread, and the background loop reads it.
     */
    private int remainTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle(R.string.register);
        // Binding must follow setContentView so the views exist, and must precede init, which
        // writes to etPhone.
        ButterKnife.bind(this);
        init();

    }



    private void init() {

        // Assigns and tests in one step: a missing or empty extra leaves the field untouched, and
        // only a non-empty number is prefilled.
        if (!TextUtils.isEmpty((phone = getIntent().getStringExtra("phone")))){
            etPhone.setText(phone);
        }
    }



    @OnClick({R.id.btn, R.id.btn_code,R.id.tv_pro_1,R.id.tv_pro_2})
    public void onViewClicked(View view) {
        String hostUrl = MyConstants.getH5HostUrl();
        switch (view.getId()) {
            case R.id.tv_pro_1:
                // The two protocol links differ only in the id query value and the title; both
                // append the API language so the page matches the app's language setting.
                Intent intentx1= new Intent(this, WebViewActivity.class);
                intentx1.putExtra("url",hostUrl+"/guideDetails?id=11&lang="+LocalManageUtil.getApiLanguage(this));
                intentx1.putExtra("title",getString(R.string.user_protocol_title_1));
                startActivity(intentx1);
                break;
            case R.id.tv_pro_2:
                Intent intentx2= new Intent(this, WebViewActivity.class);
                intentx2.putExtra("url",hostUrl+"/guideDetails?id=12&lang="+LocalManageUtil.getApiLanguage(this));
                intentx2.putExtra("title",getString(R.string.privacy_protocol_title_1));
                startActivity(intentx2);
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.btn:
                register();
                break;
        }
    }

    /**
     * An empty number or one failing MyUtils.isChinaPhoneLegal is rejected with its own toast
     * before any request; the request itself passes only the number.
     */
    private void getCode() {
        String phoneNumber = etPhone.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(R.string.please_input_phoneNumber);
            return;
        }
        if (!MyUtils.isChinaPhoneLegal(phoneNumber)) {
            showToast(R.string.please_input_right_phoneNumber);
            return;
        }

        HashMap<String,String> paramsMap=new HashMap<>();
        paramsMap.put("mobile",phoneNumber);
        // Work runs on the io scheduler while the observer runs on the main thread, which the
        // toast, dialog and button calls inside it need.
        DataRetrofit.getService()
                .getCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only code 200 counts as sent. Any other code goes to handleErrorStatus
                        // with the server message, and the button stays enabled.
                        if (baseBean.code==200) {

                            showToast(R.string.hold_send_suc);
                            // Disabling the button first stops a second code request while the
                            // countdown runs.
                            btnCode.setEnabled(false);
                            remainTime = 60;

                            //定义一个Handler，接收消息并处理
                            final Handler handler = new Handler() {
                                // Runs on the main thread because the Handler is built inside
                                // onNext, which observeOn already moved there; msg.what carries
                                // the seconds left.
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    // A positive count fills the resend text, so 60 shows the
                                    // formatted resend string with "60". A count of 0 enables the
                                    // button again and restores its label.
                                    if (msg.what > 0) {
                                        btnCode.setText(String.format(getResources().getString(R.string.resend_code),msg.what + ""));
                                    } else {
                                        btnCode.setEnabled(true);
                                        btnCode.setText(getString(R.string.getVerifyCode));
                                    }
                                    // Each message the Handler processes lowers remainTime by one.
                                    // After the message for 0 is handled it becomes -1, which ends
                                    // the sending loop.
                                    remainTime--;
                                }
                            };
                            //令第一个线程每隔1秒发送一个消息给第二个线程处理，让第二个线程修改按钮显示
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Posts the current value, then sleeps a second, and repeats
                                    // until the Handler's decrements take remainTime below zero.
                                    while (remainTime >= 0) {
                                        //一秒中执行一次
                                        try {
                                            //发消息
                                            handler.sendEmptyMessage(remainTime);
                                            //休眠1000ms
                                            Thread.sleep(1000);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();
                        }else{
                            handleErrorStatus(baseBean.code,baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow an error, so the dialog has to be removed
                        // here as well.
                        removeProgressDialog();
                        handleError(e);

                    }

                    @Override
                    public void onComplete() {
                        // On success the dialog closes here, after onNext has already run.
                        removeProgressDialog();
                    }
                });


    }

    /**
     * Checks in order that the phone is present, that its format passes, that a code is present
     * and that the agreement box is ticked. It stops at the first failure with its own toast, then
     * sends mobile, verifyCode and the API language to the service's login call.
     */
    private void register() {
        // Final because onNext stores this typed number as the username.
        final String uname = etPhone.getText().toString();
        String verifyCode = etCode.getText().toString();


        if(TextUtils.isEmpty(uname)){
            showToast(R.string.please_input_phoneNumber);
            return;
        }
        if(!MyUtils.isChinaPhoneLegal(uname)){
            showToast(R.string.please_input_right_phoneNumber);
            return;
        }

        if(TextUtils.isEmpty(verifyCode)){
            showToast(R.string.please_input_verifyCode);
            return;
        }
        if (!cb.isChecked()) {
            showToast(R.string.user_protocol_confrim);
            return;
        }




        Map<String,String> mParams = new HashMap<>();

        mParams.put("mobile",uname);
        mParams.put("verifyCode",verifyCode);
        mParams.put("lang",LocalManageUtil.getApiLanguage(this));

        DataRetrofit.getService()
                .login(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // On 200 the returned user data is stored and the number is saved under
                        // "username". Only then is every tracked activity closed and MainActivity
                        // opened.
                        if(loginBean.code==200){
                            //保存用户信息

                            MyApp.getInstance().setUserInfo(loginBean.data);
                            MyApp.getInstance().getPou().setString("username",uname);
                            //关闭所有页面
                            AppManager.getAppManager().finishAllActivity();

                            RegisterActivity.this.finish();

                            Intent intent=new Intent(RegisterActivity.this,MainActivity.class);
                            // MainActivity starts with NEW_TASK and CLEAR_TOP; this screen has
                            // already been finished by the two calls above.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);


                        }else{
                            handleErrorStatus(loginBean.code,loginBean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeProgressDialog();
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        removeProgressDialog();
                    }
                });

    }
}
