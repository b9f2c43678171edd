/*
 * Shows the settings page with cache size, version name and selected language. Its actions open
 * language selection, open the about and feedback web pages, log out, clear the cache and call the
 * zhuxiao service. onCreate binds the views and fills the labels in init, and onViewClicked
 * dispatches each tap. Cache clearing runs on the io scheduler and sends the new size back to the
 * main thread. zhuxiao sends the current user's id and language and, on success, clears the stored
 * user and opens the login and register screens. Logging out and zhuxiao both rely on AppManager
 * closing every tracked activity.
 */
package com.prilenia.xianyu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.bean.ZhuxiaoBean;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.retrofit.ResultException;
import com.prilenia.xianyu.utils.AppManager;
import com.prilenia.xianyu.utils.FileUtils;
import com.prilenia.xianyu.utils.LocalManageUtil;
import com.prilenia.xianyu.utils.MyUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    private final String TAG = "SettingActivity";
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_feed)
    TextView tvFeed;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.ac_version_code)
    TextView acVersionCode;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @BindView(R.id.ll_changeLan)
    LinearLayout ll_changeLan;

    @BindView(R.id.tv_lan)
    TextView tv_lan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(R.string.setting);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Cache size and version are read in one try block, so if reading the cache size throws, the
     * version label stays unset; the language label is set either way.
     */
    private void init() {
        try {
            tvCache.setText(FileUtils.getCacheSize(this));
            String versionName = MyUtils.getVersionName(this);
            // In a debuggable build the label gets " dev" appended.
            if(MyConstants.isDebugable(this))versionName=versionName+" dev";
            Log.d(TAG, "版本号 " + versionName);
            acVersionCode.setText(versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_lan.setText(LocalManageUtil.getSelectLanguage(this));
    }


    @OnClick({R.id.btn2, R.id.tv_feed, R.id.tv_about, R.id.btn, R.id.ll_cache,R.id.ll_changeLan})
    public void onViewClicked(View view) {
        String hostUrl = MyConstants.getH5HostUrl();
        switch (view.getId()) {
            case R.id.ll_changeLan:
                startActivity(SetLanguageActivity.class);
                break;
            case R.id.tv_about:
                Intent intent2=new Intent(this,WebViewActivity.class);
                intent2.putExtra("url",hostUrl+"/aboutus?lang="+LocalManageUtil.getApiLanguage(this));
                intent2.putExtra("title",getString(R.string.aboutUs));
                startActivity(intent2);
                break;
            case R.id.tv_feed:
                Intent intent3=new Intent(this,WebViewActivity.class);
                // The feedback URL carries the current user's id and the API language.
                intent3.putExtra("url",hostUrl+"/suggestions?userId="+MyApp.getInstance().getUserInfo().id+"&lang="+LocalManageUtil.getApiLanguage(this));
                intent3.putExtra("title",getString(R.string.feedback));
                startActivity(intent3);
                break;
            // Logging out is local only: the user info is cleared, every tracked activity is
            // closed and LoginActivity is opened, with no request sent.
            case R.id.btn:
                MyApp.getInstance().setUserInfo(null);
                AppManager.getAppManager().finishAllActivity();
                startActivity(LoginActivity.class);
                break;
            case R.id.btn2:
                zhuxiao();
                break;
            case R.id.ll_cache:
                // The cache is cleared only after the user confirms in the dialog.
                showDialog(getString(R.string.tip), getString(R.string.confirm_delete_cache), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> e) {
                                // Clearing and measuring both run off the main thread. The size
                                // measured after clearing is emitted, so the label shows what
                                // remains.
                                FileUtils.cleanApplicationData(SettingActivity.this);
                                try {
                                    e.onNext(FileUtils.getCacheSize(SettingActivity.this));
                                    e.onComplete();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    // A measuring failure goes to onError, which only hides the
                                    // dialog and leaves the old size on screen.
                                    e.onError(e1);
                                }


                            }

                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        showProgressDialog();

                                    }

                                    @Override
                                    public void onNext(String cacheSize) {
                                        tvCache.setText(cacheSize);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        removeProgressDialog();

                                    }

                                    @Override
                                    public void onComplete() {
                                        removeProgressDialog();
                                    }
                                });

                    }
                });

                break;
        }
    }

    /**
     * Posts the current user's id under "userID" together with the API language.
     */
    protected void zhuxiao() {
        Map<String,String> mParams = new HashMap<>();
        mParams.put("userID",MyApp.getInstance().getUserInfo().id);
        mParams.put("lang",LocalManageUtil.getApiLanguage(this));
        DataRetrofit.getService()
                .zhuxiao(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZhuxiaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ZhuxiaoBean zhuxiaoBean) {
                        // On 200 the stored user is cleared and all tracked activities are closed.
                        // LoginActivity starts, then RegisterActivity starts with CLEAR_TASK and
                        // NEW_TASK, which clears the task it starts in, and this screen finishes.
                        // Other codes go to handleErrorStatus.
                        if(zhuxiaoBean.code==200){
                            //清除用户信息
                            MyApp.getInstance().setUserInfo(null);
                            //关闭所有页面
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(LoginActivity.class);
                            showToast(R.string.suc_login);
                            Intent intent=new Intent(SettingActivity.this,RegisterActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();


                        }else{

                            handleErrorStatus(zhuxiaoBean.code,zhuxiaoBean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeProgressDialog();
                        handleError(e);
                        // After the usual error handling, a ResultException with code 501 also
                        // opens RegisterActivity.
                        if(e instanceof ResultException){
                            int errCode = ((ResultException) e).getErrCode();
                            if(errCode==501){
                                Intent intent=new Intent(SettingActivity.this,RegisterActivity.class);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
