/*
 * Shows one collection item's detail screen: init reads the item id from the launching intent and
 * builds a RecyclerView whose header holds the carousel, video area and text fields, then loadData
 * fetches the item and fills them. The fetched detailInfo is the shared state; the favorite
 * toggle, the buy dialog and the share menu each check that it is non-null before acting.
 * Favoriting calls collect or cancleCollect depending on is_collect and flips that flag on
 * success. Buying opens a bottom dialog that passes a quantity to a web page, and sharing asks for
 * a storage or media permission before offering four share targets. The header carousel and the
 * picture rows open full-screen in iwHelper, which also gets the back key first.
 */
package com.prilenia.xianyu.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.adapter.PicturePlayAdapter;
import com.prilenia.xianyu.bean.BaseBean;
import com.prilenia.xianyu.bean.GoodsDetailBean;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.customview.AutoButtonView;
import com.prilenia.xianyu.customview.AutoScrollViewPager;
import com.prilenia.xianyu.customview.ScaleImageView;
import com.prilenia.xianyu.customview.ScaleRelativeLayout;
import com.prilenia.xianyu.dialog.VideoDialog;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.ExRcvAdapterWrapper;
import com.prilenia.xianyu.utils.LocalManageUtil;
import com.prilenia.xianyu.utils.MyUtils;
import com.prilenia.xianyu.utils.SimpleLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

public class GoodsDetailActivity extends BaseActivity {

    /**
     * Item id from the "id" intent extra; sent with the detail and favorite requests and placed in
     * the buy page URL.
     */
    private String id;
    /**
     * Full-screen image viewer used by both the carousel and the picture rows; onBackPressed lets
     * it consume the back key first.
     */
    private ImageWatcherHelper iwHelper;

    /**
     * Main list: the header view first, then one row per img_list URL.
     */
    @BindView(R.id.rlv)
    RecyclerView rlv;
    CircleIndicator indicator;
    AutoScrollViewPager viewPlayer;
    ImageView ivBao;
    ScaleRelativeLayout viewPlayerView;
    TextView tvTopName;
    VideoView videoView;
    FrameLayout videoViewLayout;
    ScaleImageView videoIcon;
    ScaleImageView videoPlayBtnIcon;
    RecyclerView tvVideo;
    TextView tvName;
    TextView tvPrice;
    @BindView(R.id.iv_fav)
    ImageView ivFav;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    TextView tvPx;
    TextView tvKucun;
    TextView tvFrom;
    TextView tvDsr;
    TextView tvSize;
    TextView tvWeight;
    @BindView(R.id.btn_buy)
    AutoButtonView btnBuy;
    @BindView(R.id.btn_zhihuan)
    AutoButtonView btnZhihuan;
    @BindView(R.id.ll_fav)
    LinearLayout llFav;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * From the "HideFootBar" extra; when true, init hides ll_bottom, so the favorite and buy
     * controls are not shown.
     */
    private boolean hideFootBar;

    private View headView;
    /**
     * Adapter for the picture rows under the header; loadData fills it from img_list.
     */
    private MyAdapter adapter ;
    private VideoAdapter videoAdapter ;

    /**
     * Item returned by loadData; null until a successful response with data arrives. collect and
     * cancleCollect update its is_collect locally.
     */
    private GoodsDetailBean.GoodsDetailItem detailInfo;
    /**
     * Captured once in init; may be null for a guest.
     */
    private UserBean userBean;
    /**
     * Handle to the detail request, disposed in onDestroy so a late response is not delivered to
     * this activity's views.
     */
    private Disposable loadDisposable;

    /**
     * Reset to 1 each time the buy dialog opens and kept between 1 and stock by its plus and minus
     * buttons.
     */
    private int buyNum = 1;//购买数量

    /**
     * The content view must be set before ButterKnife.bind, and init relies on the bound rlv and
     * ll_bottom, so these steps must keep this order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsdetail);
        setTitle(R.string.collection_detail);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Inflates menu_share; taps on its items arrive in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    /**
     * Shows an explanation dialog before the system permission prompt. x, y, width and height are
     * set in pixels on the window attributes, and top gravity is applied after show.
     */
    public void msgReadStorageTips(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("为了实现分享藏品信息，需要获取访问您的存储的权限，您如果拒绝开启，将无法使用上述功能")
                .setTitle("存储信息授权提示");
        AlertDialog dialog = builder.create();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        lp.x = 10; // 新位置X坐标
        lp.y = 100; // 新位置Y坐标
        lp.width = 220; // 宽度
        lp.height = 200; // 高度
        dialogWindow.setAttributes(lp);
        dialog.show();
        dialogWindow.setGravity(Gravity.TOP);
    }

    /**
     * Builds the same dialog as msgReadStorageTips, with the same text, position and size.
     */
    public void msgWriteStorageTips(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("为了实现分享藏品信息，需要获取访问您的存储的权限，您如果拒绝开启，将无法使用上述功能")
                .setTitle("存储信息授权提示");
        AlertDialog dialog = builder.create();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        lp.x = 10; // 新位置X坐标
        lp.y = 100; // 新位置Y坐标
        lp.width = 220; // 宽度
        lp.height = 200; // 高度
        dialogWindow.setAttributes(lp);
        dialog.show();
        dialogWindow.setGravity(Gravity.TOP);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Login is checked before any menu item; returning false leaves the item unhandled.
        if (!checkLogin()) return false;

        int id = item.getItemId();
        // Only action_1 is handled here and other items go to the superclass. Without detailInfo
        // the tap is consumed but nothing happens.
        if (id == R.id.action_1) {
            if(this.detailInfo != null) {
                // Android 13 and above needs READ_MEDIA_IMAGES, older versions
                // WRITE_EXTERNAL_STORAGE. If it is missing, the tip dialog and the system request
                // appear together and the method returns false without opening the share dialog.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                            != PackageManager.PERMISSION_GRANTED) {
                        msgReadStorageTips();
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 4);
                        return false;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(GoodsDetailActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        msgReadStorageTips();
                        ActivityCompat.requestPermissions(GoodsDetailActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                        return false;
                    }
                }

                // Second gate: on older versions READ_EXTERNAL_STORAGE must also be granted. Each
                // gate stops at the first missing permission, all under the same request code.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                            != PackageManager.PERMISSION_GRANTED) {
                        msgReadStorageTips();
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 4);
                        return false;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(GoodsDetailActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        msgReadStorageTips();
                        ActivityCompat.requestPermissions(GoodsDetailActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                        return false;
                    }
                }

                // Reached only when the gates above pass, so the permission requested here is
                // already granted and the callback opens the share dialog. It passes the item's
                // head image, the user's nick name followed by share_title, and share_content.
                RxPermissions rxPermissions = new RxPermissions(GoodsDetailActivity.this);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    rxPermissions
                            .request(Manifest.permission.READ_MEDIA_IMAGES)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) {
                                    // A denial is silent; the share dialog opens only when granted
                                    // is true.
                                    if (granted) {

                                        showShareDialog(detailInfo.head_img, MyApp.getInstance().getUserInfo().nick_name + getString(R.string.share_title), getString(R.string.share_content));

                                    }
                                }
                            });
                } else {
                    rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) {
                                    if (granted) {

                                        showShareDialog(detailInfo.head_img, MyApp.getInstance().getUserInfo().nick_name + getString(R.string.share_title), getString(R.string.share_content));

                                    }
                                }
                            });
                }
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Order matters: iwHelper must exist before any image tap, and the header views must be found
     * and attached through the wrapper before loadData, whose callback writes into them.
     */
    private void init(){
        iwHelper = ImageWatcherHelper.with(this, new SimpleLoader());
        // getStringExtra yields null when the extra is absent; the value is passed on unchanged to
        // the requests.
        this.id = getIntent().getStringExtra("id");
        this.hideFootBar = getIntent().getBooleanExtra("HideFootBar", false);
        if (this.hideFootBar) {
            ll_bottom.setVisibility(View.GONE);
        }
        userBean = MyApp.getInstance().getUserInfo();
        adapter = new MyAdapter();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        rlv.setLayoutManager(layoutManager2);
        // The wrapper puts headView ahead of MyAdapter's picture rows and shares the same layout
        // manager.
        ExRcvAdapterWrapper wrapper = new ExRcvAdapterWrapper<>(adapter, layoutManager2);
        // Inflated without a parent, so layout attributes on the header's root element are not
        // applied.
        headView = getLayoutInflater().inflate(R.layout.item_detail_head, null);
        viewPlayerView = headView.findViewById(R.id.viewPlayerView);
        viewPlayer = headView.findViewById(R.id.viewPlayer);
        indicator = headView.findViewById(R.id.indicator);
        videoViewLayout = headView.findViewById(R.id.iv_video_view_layout);
        videoIcon = headView.findViewById(R.id.iv_video_icon);
        videoView = headView.findViewById(R.id.iv_video_view);
        videoPlayBtnIcon = headView.findViewById(R.id.iv_video_play);
        tvTopName = headView.findViewById(R.id.tv_topName);
        ivBao = headView.findViewById(R.id.iv_bao);
        tvName = headView.findViewById(R.id.tv_name);
        tvPrice = headView.findViewById(R.id.tv_price);
        tvPx = headView.findViewById(R.id.tv_px);
        tvKucun = headView.findViewById(R.id.tv_kucun);
        tvFrom = headView.findViewById(R.id.tv_from);
        tvDsr = headView.findViewById(R.id.tv_dsr);
        tvSize = headView.findViewById(R.id.tv_size);
        tvWeight = headView.findViewById(R.id.tv_weight);
        tvVideo = headView.findViewById(R.id.tv_video);
        wrapper.setHeaderView(headView);
        rlv.setAdapter(wrapper);
        // The ivBao badge drawable follows the API language: "en" gets the _en drawable and any
        // other value gets the default one.
        if (LocalManageUtil.getApiLanguage(this).equals("en")) {

            ivBao.setImageResource(R.drawable.icon_danbao_en);
        }
        else{
            ivBao.setImageResource(R.drawable.icon_danbao);
        }

        loadData();
    }

    /**
     * Every button first checks login and then waits for detailInfo. Favorite adds when is_collect
     * is 0 and removes for any other value. Buy calls showBuy(1) and zhihuan calls showBuy(2), and
     * that number becomes orderType in the buy URL.
     */
    @OnClick({R.id.ll_fav, R.id.btn_buy, R.id.btn_zhihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fav:
                if (!checkLogin()) return;
                if(this.detailInfo != null) {
                    if (detailInfo.is_collect == 0) {
                        collect();
                    } else {
                        cancleCollect();
                    }
                }
                break;
            case R.id.btn_buy:
                if (!checkLogin()) return;
                if(this.detailInfo != null)
                    showBuy(1);
                break;
            case R.id.btn_zhihuan:
                if (!checkLogin()) return;
                if(this.detailInfo != null)
                    showBuy(2);
                break;
        }
    }


    /**
     * Adds the item to the user's favorites. On code 200 it shows the server message, switches the
     * label and icon to the favorited state and sets is_collect to 1, so the next tap calls
     * cancleCollect. Other codes go to handleErrorStatus.
     */
    private void collect() {
        DataRetrofit.getService().collect(MyApp.getInstance().getUserInfo().id, this.id, LocalManageUtil.getApiLanguage(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // No disposable is kept, so onDestroy does not cancel this request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data.code == 200) {
                            showToast(data.msg);
                            tvFav.setText(getString(R.string.favorited));
                            ivFav.setImageResource(R.drawable.icon_fav_on);
                            detailInfo.is_collect = 1;
                        } else {
                            handleErrorStatus(data.code, data.msg);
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

    /**
     * Reverse of collect: on code 200 it restores the plain favorite label and icon and sets
     * is_collect back to 0, so the next tap calls collect again.
     */
    private void cancleCollect() {
        DataRetrofit.getService().cancelCollect(MyApp.getInstance().getUserInfo().id, this.id, LocalManageUtil.getApiLanguage(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data.code == 200) {
                            showToast(data.msg);
                            tvFav.setText(getString(R.string.favorite));
                            ivFav.setImageResource(R.drawable.icon_fav);
                            detailInfo.is_collect = 0;
                        } else {
                            handleErrorStatus(data.code, data.msg);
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

    /**
     * Bottom sheet with four targets: tv_1 maps to WEIXIN, tv_2 to WEIXIN_CIRCLE, tv_3 to QQ and
     * tv_4 to QZONE. Each dismisses the sheet first, then calls share with the same image, title
     * and content.
     */
    private void showShareDialog(String imgurl, String title, String content) {
        final Dialog dialog = new Dialog(this, R.style.DialogStyleBottom);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        TextView tv_1 = v.findViewById(R.id.tv_1);
        TextView tv_2 = v.findViewById(R.id.tv_2);
        TextView tv_3 = v.findViewById(R.id.tv_3);
        TextView tv_4 = v.findViewById(R.id.tv_4);
        LinearLayout ll_cancel = v.findViewById(R.id.ll_cancel);
        // The window is pinned to the bottom and stretched to the full width, and its height
        // follows the content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(imgurl, title, content, SHARE_MEDIA.WEIXIN);
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(imgurl, title, content, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(imgurl, title, content, SHARE_MEDIA.QQ);
            }
        });

        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(imgurl, title, content, SHARE_MEDIA.QZONE);
            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a web card for the chosen platform and starts the share.
     */
    private void share(String imgurl, String title, String content, SHARE_MEDIA platform) {
        UMImage image;
        // A null or empty imgurl falls back to the bundled logo as the thumbnail.
        if (!TextUtils.isEmpty(imgurl))
            image = new UMImage(this, imgurl);
        else
            image = new UMImage(this, R.mipmap.logo);

        String h5Url = MyConstants.getH5HostUrl();
        // Share link on the H5 host, for example id 12 with language "en" gives host +
        // "/goodsShare?id=12&lang=en". It uses detailInfo.id, so detailInfo must be set.
        String url = h5Url + "/goodsShare?id=" + this.detailInfo.id + "&lang=" + LocalManageUtil.getApiLanguage(this);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);

        // Every listener method is empty, so success, failure and cancel give no feedback on this
        // screen.
        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).share();
    }

    /**
     * With stock below 1 it only shows a toast. Otherwise it opens a bottom dialog with the price
     * formatted by MyUtils.get2Xiaoshu, the stock count and the head image, plus a quantity
     * stepper.
     */
    private void showBuy(int type) {
        if(this.detailInfo.stock < 1) {
            showToast(R.string.kucun_not_enough);
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.DialogStyleBottom);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_buy, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        TextView tv_price = v.findViewById(R.id.tv_price);
        TextView tv_kucun = v.findViewById(R.id.tv_kucun);
        TextView tv_count = v.findViewById(R.id.tv_count);
        TextView tv_submit = v.findViewById(R.id.tv_submit);
        ImageView iv = v.findViewById(R.id.iv);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        ImageView iv_jia = v.findViewById(R.id.iv_jia);
        ImageView iv_jian = v.findViewById(R.id.iv_jian);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        tv_price.setText("¥" + MyUtils.get2Xiaoshu(detailInfo.price));
        tv_kucun.setText(getString(R.string.goodsdetail_kc) + detailInfo.stock);
        Glide.with(getApplicationContext()).load(detailInfo.head_img)
                .into(iv);
        // buyNum is a field, so it is reset here; without this the previous dialog's quantity
        // would carry over.
        buyNum = 1;
        tv_count.setText(buyNum + "");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Submit passes the order to WebViewActivity through a subBuy URL carrying user id,
        // language, item id, orderType and purchaseNum, for example ...&orderType=1&purchaseNum=3
        // for three items bought through btn_buy.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String h5Url = MyConstants.getH5HostUrl();
                dialog.dismiss();
                Intent intent = new Intent(GoodsDetailActivity.this, WebViewActivity.class);
                intent.putExtra("url", h5Url + "/subBuy?userId=" + MyApp.getInstance().getUserInfo().id
                        + "&lang=" + LocalManageUtil.getApiLanguage(GoodsDetailActivity.this)
                        + "&id=" + GoodsDetailActivity.this.id
                        + "&orderType=" + type
                        + "&purchaseNum=" + buyNum);
                intent.putExtra("title", getString(R.string.submit_info));
                startActivity(intent);
            }
        });
        iv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus stops at stock: with stock 3, taps move buyNum 1, 2, 3, and later taps do
                // nothing.
                if(buyNum < detailInfo.stock) {
                    buyNum++;
                    tv_count.setText(buyNum + "");
                }
            }
        });
        iv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus stops at 1, so the quantity never reaches zero.
                if(buyNum > 1) {
                    buyNum--;
                    tv_count.setText(buyNum + "");
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the share SDK receives the outcome of the
        // screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onSubscribe has not run yet; disposing stops a pending detail response from
        // reaching the views.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    /**
     * Fetches the item detail on an IO thread and fills the header and picture rows on the main
     * thread.
     */
    private void loadData() {
        // A guest with no userBean is sent as uid "0".
        String uid = "0";
        if (userBean != null) {
            uid = userBean.id;
        }

        DataRetrofit.getService().getGoodsDetail(uid, this.id, LocalManageUtil.getApiLanguage(this))
                .subscribeOn(Schedulers.io())                //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程去处理请求结果
                .subscribe(new Observer<GoodsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the request.
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(GoodsDetailBean data) {
                        if (data.code == 200) {
                            // A 200 response with null data changes nothing, and detailInfo stays
                            // null, so the action buttons stay inactive.
                            if(data.data != null) {
                                detailInfo = data.data;

                                // Only an empty or absent video_list builds the image carousel.
                                // Any other value skips it and takes the video branch below.
                                if(TextUtils.isEmpty(detailInfo.video_list)) {
                                    List<String> picUrls = new ArrayList<>();
                                    // banner_img is copied into one list shared by the carousel
                                    // adapter and the full-screen viewer, so a tapped position
                                    // opens the same image.
                                    for (String s : detailInfo.banner_img) {
                                        picUrls.add(s);
                                    }
                                    // This local adapter shadows the MyAdapter field only inside
                                    // this block. The adapter used further down is the field.
                                    PicturePlayAdapter adapter = new PicturePlayAdapter(GoodsDetailActivity.this, picUrls);
                                    viewPlayer.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();

                                    // 设置时间间隔
                                    viewPlayer.setInterval(2000);
                                    // 开启自动播放
                                    viewPlayer.startAutoScroll();
                                    // The indicator dots follow the pager's pages.
                                    indicator.setViewPager(viewPlayer);

                                    adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Opens the viewer on every banner image, starting at
                                            // the tapped position.
                                            iwHelper.show(convert(picUrls), position);
                                        }
                                    });
                                }
                                tvName.setText(detailInfo.title);
                                tvPrice.setText("¥" + MyUtils.get2Xiaoshu(detailInfo.price));
                                tvPx.setText(detailInfo.out_view);
                                tvKucun.setText(detailInfo.stock + "");
                                tvFrom.setText(detailInfo.source);
                                tvDsr.setText(detailInfo.description);
                                tvSize.setText(detailInfo.size);
                                tvWeight.setText(detailInfo.weight);
                                // is_fine 1 shows the ivBao badge; any other value hides it.
                                if (detailInfo.is_fine == 1) {
                                    ivBao.setVisibility(View.VISIBLE);
                                } else {
                                    ivBao.setVisibility(View.GONE);
                                }
                                // Sets the initial favorite state; collect and cancleCollect later
                                // update these same two views.
                                if (detailInfo.is_collect == 1) {
                                    tvFav.setText(getString(R.string.favorited));
                                    ivFav.setImageResource(R.drawable.icon_fav_on);
                                } else {
                                    tvFav.setText(getString(R.string.favorite));
                                    ivFav.setImageResource(R.drawable.icon_fav);
                                }

                                // A null img_list leaves the picture list empty; otherwise each
                                // URL is appended as one row under the header.
                                if(detailInfo.img_list != null)
                                    adapter.addAll(Arrays.asList(detailInfo.img_list));
                                // With a video URL the carousel, pager and indicator are hidden
                                // and the video frame is shown. The VideoView itself stays hidden
                                // behind videoIcon, which Glide loads from the same URL, until
                                // videoPlayBtnIcon is tapped.
                                if(!TextUtils.isEmpty(detailInfo.video_list)) {
                                    viewPlayerView.setVisibility(View.GONE);
                                    viewPlayer.setVisibility(View.GONE);
                                    indicator.setVisibility(View.GONE);
                                    videoViewLayout.setVisibility(View.VISIBLE);
                                    videoView.setLayoutParams(new FrameLayout.LayoutParams(viewPlayerView.getMeasuredWidth(),viewPlayerView.getMeasuredHeight(), Gravity.CENTER_HORIZONTAL));
                                    videoView.setVisibility(View.GONE);
                                    Glide.with(GoodsDetailActivity.this).load(detailInfo.video_list).into(videoIcon);
                                    Uri uri = Uri.parse(detailInfo.video_list);
                                    videoView.setVideoURI(uri);
                                    // The MediaController anchored to the video view provides
                                    // play, pause and seek controls once playback is visible.
                                    MediaController mc = new MediaController(GoodsDetailActivity.this);
                                    mc.setAnchorView(videoView);
                                    videoView.setMediaController(mc);
                                    // The tap hides the preview and the play button, reveals the
                                    // video and starts playback.
                                    videoPlayBtnIcon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            videoIcon.setVisibility(View.GONE);
                                            videoPlayBtnIcon.setVisibility(View.GONE);
                                            videoView.setVisibility(View.VISIBLE);
                                            videoView.start();
                                        }
                                    });
                                }
                            }
                        } else {
                            handleErrorStatus(data.code, data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On request failure the header keeps its empty views and detailInfo stays
                        // null.
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Picture rows under the header, one per URL in list. Tapping a row opens the full-screen
     * viewer over all URLs, with only the tapped position mapped to its ImageView.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<String> list = new ArrayList();

        /**
         * Appends to the existing rows rather than replacing them, then refreshes the whole list.
         */
        public void addAll(List<String> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Removes every row and refreshes; the header comes from the wrapper, not from this list.
         */
        public void clearAll() {
            this.list.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detailpic, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
            // Glide is given the application context, so loads are not tied to this activity's
            // lifecycle.
            Glide.with(getApplicationContext()).load(list.get(position)).into(viewHolder.iv);
            viewHolder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SparseArray<ImageView> avatars = new SparseArray<>();
                    avatars.put(position,(ImageView) v);
                    // Every row's URL is converted to a Uri, so the viewer can page through all
                    // pictures from the tapped one.
                    iwHelper.show((ImageView) v, avatars, convert(adapter.list));
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * iv is filled by the generated binding when ButterKnife.bind runs in the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image)
            ImageView iv;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Rows show video thumbnails with the delete icon hidden; tapping any row opens VideoDialog on
     * the first URL in list.
     */
    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

        private List<String> list = new ArrayList();

        /**
         * Appends one URL and refreshes the whole list.
         */
        public void add(String s) {
            this.list.add(s);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_publish, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
            // The background is set to transparent before Glide loads the thumbnail.
            viewHolder.iv.setBackgroundColor(getResources().getColor(R.color.transparent));
            Glide.with(getApplicationContext()).load(list.get(position)).into(viewHolder.iv);
            viewHolder.iv_delete.setVisibility(View.GONE);
            viewHolder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String vUrl=list.get(0);
                    VideoDialog videoDialog = new VideoDialog(GoodsDetailActivity.this, vUrl);
                    videoDialog.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            if (list.size() < 1)
                return list.size() + 1;
            else
                return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv)
            ImageView iv;
            @BindView(R.id.iv_delete)
            ImageView iv_delete;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Parses each string with Uri.parse in order, so indexes match the source list; an empty list
     * gives an empty result.
     */
    private List<Uri> convert(List<String> array) {
        List<Uri> res = new ArrayList<>();
        for (String u : array) {
            res.add(Uri.parse(u));
        }
        return res;
    }

    /**
     * When the viewer does not handle the key, the back press goes to the activity as usual.
     */
    @Override
    public void onBackPressed() {
        if (!iwHelper.handleBackPressed()) {  // 关闭ImageWatcher
            super.onBackPressed();
        }
    }
}
