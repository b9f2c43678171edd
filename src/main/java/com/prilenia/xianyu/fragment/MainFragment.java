/*
 * Builds the home tab once and keeps its view for later calls. It binds views, picks
 * language-specific header images, lays out four grids, then fires six independent requests:
 * banners, notices, top categories and three goods lists. Each reply fills its view on the main
 * thread only when its code is 200, and thrown errors go to the activity's handleError. Search,
 * the "more" links and category cells open WebViewActivity pages built by openPage, while goods
 * cells open GoodsDetailActivity with the goods id.
 */
package com.prilenia.xianyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prilenia.xianyu.BaseFragment;
import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.activity.GoodsDetailActivity;
import com.prilenia.xianyu.activity.WebViewActivity;
import com.prilenia.xianyu.adapter.PicturePlayAdapter;
import com.prilenia.xianyu.bean.BannerBean;
import com.prilenia.xianyu.bean.CategoryBean;
import com.prilenia.xianyu.bean.GoodsListBean;
import com.prilenia.xianyu.bean.NotifyBean;
import com.prilenia.xianyu.customview.AutoScrollViewPager;
import com.prilenia.xianyu.databinding.ItemMainBinding;
import com.prilenia.xianyu.databinding.ItemMainTopBinding;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.LocalManageUtil;
import com.prilenia.xianyu.utils.MyUtils;
import com.sunfusheng.marqueeview.MarqueeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Home tab: banners, notices, top categories and the recommended, newest and hot goods. Search,
 * "more" and category taps open their web pages; a goods tap opens its detail.
 */
public class MainFragment extends BaseFragment {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.viewPlayer)
    AutoScrollViewPager viewPlayer;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tv_more1)
    TextView tvMore1;
    @BindView(R.id.rlv_top)
    RecyclerView rlvTop;
    @BindView(R.id.rlv_1)
    RecyclerView rlv1;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.rlv_2)
    RecyclerView rlv2;
    @BindView(R.id.tv_more3)
    TextView tvMore3;
    @BindView(R.id.rlv_3)
    RecyclerView rlv3;
    @BindView(R.id.mqv)
    MarqueeView mqv;
    @BindView(R.id.iv_main1)
    ImageView iv_main1;
    @BindView(R.id.iv_main2)
    ImageView iv_main2;
    @BindView(R.id.iv_main3)
    ImageView iv_main3;
    @BindView(R.id.layout_more_all)
    ConstraintLayout layout_more_all;
    @BindView(R.id.tv_more_all)
    TextView tv_more_all;

    /**
     * Sent as a string with page "1" to each goods list request, so each list holds at most six
     * goods, which is three rows in two columns.
     */
    private static final String PAGE_SIZE = "6";
    private TopAdapter topAdapter = new TopAdapter();
    private GoodsAdapter adapter1 = new GoodsAdapter();
    private GoodsAdapter adapter2 = new GoodsAdapter();
    private GoodsAdapter adapter3 = new GoodsAdapter();
    /**
     * True when the API language is "en"; it selects the English variants of the three header
     * images and of the recommended badge.
     */
    private boolean en;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and loaded only on the first call; later calls return the kept view
        // without requesting again.
        if (mView == null) {
            mView = mInflater.inflate(R.layout.fragment_main, null);
            ButterKnife.bind(this, mView);
            initView();
        }
        return mView;
    }

    private void initView() {
        // The same language code goes to the notice, category and goods requests and, through
        // openPage, to every web page opened here.
        String lang = LocalManageUtil.getApiLanguage(act);
        en = lang.equals("en");
        iv_main1.setImageResource(en ? R.drawable.icon_mainsub1_en : R.drawable.icon_mainsub1);
        iv_main2.setImageResource(en ? R.drawable.icon_mainsub2_en : R.drawable.icon_mainsub2);
        iv_main3.setImageResource(en ? R.drawable.icon_mainsub3_en : R.drawable.icon_mainsub3);
        // Categories show in five columns and goods in two.
        setList(rlvTop, 5, topAdapter);
        setList(rlv1, 2, adapter1);
        setList(rlv2, 2, adapter2);
        setList(rlv3, 2, adapter3);

        DataRetrofit.getService().getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A reply with any other code leaves the pager empty and is not reported; only
                    // thrown errors reach handleError.
                    if (bean.code == 200) {
                        List<String> pics = new ArrayList<>();
                        for (BannerBean.BannerItem item : bean.data) {
                            // Only each banner's url is passed to the pager adapter.
                            pics.add(item.url);
                        }
                        viewPlayer.setAdapter(new PicturePlayAdapter(act, pics));
                        // 2000 ms replaces the pager's default of 3000 before the loop starts.
                        viewPlayer.setInterval(2000);
                        viewPlayer.startAutoScroll();
                        indicator.setViewPager(viewPlayer);
                    }
                }, e -> act.handleError(e));

        DataRetrofit.getService().getnotifyList("10", lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        List<String> notices = new ArrayList<>();
                        for (NotifyBean.NotifyItem item : bean.data) {
                            notices.add(item.content);
                        }
                        // Only the content text of each notice is shown.
                        mqv.startWithList(notices);
                    }
                }, e -> act.handleError(e));

        DataRetrofit.getService().getCategory1(lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // The whole list is replaced and then redrawn.
                        topAdapter.list = bean.data;
                        topAdapter.notifyDataSetChanged();
                    }
                }, e -> act.handleError(e));

        // No categoryId: the lists take goods of every category.
        loadGoods(DataRetrofit.getService().getRecommendList(null, "1", PAGE_SIZE, lang), adapter1);
        loadGoods(DataRetrofit.getService().getNewList(null, "1", PAGE_SIZE, lang), adapter2);
        loadGoods(DataRetrofit.getService().getHotList(null, "1", PAGE_SIZE, lang), adapter3);
    }

    private void setList(RecyclerView rlv, int columns, RecyclerView.Adapter adapter) {
        rlv.setLayoutManager(new GridLayoutManager(act, columns));
        // With nested scrolling off, each grid does not take scroll gestures for itself.
        rlv.setNestedScrollingEnabled(false);
        rlv.setAdapter(adapter);
    }

    /**
     * Shared by the three goods lists: on code 200 the reply's list replaces the adapter's list
     * wholesale, and other codes leave it unchanged.
     */
    private void loadGoods(Observable<GoodsListBean> observable, GoodsAdapter adapter) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        adapter.list = bean.data.list;
                        adapter.notifyDataSetChanged();
                    }
                }, e -> act.handleError(e));
    }

    /**
     * Opens a page of the web host, e.g. path "/goodsList?type=hot" gives
     * "<host>/goodsList?type=hot&lang=en".
     */
    private void openPage(String path, String title) {
        Intent intent = new Intent(act, WebViewActivity.class);
        // When the path has no query, lang is appended with "?": for example, "/search" gives
        // "<host>/search?lang=en".
        intent.putExtra("url", MyConstants.getH5HostUrl() + path + (path.contains("?") ? "&" : "?") + "lang=" + LocalManageUtil.getApiLanguage(act));
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * One handler serves five views, told apart by id. Each view maps to the search page or a
     * goods list type, titled with its own string.
     */
    @OnClick({R.id.tv_search, R.id.tv_more1, R.id.tv_more2, R.id.tv_more3, R.id.layout_more_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                openPage("/search", getString(R.string.please_input_search));
                break;
            case R.id.tv_more1:
                openPage("/goodsList?type=recommend", getString(R.string.main_top1));
                break;
            case R.id.tv_more2:
                openPage("/goodsList?type=new", getString(R.string.main_top2));
                break;
            case R.id.tv_more3:
                openPage("/goodsList?type=hot", getString(R.string.main_top3));
                break;
            case R.id.layout_more_all:
                openPage("/goodsList?type=all", getString(R.string.all_product_no_num));
                break;
        }
    }

    /**
     * Category grid: each cell shows a logo and a name and opens the goods list filtered by that
     * category id, titled with its name.
     */
    class TopAdapter extends RecyclerView.Adapter<TopAdapter.ViewHolder> {
        List<CategoryBean.CategoryItem1> list = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemMainTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CategoryBean.CategoryItem1 item = list.get(position);
            // Loading through the application context ties Glide's requests to the app's
            // lifecycle, not to the fragment's.
            Glide.with(act.getApplicationContext()).load(item.logo).into(holder.binding.iv);
            holder.binding.tv.setText(item.name);
            // A new listener on each bind captures this position's item, so recycled cells open
            // the right category.
            holder.binding.ll.setOnClickListener(v -> openPage("/goodsList?categoryId=" + item.id, item.name));
        }

        @Override
        public int getItemCount() {
            // The list starts empty, so the grid shows nothing until the reply arrives.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemMainTopBinding binding;

            ViewHolder(ItemMainTopBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * One class backs the recommended, newest and hot grids; they differ only in the data that
     * loadGoods puts in.
     */
    class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
        List<GoodsListBean.GoodsItem> list = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GoodsListBean.GoodsItem item = list.get(position);
            ItemMainBinding b = holder.binding;
            Glide.with(act.getApplicationContext()).load(item.head_img).into(b.iv);
            b.tvName.setText(item.title);
            b.tvPrice.setText("¥" + MyUtils.get2Xiaoshu(item.price));
            b.ivTj.setImageResource(en ? R.drawable.icon_tj_en : R.drawable.icon_tj);
            // The badge shows only when is_recommend is 1, and GONE frees its space. The video
            // icon shows whenever video_list is non-empty.
            b.ivTj.setVisibility(item.is_recommend == 1 ? View.VISIBLE : View.GONE);
            b.ivVideoIcon.setVisibility(TextUtils.isEmpty(item.video_list) ? View.GONE : View.VISIBLE);
            b.ll.setOnClickListener(v -> {
                Intent intent = new Intent(act, GoodsDetailActivity.class);
                // Only the goods id is passed to the detail screen.
                intent.putExtra("id", item.id);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemMainBinding binding;

            ViewHolder(ItemMainBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
