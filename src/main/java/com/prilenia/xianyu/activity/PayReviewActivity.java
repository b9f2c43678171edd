/*
 * Shows the review fee for the published item passed in the intent and takes payment for it by
 * WeChat, Alipay or account balance, after the user ticks the protocol checkbox. A balance payment
 * goes straight to the server. For the other two methods, the server first returns payment data.
 * Alipay then runs its SDK on a worker thread and posts the result to mHandler. WeChat hands off
 * through WxUtil, and onResume reads the response that MyApp holds. On success the screen sends a
 * local clear-publish broadcast, opens PaySuccessActivity and finishes. On failure it opens
 * PayFailActivity and stays open so the user can retry.
 */
package com.prilenia.xianyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.bean.BaseBean;
import com.prilenia.xianyu.bean.PayBean;
import com.prilenia.xianyu.bean.PayResult;
import com.prilenia.xianyu.bean.PublishBean;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.customview.AutoButtonView;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.LocalManageUtil;
import com.prilenia.xianyu.utils.MyUtils;
import com.prilenia.xianyu.utils.WxUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayReviewActivity extends BaseActivity {
    /**
     * The Message.what tag that the Alipay worker thread sets, so mHandler can pick out its
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.btn)
    AutoButtonView btn;
    @BindView(R.id.tv_pro)
    TextView tvpro;
    @BindView(R.id.cb)
    AppCompatCheckBox cb;
    /**
     * Selected method: 1 is Alipay, 2 is WeChat, 3 is balance. It starts at 2, matching the WeChat
     * row. For 1 and 2 the number is sent to the server as a string by getPay.
     */
    private int payType = 2;
    /**
     * Read once in init and not refreshed, so the balance check on the pay button uses this
     * snapshot.
     */
    private UserBean userdata;
    /**
     * The item from the "data" extra. Its checkFee is displayed and checked, and its orderCode
     * identifies the order on every payment call.
     */
    PublishBean.PublishItem data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_review);
        setTitle(R.string.pay_review);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Requires the "data" extra and a logged-in user. If either is null, the first field read here
     * throws.
     */
    private void init() {
        userdata = MyApp.getInstance().getUserInfo();
        data = (PublishBean.PublishItem) getIntent().getSerializableExtra("data");
        tvPrice.setText("¥" + MyUtils.get2Xiaoshu(data.checkFee));
        //余额
        tvLeft.setText("(" + getString(R.string.left) + "¥" + MyUtils.get2Xiaoshu(userdata.balance));
        // The formatted fee is passed as the format argument of the tip_pay string.
        tvTip.setText(getString(R.string.tip_pay, ""+ MyUtils.get2Xiaoshu(data.checkFee)));
    }

    @OnClick({R.id.btn, R.id.ll_wx, R.id.tv_pro, R.id.ll_ali, R.id.ll_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The balance check comes before the protocol check, so with a fee of 50.00 and a
                // balance of 30.00 the user sees not_enough_pay and no request is sent, whatever
                // the checkbox state.
                if (payType == 3) {//余额支付
                    if (data.checkFee > userdata.balance) {
                        showToast(R.string.not_enough_pay);
                        return;
                    }
                }
                if (!cb.isChecked()) {
                    showToast(R.string.user_protocol_confrim);
                    return;
                }
                if (payType == 3) {
                    payBalance(data.orderCode);
                } else {
                    // payType is 1 or 2 here and becomes "1" or "2". getPay branches on that same
                    // string.
                    getPay(payType + "", data.orderCode);
                }
                break;
            // The three rows act as a radio group by hand: each click clears the other two buttons
            // and sets payType to its own code.
            case R.id.ll_wx:
                rbAli.setChecked(false);
                rbWx.setChecked(true);
                rbMine.setChecked(false);
                payType = 2;
                break;
            case R.id.ll_ali:
                rbAli.setChecked(true);
                rbWx.setChecked(false);
                rbMine.setChecked(false);
                payType = 1;
                break;
            case R.id.ll_mine:
                rbAli.setChecked(false);
                rbWx.setChecked(false);
                rbMine.setChecked(true);
                payType = 3;
                break;
            case R.id.tv_pro:
                String url = MyConstants.getH5HostUrl();
                Intent intent1 = new Intent(this, WebViewActivity.class);
                // The protocol page URL is built from the H5 host, guide id 14 and the current API
                // language.
                intent1.putExtra("url", url + "/guideDetails?id=14&lang=" + LocalManageUtil.getApiLanguage(this));
                intent1.putExtra("title", getString(R.string.publish_protocol_title));
                startActivity(intent1);
                break;
        }
    }

    /**
     * Sends the current user's id, the order code and the language. The request runs on the IO
     * scheduler and results are observed on the main thread.
     */
    private void payBalance(String orderCode) {
        DataRetrofit.getService()
                .payBalance(MyApp.getInstance().getUserInfo().id, orderCode, LocalManageUtil.getApiLanguage(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        // Only code 200 counts as paid. The broadcast goes out before finish so
                        // that receivers can clear the pending publish item.
                        if (data.code == 200) {
                            Intent intent = new Intent("com.meijaing.xianyu.ACTION_NOTIFY_CLEAR_PUBLISH");
                            LocalBroadcastManager.getInstance(PayReviewActivity.this).sendBroadcast(intent);
                            startActivity(PaySuccessActivity.class);
                            finish();
                        }
                    }

                    // A network or parse error opens the fail screen without finishing, leaving
                    // this screen to retry from.
                    @Override
                    public void onError(Throwable e) {
                        removeProgressDialog();
                        startActivity(PayFailActivity.class);
                    }

                    @Override
                    public void onComplete() {
                        removeProgressDialog();
                    }
                });
    }

    /**
     * id is the payment type string chosen in onViewClicked. The response carries the data for
     * that channel.
     */
    private void getPay(String id, String orderCode) {
        DataRetrofit.getService().getPayInfo(id, orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayBean data) {
                        if (data.code == 200) {
                            if ("1".equals(id)) {//支付宝支付
                                // Alipay needs only the payUrl order string, while WeChat receives
                                // the whole PayData.
                                payAli(data.data.payUrl);
                            } else if ("2".equals(id)) {//微信支付
                                payWx(data.data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        startActivity(PayFailActivity.class);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * payV2 is called off the main thread on a new Thread. Its result map comes back to the UI
     * thread only through mHandler.
     */
    private void payAli(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayReviewActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with no Looper argument, so it binds to the creating thread's looper and
     * handleMessage runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.d("alipay", resultInfo);
                    Log.d("alipay", resultStatus);
                    // Only the status string "9000" counts as success. Any other status, including
                    // null, is reported to Bugly with the status, the info and the user id, and
                    // then the fail screen opens.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent("com.meijaing.xianyu.ACTION_NOTIFY_CLEAR_PUBLISH");
                        LocalBroadcastManager.getInstance(PayReviewActivity.this).sendBroadcast(intent);
                        // Finishes before starting the success screen; payBalance does these in
                        // the other order. In both cases the success screen ends up on top.
                        finish();
                        Intent intent1 = new Intent(PayReviewActivity.this, PaySuccessActivity.class);
                        startActivity(intent1);
                    } else {
                        CrashReport.postCatchedException(new RuntimeException("alipay error : <resultStatus> " + resultStatus + " <resultInfo> " + resultInfo + " <user> " + MyApp.getInstance().getUserInfo().id));
                        Log.d(PayReviewActivity.class.getSimpleName(), resultInfo);
                        Intent intent = new Intent(PayReviewActivity.this, PayFailActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
            }
        }

    };


    /**
     * 提示信息
     */
    public void msgTips() {
        // Pixel offsets and size are set on the window before show, and the top gravity after
        // show.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("请安装微信客户端后再进行支付操作");
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 10;
        lp.y = 100;
        lp.width = 220;
        lp.height = 200;
        window.setAttributes(lp);
        alertDialog.show();
        window.setGravity(Gravity.TOP);
    }

    public void payWx(PayBean.PayData infoBean) {
        //初始化Resp
        MyApp.getInstance().setResp(null);
        if (!WxUtil.getInstance(this).isWxInstalled()) {//没安装微信
            msgTips();
            return;
        }
        WxUtil.getInstance(this).wxPay(infoBean);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The WeChat result is stored in MyApp outside this activity and picked up here when the
        // user returns. An errCode of 0 is success; any other code is reported and opens the fail
        // screen. Both branches clear the stored response so it is handled only once.
        BaseResp resp = MyApp.getInstance().getResp();
        if (resp != null) {
            if (resp.errCode == 0) {
                MyApp.getInstance().setResp(null);
                    Intent intent = new Intent("com.meijaing.xianyu.ACTION_NOTIFY_CLEAR_PUBLISH");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
                startActivity(new Intent(this, PaySuccessActivity.class));
            } else {
                CrashReport.postCatchedException(new RuntimeException("wx pay error : <errStr> " + resp.errStr + " <errCode> " + resp.errCode + " <user> " + MyApp.getInstance().getUserInfo().id));
                MyApp.getInstance().setResp(null);
                startActivity(new Intent(this, PayFailActivity.class));
            }
        }
    }
}
