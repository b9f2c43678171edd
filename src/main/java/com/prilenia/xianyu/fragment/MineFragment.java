/*
 * Shows the signed-in user's profile page: name, registration time, avatar, counters and balance,
 * plus entries that open further pages. Each time the fragment resumes, it first fills the views
 * from the user cached in MyApp. It then requests fresh user data off the main thread and, on a
 * 200 code, updates both the cache and the views; onPause disposes that request. Clicking an entry
 * either opens WebViewActivity with an H5 URL built from the host, the user's id and the API
 * language, or starts a native activity.
 */
package com.prilenia.xianyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prilenia.xianyu.BaseFragment;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.activity.SettingActivity;
import com.prilenia.xianyu.activity.UserInfoActivity;
import com.prilenia.xianyu.activity.WebViewActivity;
import com.prilenia.xianyu.bean.LoginBean;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.customview.CircleImageView;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.LocalManageUtil;
import com.prilenia.xianyu.utils.MyUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields during the bind call in onCreateView, so they are valid only
     * after the first onCreateView.
     */
    @BindView(R.id.iv_top)
    CircleImageView ivTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Bound to the registration time view, filled from register_time.
     */
    @BindView(R.id.tv_register_time)
    TextView tvRegisterName;
    @BindView(R.id.tv_shiming)
    TextView tvShiming;

    /**
     * tvNum1 and tvNum2 show the exchange and purchase counts and are hidden when the count is not
     * positive. tvNum3 and tvNum4 show the goods and collection counts through the fav_count
     * string.
     */
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.tv_num_3)
    TextView tvNum3;
    @BindView(R.id.tv_num_4)
    TextView tvNum4;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.ll_my_1)
    LinearLayout llMy1;
    @BindView(R.id.ll_my_2)
    LinearLayout llMy2;
    @BindView(R.id.ll_my_3)
    LinearLayout llMy3;
    @BindView(R.id.ll_my_4)
    LinearLayout llMy4;
    @BindView(R.id.ll_my_5)
    LinearLayout llMy5;
    @BindView(R.id.ll_my_6)
    LinearLayout llMy6;
    @BindView(R.id.ll_my_7)
    LinearLayout llMy7;
    @BindView(R.id.ll_my_8)
    LinearLayout llMy8;
    @BindView(R.id.ll_my_9)
    LinearLayout llMy9;

    @BindView(R.id.ib_msg)
    ImageButton ibMsg;
    @BindView(R.id.ib_setting)
    ImageButton ibSetting;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Handle of the user-info request in flight. It is set in onSubscribe, disposed in onPause,
     * and replaced on each resume.
     */
    private Disposable userInfoDisposable;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only on the first call. Later calls return the same
        // mView, so the bound fields keep pointing at the views actually shown.
        if (mView == null) {

            mView = mInflater.inflate(R.layout.fragment_mine, null);
            ButterKnife.bind(this, mView);
        }
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The answer is dropped once the screen leaves; onResume asks again.
        if (userInfoDisposable != null) {
            userInfoDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing here rather than in onCreateView means every return to this page, for example
        // back from SettingActivity or UserInfoActivity, fetches current data.
        initView();
    }

    private void initView() {
        UserBean userBean = MyApp.getInstance().getUserInfo();
        // Without a cached user nothing is filled and no request is sent, since the request needs
        // the user's id.
        if (userBean == null) {
            return;
        }
        if (userBean != null) {
            tvName.setText(userBean.nick_name);
            tvRegisterName.setText(userBean.register_time);
            Glide.with(act.getApplicationContext()).load(userBean.logo).into(ivTop);
            // The count is joined onto "" to pass it as a String into the fav_count format; for
            // example, goods_num 5 becomes "5".
            tvNum3.setText(getString(R.string.fav_count, "" + userBean.goods_num));
            tvNum4.setText(getString(R.string.fav_count, "" + userBean.collection_num));
            tvMoney.setText("¥" + MyUtils.get2Xiaoshu(userBean.balance));
            // A positive count shows the badge with its number, for example 3 shows "3". Zero or
            // less uses GONE, so the badge takes no layout space.
            if (userBean.my_exchange_num > 0) {
                tvNum1.setVisibility(View.VISIBLE);
                tvNum1.setText("" + userBean.my_exchange_num);
            } else {
                tvNum1.setVisibility(View.GONE);
            }
            if (userBean.my_purchase_num > 0) {
                tvNum2.setVisibility(View.VISIBLE);
                tvNum2.setText("" + userBean.my_purchase_num);
            } else {
                tvNum2.setVisibility(View.GONE);
            }
        }


        // The request runs on the io scheduler and delivers on the main thread, which the view
        // updates in onNext require.
        DataRetrofit.getService().getUserInfo("" + userBean.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onPause can cancel the request; disposing also stops onNext from
                        // touching the views after the page has left.
                        userInfoDisposable = d;
                    }

                    @Override
                    public void onNext(LoginBean bean) {
                        // Any other code, and any error, leaves the views as they were filled from
                        // the cache above.
                        if (bean.code == 200) {
                            // Storing the fresh data means the next resume's first fill already
                            // shows it, and the click handlers read their user id from it.
                            MyApp.getInstance().setUserInfo(bean.data);
                            tvName.setText(bean.data.nick_name);
                            tvRegisterName.setText(bean.data.register_time);
                            Glide.with(act.getApplicationContext()).load(bean.data.logo).into(ivTop);
                            tvNum3.setText(getString(R.string.fav_count, "" + bean.data.goods_num));
                            tvNum4.setText(getString(R.string.fav_count, "" + bean.data.collection_num));
                            tvMoney.setText("¥" + MyUtils.get2Xiaoshu(bean.data.balance));
                            if (bean.data.my_exchange_num > 0) {
                                tvNum1.setVisibility(View.VISIBLE);
                                tvNum1.setText("" + bean.data.my_exchange_num);
                            } else {
                                tvNum1.setVisibility(View.GONE);
                            }
                            if (bean.data.my_purchase_num > 0) {
                                tvNum2.setVisibility(View.VISIBLE);
                                tvNum2.setText("" + bean.data.my_purchase_num);
                            } else {
                                tvNum2.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_my_3, R.id.ib_msg, R.id.ib_setting, R.id.ll_my_1, R.id.ll_my_2, R.id.ll_my_4, R.id.ll_my_5, R.id.ll_my_6, R.id.ll_my_7, R.id.ll_my_8, R.id.ll_my_9, R.id.iv_top})
    public void onViewClicked(View view) {
        // The host is read once per click, and each web entry appends its own path and query. For
        // example, with user id 42 the exchange entry opens h5HostUrl +
        // "/myChange?userId=42&lang=" followed by LocalManageUtil's language value.
        String h5HostUrl = MyConstants.getH5HostUrl();
        // The web entries dereference MyApp's cached user, so they rely on a user being stored
        // there; the title extra carries the page heading.
        switch (view.getId()) {
            case R.id.ib_msg:
                Intent intent9 = new Intent(act, WebViewActivity.class);
                intent9.putExtra("url", h5HostUrl + "/message?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(act));
                intent9.putExtra("title", getString(R.string.message));
                startActivity(intent9);
                break;
            case R.id.ib_setting:
                // Uses the startActivity overload that takes a class, because this page needs no
                // extras.
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_my_1:
                Intent intent1 = new Intent(act, WebViewActivity.class);
                intent1.putExtra("url", h5HostUrl + "/myChange?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(act));
                intent1.putExtra("title", getString(R.string.mine_1));
                startActivity(intent1);
                break;
            case R.id.ll_my_2:
                Intent intent2 = new Intent(act, WebViewActivity.class);
                intent2.putExtra("url", h5HostUrl + "/myBuy?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(act));
                intent2.putExtra("title", getString(R.string.mine_2));
                startActivity(intent2);
                break;
            case R.id.ll_my_3:
                Intent intent3 = new Intent(act, WebViewActivity.class);
                intent3.putExtra("url", h5HostUrl + "/mycollection?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(act));
                intent3.putExtra("title", getString(R.string.mine_3));
                // Only the collection page gets a rightBtn extra, carrying the publish_collection
                // text.
                intent3.putExtra("rightBtn", getString(R.string.publish_collection));
                startActivity(intent3);
                break;
            case R.id.ll_my_4:
                Intent intent4 = new Intent(act, WebViewActivity.class);
                intent4.putExtra("url", h5HostUrl + "/myfavorites?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(act));
                intent4.putExtra("title", getString(R.string.mine_4));
                startActivity(intent4);
                break;
            case R.id.ll_my_5:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.ll_my_6:
                Intent intent6 = new Intent(act, WebViewActivity.class);
                intent6.putExtra("url", h5HostUrl + "/myaddress?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(act));
                intent6.putExtra("title", getString(R.string.mine_6));
                startActivity(intent6);
                break;
            case R.id.ll_my_7:
                Intent intent7 = new Intent(act, WebViewActivity.class);
                intent7.putExtra("url", h5HostUrl + "/mybalance?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(act));
                intent7.putExtra("title", getString(R.string.mine_7));
                startActivity(intent7);
                break;
            case R.id.ll_my_8:
                Intent intent8 = new Intent(act, WebViewActivity.class);
                intent8.putExtra("url", h5HostUrl + "/Guide?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(act));
                intent8.putExtra("title", getString(R.string.mine_8));
                startActivity(intent8);
                break;
            case R.id.ll_my_9:
                Intent intent99 = new Intent(act, WebViewActivity.class);
                intent99.putExtra("url", h5HostUrl + "/simpleChat?userId=" + MyApp.getInstance().getUserInfo().id + "&lang=" + LocalManageUtil.getApiLanguage(act));
                intent99.putExtra("title", getString(R.string.mine_9));
                startActivity(intent99);
                break;
            // The avatar opens the same UserInfoActivity as ll_my_5.
            case R.id.iv_top:
                startActivity(UserInfoActivity.class);
                break;
        }
    }
}
