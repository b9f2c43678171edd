/*
 * Collects a goods listing and sends it to the service, either as a new item or as an update of
 * the goods whose id arrives in the arguments. The form has text fields, a count, an area, a
 * category, two picture grids and one video slot. Picked pictures are compressed on an I/O thread,
 * then each is sent base64-encoded through the upload call, and the returned URLs are kept per
 * grid; the video goes to Qiniu with a token fetched from the service first. Each grid keeps
 * parallel lists (raw picks, compressed paths, uploaded URLs and the adapter's shown entries), and
 * its delete button trims them at the same index. The toolbar action runs the login check, then
 * check(), which demands that uploaded counts match shown counts, then next(), which builds the
 * request map; a local broadcast resets the whole form.
 */
package com.prilenia.xianyu.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.NumberPicker;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.prilenia.xianyu.BaseFragment;
import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.activity.PayReviewActivity;
import com.prilenia.xianyu.activity.PublishActivity;
import com.prilenia.xianyu.bean.BaseBean;
import com.prilenia.xianyu.bean.CategoryBean;
import com.prilenia.xianyu.bean.GoodsDetailBean;
import com.prilenia.xianyu.bean.PublishBean;
import com.prilenia.xianyu.retrofit.DataRetrofit;
import com.prilenia.xianyu.utils.AddressPickTask;
import com.prilenia.xianyu.utils.Base64Utils;
import com.prilenia.xianyu.utils.CategoryPick;
import com.prilenia.xianyu.utils.GlideEngine;
import com.prilenia.xianyu.utils.LocalManageUtil;
import com.prilenia.xianyu.utils.MyUtils;
import com.nanchen.compresshelper.CompressHelper;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The fragment owns all form state, and the adapters, compression, upload and submit steps all
 * read and write the same fields. Any step that changes one list of a grid must keep that grid's
 * sibling lists in step, or check() will refuse to submit.
 */
public class PublishFragment extends BaseFragment {
    /**
     * Grid of the first picture set; its uploaded URLs are sent as bannerImg and the first of them
     * as headImg in next().
     */
    private PicAdapter adapter1;
    /**
     * Grid of the second picture set, whose uploaded URLs are sent as imgList.
     */
    private PicAdapter2 adapter2;
    /**
     * Single-slot grid for the video; its uploaded URL is sent as videoUrl.
     */
    private VideoAdapter1 videoAdapter1;

    @BindView(R.id.ll_category) LinearLayout llCategory;
    @BindView(R.id.tv_category) TextView tvCategory;
    @BindView(R.id.ll_area) LinearLayout llArea;
    @BindView(R.id.tv_area) TextView tvArea;
    @BindView(R.id.ll_count) LinearLayout llCount;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.tv_dsr_num) TextView tvDsrNum;
    @BindView(R.id.et_title) EditText etTitle;
    @BindView(R.id.et_price) EditText etPrice;
    @BindView(R.id.et_pinxiang) EditText etPinxiang;
    @BindView(R.id.et_size) EditText etSize;
    @BindView(R.id.et_weight) EditText etWeight;
    @BindView(R.id.et_from) EditText etFrom;
    @BindView(R.id.et_dsr) EditText etDsr;
    @BindView(R.id.rlv_pic1) RecyclerView rlvPic1;
    @BindView(R.id.rlv_pic2) RecyclerView rlvPic2;
    @BindView(R.id.rlv_video1) RecyclerView rlvVideo1;
    /**
     * Overlay made visible while the video transfer runs and hidden again in the transfer's
     * completion callback.
     */
    @BindView(R.id.upload_mask) LinearLayout upload_mask;

    /**
     * A non-empty value switches the screen to edit mode: a different title, loadData() prefills
     * the form, and next() calls myUpdate with this value as goodsId instead of myAdd.
     */
    private String id;//宝贝id
    /**
     * Set only when the host activity implements ImageWatcherHelper.Provider; the picture grids
     * use it to preview a tapped picture over the whole set.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Output directory for compressed pictures, chosen and created on the first compress() call
     * and reused by every later call.
     */
    private String compressPath;
    /**
     * Raw gallery picks for the first grid, replaced on each pick and trimmed by the grid's delete
     * button; list2 plays the same role for the second grid.
     */
    private List<LocalMedia> list1 = new ArrayList<>();
    private List<LocalMedia> list2 = new ArrayList<>();
    private List<LocalMedia> list3 = new ArrayList<>();
    /**
     * Video pick; only its first entry is read, since the gallery is opened with a maximum of one.
     */
    private List<LocalMedia> videoList1 = new ArrayList<>();
    /**
     * Holds the picked video path unchanged, because the video skips compression; uploadVideo()
     * reads its entry 0.
     */
    private List<String> compressList3 = new ArrayList<>();

    /**
     * Compressed paths for the first grid in pick order; uploadImages1() encodes and uploads them
     * in that same order, so uploadList1 lines up with them index by index.
     */
    private List<String> compressList1 = new ArrayList<>();
    private List<String> compressList2 = new ArrayList<>();
    /**
     * Category ids chosen in showCategory() or taken from loadData(); a level the picker leaves
     * out is an empty string, and all three are put into the request map as they are.
     */
    private String categoryLevel1;//一级id
    private String categoryLevel2;//二级id
    private String categoryLevel3;//三级id


    /**
     * Filled in response order by the upload observers, or from the goods detail in edit mode;
     * check() requires its size to equal the first grid's shown count.
     */
    private List<String> uploadList1 = new ArrayList<>();//上传后返回的集合
    private List<String> uploadList2 = new ArrayList<>();
    /**
     * Holds at most one playable URL of the uploaded video; the play button and next() read entry
     * 0, and check() needs it non-empty.
     */
    private List<String> uploadVideoList3 = new ArrayList<>();
    /**
     * Category tree from getCategoryAll; getCategory() appends to it, and the category row opens
     * the picker directly only once it is non-empty.
     */
    private ArrayList<CategoryBean.CategoryItem1> categoryList = new ArrayList<>();

    /**
     * The view is built once and kept in mView; later calls return the same view with the form's
     * contents intact, so the setup below, including the receiver registration inside initView(),
     * runs only on the first build.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = mInflater.inflate(R.layout.fragment_publish, null);
            ButterKnife.bind(this, mView);
            initToolbar();
            Bundle bundle = getArguments();
            if (bundle != null) {
                id = bundle.getString("id");
            }
            // TextUtils.isEmpty already covers null and "", so a missing or empty id gives the
            // publish title and any other value the edit title.
            if (!TextUtils.isEmpty(id) && !id.isEmpty()) {
                setTitle(R.string.publish_edit_collection);
            } else {
                setTitle(R.string.publish_collection);
            }

            // The single toolbar action submits only when the user is logged in and check()
            // passes; returning true marks the click as handled whatever the outcome, and any
            // other item falls through to false.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_1:
                            if(checkLogin()){
                                if(check()){
                                    next();
                                }
                            }
                            return true;
                    }
                    return false;
                }
            });
            toolbar.inflateMenu(R.menu.menu_next);
            // Only when hosted by PublishActivity does the toolbar get a back arrow, and that
            // arrow finishes the host activity.
            if (getActivity() instanceof PublishActivity) {
                toolbar.setNavigationIcon(R.drawable.back);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }
            initView();
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        // When the host is not a provider, iwHelper stays null.
        if (getActivity() instanceof ImageWatcherHelper.Provider) {
            iwHelper = ((ImageWatcherHelper.Provider) getActivity()).iwHelper();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }

        adapter1 = new PicAdapter();
        // Five columns, so a full set of five pictures fits one row; vertical scrolling is turned
        // off so the grid does not scroll by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(act, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvPic1.setLayoutManager(layoutManager);
        rlvPic1.setAdapter(adapter1);

        adapter2 = new PicAdapter2();
        GridLayoutManager layoutManager2 = new GridLayoutManager(act, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvPic2.setLayoutManager(layoutManager2);
        rlvPic2.setAdapter(adapter2);

        // One column for the single video cell, with horizontal scrolling turned off.
        GridLayoutManager layoutManager3 = new GridLayoutManager(act, 1) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//禁止滑动
            }
        };
        videoAdapter1 = new VideoAdapter1();
        rlvVideo1.setLayoutManager(layoutManager3);
        rlvVideo1.setAdapter(videoAdapter1);
        etDsr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 200, e.g. 37 characters give "37/200"; the
                // watcher only counts and does not cut the text.
                tvDsrNum.setText(etDsr.getText().toString().length() + "/200");
            }
        });

        // Another screen can clear this form by sending this action through the local broadcast
        // manager; the matching unregistration is in onDestroy().
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.meijaing.xianyu.ACTION_NOTIFY_CLEAR_PUBLISH");
        LocalBroadcastManager.getInstance(act).registerReceiver(receiver, intentFilter);

        // The category tree is fetched up front without opening the picker, so a later tap on the
        // category row can open it at once.
        getCategory(false);
        // In edit mode the existing goods prefill the form, including already uploaded picture and
        // video URLs.
        if (!TextUtils.isEmpty(id)) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in initView(), which runs once per view build.
        LocalBroadcastManager.getInstance(act).unregisterReceiver(receiver);
    }

    /**
     * Each row opens its own picker: the category tree, the province/city/county address, or the
     * count.
     */
    @OnClick({R.id.ll_category, R.id.ll_area, R.id.ll_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                // If the tree has not arrived yet or the first fetch failed, the tap fetches again
                // and asks for the picker to open as soon as the data arrives.
                if (categoryList.size() > 0) {
                    showCategory();
                } else {
                    getCategory(true);
                }
                break;
            case R.id.ll_area:
                showArea();
                break;
            case R.id.ll_count:
                chooseNum();
                break;
        }
    }

    /**
     * 显示大图信息
     */
    private List<Uri> convert(List<String> list) {
        List<Uri> result = new ArrayList<>();
        for (String path : list) {
            if (path.contains("http") || path.contains("https")) {
                result.add(Uri.parse(path));
            } else {
                result.add(Uri.parse("file://" + path));
            }
        }
        return result;
    }

    /**
     * Receives gallery results for request codes 1111 and 2222 (the two picture grids) and 3333
     * (the video), each started from the matching adapter; a cancelled pick or another code leaves
     * the form alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1111:
                    // A new pick replaces the grid's contents; the raw paths are shown first so
                    // thumbnails appear while compression runs, and compressList() later swaps
                    // them for the compressed paths.
                    list1 = PictureSelector.obtainSelectorList(data);
                    if (!list1.isEmpty()) {  //需要先清空
                        adapter1.clearAll();
                    }
                    for (LocalMedia m : list1) {
                        adapter1.add(m.getPath());
                    }
                    compressList(list1, 1);
                    break;
                case 2222:
                    list2 = PictureSelector.obtainSelectorList(data);
                    if (!list2.isEmpty()) {  //需要先清空
                        adapter2.clearAll();
                    }
                    for (LocalMedia m : list2) {
                        adapter2.add(m.getPath());
                    }
                    compressList(list2, 2);
                    break;
                case 3333:
                    videoList1 = PictureSelector.obtainSelectorList(data);
                    if (!videoList1.isEmpty()) {  //需要先清空
                        videoAdapter1.clearAll();
                    }
                    // Videos longer than 10000 ms are refused: a 12000 ms clip shows the tip and
                    // returns. The grid was already cleared above, so the slot is left empty and
                    // nothing is uploaded.
                    if(videoList1.get(0).getDuration() > 10000){
                        act.showToast(R.string.video_tips_message);
                        return;
                    }
                    videoAdapter1.add(videoList1.get(0).getPath());
                    compressList(videoList1,3);//视频不压缩，直接上传
                    break;
            }
        }
    }

//*****************************压缩*****************************************

    /**
     * @param type 1上传到图片1，2上传到图片2，3上传视频
     */
    private void compressList(List<LocalMedia> list, int type) {
        // An empty pick returns before the slot's compressed list is cleared, so the earlier state
        // of that slot stays as it was.
        if (list.isEmpty()) {
            Log.e("提示", "要处理的图片为空");
            return;
        }

        // 清空对应的压缩列表
        if (type == 1) {
            compressList1.clear();
        } else if (type==3){
            compressList3.clear();
        } else {
            compressList2.clear();
        }

        // Items are mapped one by one on an I/O thread; a null item, an empty path or a null from
        // compress() throws, which ends the whole batch through onError. For type 3 the path
        // passes through untouched.
        Observable.fromIterable(list)
                .map(localMedia -> {
                    if (localMedia == null) {
                        throw new Exception("LocalMedia is null");
                    }
                    String path = localMedia.getPath();
                    if (TextUtils.isEmpty(path)) {
                        throw new Exception("LocalMedia path is empty");
                    }
                    if(type==3){
                        return path;
                    }
                    // compress() returns null only on early failures; when compression itself
                    // fails it hands back the original path, which is then uploaded as it is.
                    String compressPath = compress(path);
                    if (TextUtils.isEmpty(compressPath)) {
                        throw new Exception("Compress failed, path: " + path);
                    }
                    return compressPath;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown first and, if the activity is already finishing or
                        // destroyed, the work is cancelled and the dialog removed again.
                        disposable=d;
                        act.showProgressDialog();
                        if(act.isFinishing() || act.isDestroyed()){
                            d.dispose();
                            act.removeProgressDialog();
                        }
                    }

                    @Override
                    public void onNext(String path) {
                        if (TextUtils.isEmpty(path)) {
                            return;
                        }
                        if (type == 1) {
                            compressList1.add(path);
                        } else if(type == 3){
                            compressList3.add(path);
                        }  else {
                            compressList2.add(path);
                        }
                    }

                    // Processing stops at the first bad item; the grid keeps showing the raw picks
                    // while the upload list is emptied, so the counts differ and check() refuses
                    // to submit until the user picks again.
                    @Override
                    public void onError(Throwable e) {
                        // 记录错误
                        e.printStackTrace();
                        CrashReport.postCatchedException(e);
                        act.removeProgressDialog();
                        // The grid shows this pick, so an earlier pick's uploads must not be sent
                        // for it.
                        (type == 1 ? uploadList1 : type == 3 ? uploadVideoList3 : uploadList2).clear();
                        act.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Only after every item is processed does the grid switch to the processed
                        // paths and the slot's upload start, through uploadImages1(),
                        // uploadVideo1() or uploadImages2() by type.
                        Log.d("onComplete","type " + type);
                        act.removeProgressDialog();
                        if(disposable!=null && !disposable.isDisposed()){
                            disposable.dispose();
                        }
                        // 所有压缩完成，更新UI
                        if (type == 1) {
                            adapter1.clearAll();
                            adapter1.addAll(compressList1);
                            uploadImages1();
                        } else if(type == 3){
                            videoAdapter1.clearAll();
                            videoAdapter1.addAll(compressList3);
                            uploadVideo1();
                        }   else {
                            Log.d("onComplete","compressList2.size " + compressList2.size());
                            adapter2.clearAll();
                            adapter2.addAll(compressList2);
                            uploadImages2();
                        }
                    }
                });
    }

    private void alert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    /**
     * 从URL中提取文件名称
     *
     * @param url 完整的URL地址
     * @return 不带后缀名的文件名，无法提取时返回空字符串
     */
    public String getEndNameFromUrl(String url) {
        // Worked cases: "/a/b/photo.png" gives "photo"; "/a/b.c/photo" gives "photo" because the
        // last dot lies before the last slash; "/a/b/" and a string without any slash give "".
        if (url == null || url.isEmpty()) {
            return "";
        }
        int index = url.lastIndexOf('/');
        if (index == -1 || index >= url.length() - 1) {
            return "";
        }

        // Only a dot after the last slash counts as an extension, and only the last one is
        // stripped, e.g. "/a/b/x.y.jpg" gives "x.y".
        int dotIndex = url.lastIndexOf('.');
        if (dotIndex > index) {
            return url.substring(index + 1, dotIndex);
        } else {
            return url.substring(index + 1);
        }
    }

    /**
     * 压缩图片到指定目录
     *
     * @param url 原始图片路径
     * @return 压缩后的图片路径，压缩失败返回原路径，出错返回null
     */
    private String compress(String url) {
        // 1. 检查原始路径
        if (TextUtils.isEmpty(url)) {
            // Runs on the I/O thread from compressList(); each early failure is logged, sent to
            // the crash reporter and returns null, which compressList() turns into an error for
            // the whole batch.
            Log.e("compress", "url is empty");
            CrashReport.postCatchedException(new Exception("compress url is empty"));
            return null;
        }
        Log.d("compress", "original url: " + url);

        // 2. 获取上下文
        Context context = getContext();
        if (context == null) {
            Log.e("compress", "context is null");
            CrashReport.postCatchedException(new Exception("compress context is null"));
            return null;
        }

        // 3. 初始化压缩目录
        if (TextUtils.isEmpty(compressPath)) {
            // The directory is picked and created only while compressPath is empty; the external
            // cache is preferred, with the internal cache as fallback, and later calls skip the
            // existence check.
            File externalCache = context.getExternalCacheDir();
            if (externalCache != null) {
                compressPath = externalCache.getAbsolutePath() + "/upload_cache";
            } else {
                compressPath = context.getCacheDir().getAbsolutePath() + "/upload_cache";
            }
            Log.d("compress compressPath", compressPath);
            // 确保目录存在
            File dir = new File(compressPath);
            if (!dir.exists()) {
                boolean mkdirResult = dir.mkdirs();
                Log.d("compress", "create dir result: " + mkdirResult);
                if (!mkdirResult) {
                    Exception e = new Exception("create compress dir failed: " + compressPath);
                    CrashReport.postCatchedException(e);
                    return null;
                }
            }
        }

        // 4. 处理URI路径，转成可操作的File
        File sourceFile;
        try {
            // A content URI cannot be handed to the compressor as a File, so its bytes are copied
            // into a random-named .jpg in the internal cache and that copy is deleted again after
            // compression.
            if (url.startsWith("content://")) {
                Uri uri = Uri.parse(url);
                ContentResolver resolver = context.getContentResolver();
                // 生成临时文件,指定后缀
                String tempFileName = UUID.randomUUID().toString() + ".jpg";
                sourceFile = new File(context.getCacheDir(), tempFileName);

                // 文件拷贝
                InputStream is = null;
                OutputStream os = null;
                try {
                    is = resolver.openInputStream(uri);
                    os = new FileOutputStream(sourceFile);
                    byte[] buffer = new byte[4096];
                    int len;
                    // Copies in 4096-byte chunks until read() returns -1; the streams are closed
                    // in the finally block even when the copy throws, and that exception then
                    // reaches the outer catch and yields null.
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    os.flush();
                } finally {

                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // A plain path must name an existing file, otherwise null is returned and nothing
                // is copied.
                sourceFile = new File(url);
                if (!sourceFile.exists()) {
                    Log.e("compress", "source file not exist: " + url);
                    CrashReport.postCatchedException(new Exception("source file not exist: " + url));
                    return null;
                }
            }
        } catch (Exception e) {
            Log.e("compress", "convert url to file failed", e);
            CrashReport.postCatchedException(e);
            return null;
        }

        // 5. 构建文件名
        String endName = getEndNameFromUrl(url);

        // 强制指定JPG后缀
        String fileName = endName;
        // The output name is the source's last path part without its extension plus ".jpg", e.g.
        // "/DCIM/IMG_1.png" gives "IMG_1.jpg" and a content URI ending in "/media/42" gives
        // "42.jpg".
        if (!endName.endsWith(".jpg")) {
            fileName = endName + ".jpg";
        }

        // 6. 执行压缩
        File compressFile = null;
        try {
            // Scales the picture down to fit within 750 by 960 and writes a JPEG at quality 85
            // into compressPath under the name built above.
            CompressHelper compressHelper = new CompressHelper.Builder(context)
                    .setMaxWidth(750.0f)
                    .setMaxHeight(960.0f)
                    .setQuality(85)
                    .setFileName(fileName)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(compressPath)
                    .build();
            compressFile = compressHelper.compressToFile(sourceFile);
        } catch (Exception e) {
            // A compression error is only logged and reported; compressFile stays null, so the
            // original path is returned below.
            Log.e("compress", "compress file failed", e);
            CrashReport.postCatchedException(e);
        }

        // 7. 删除源临时文件
        if (url.startsWith("content://") && sourceFile.exists()) {
            // Only the copy made for a content URI is removed; a plain source file is left in
            // place.
            boolean deleteResult = sourceFile.delete();
            Log.e("compress", "delete temp file: " + deleteResult);
        }

        // 8. 返回结果
        if (compressFile != null && compressFile.exists()) {
            // Success returns the compressed file's absolute path; when the file is missing the
            // original url is returned instead, so from this point the caller gets a non-empty
            // value either way.
            Log.e("compress", "compress success: " + compressFile.getAbsolutePath());
            return compressFile.getAbsolutePath();
        } else {
            Log.e("compress", "compress failed, return original url");
            return url;
        }
    }

//*****************************压缩END*****************************************

    private void chooseNum() {
        // Count picker from 1 to 100 in steps of 1, starting at the current count or at 1 when it
        // is empty; the picked value is written back as plain digits, which next() sends as num.
        NumberPicker picker = new NumberPicker(act);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setCycleDisable(false);
        picker.setDividerVisible(false);
        picker.setOffset(4);
        picker.setRange(1, 100, 1);
        String count = tvCount.getText().toString();
        if (!TextUtils.isEmpty(count)) {
            // tvCount is written by this picker, by loadData() from the stock value and emptied by
            // clearAll(); an empty text takes the other branch.
            picker.setSelectedItem(Integer.parseInt(count));
        } else {
            picker.setSelectedItem(1);
        }
        picker.setTextColor(getResources().getColor(R.color.black_normal), getResources().getColor(R.color.gray_normal));
        picker.setSubmitTextColor(getResources().getColor(R.color.black_normal));
        picker.setCancelTextColor(getResources().getColor(R.color.gray_normal));
        picker.setDividerColor(getResources().getColor(R.color.divider));
        picker.setTopLineColor(getResources().getColor(R.color.divider));
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                tvCount.setText(item.intValue() + "");
            }
        });
        picker.setAnimationStyle(R.style.AnimBottom);
        picker.show();
    }

    private void showArea() {
        // Address picker with province, city and county columns; the address data loads as a task,
        // and a failed load only shows a toast.
        AddressPickTask task = new AddressPickTask(act);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                act.showToast(R.string.initialzation_faild);
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Stored as "province/city/county"; next() splits this text on "/" into three
                // fields, so the format must stay three names joined by slashes.
                tvArea.setText(province.getAreaName() + "/" + city.getAreaName() + "/" + county.getAreaName());
            }
        });
        task.execute();
    }

    private void uploadImages1() {
        // One request per compressed picture, each with the file sent base64-encoded; concatArray
        // subscribes to them one after another, so URLs land in uploadList1 in grid order.
        uploadList1.clear();
        Observable[] observables = new Observable[compressList1.size()];
        for (int i = 0; i < compressList1.size(); ++i) {
            observables[i] = DataRetrofit.getService().upload(
                    Base64Utils.encodeImage(compressList1.get(i)));
        }

        boolean[] isRight = {true};
        Observable.concatArray(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        act.showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        // A reply with a code other than 200 is skipped without notice, leaving
                        // uploadList1 shorter than the grid, which makes check() ask for the
                        // pictures to be uploaded again.
                        if (value.code == 200 && isRight[0]) {
                            uploadList1.add(value.data.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure the whole set of URLs is discarded and the error shown,
                        // while the grid still shows the pictures.
                        isRight[0] = false;
                        uploadList1.clear();
                        act.removeProgressDialog();
                        act.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The dialog opened in onSubscribe closes here on success or in onError on
                        // failure.
                        act.removeProgressDialog();
                    }
                })
        ;
    }

    private void uploadImages2() {
        // With nothing compressed there is nothing to send, and uploadList2 keeps its earlier
        // entries.
        if (compressList2.isEmpty()) return;
        // Same sequence as uploadImages1() for the second grid: sequential uploads in grid order,
        // replies other than 200 skipped, and any error clears uploadList2.
        uploadList2.clear();
        Observable[] observables = new Observable[compressList2.size()];
        for (int i = 0; i < compressList2.size(); ++i) {
            observables[i] = DataRetrofit.getService().upload(
                    Base64Utils.encodeImage(compressList2.get(i)));
        }

        boolean[] isRight = {true};
        Observable.concatArray(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        act.showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        if (value.code == 200 && isRight[0]) {
                            uploadList2.add(value.data.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isRight[0] = false;
                        uploadList2.clear();
                        act.removeProgressDialog();
                        act.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        act.removeProgressDialog();
                    }
                })
        ;
    }


    /**
     * Sends the single entry of compressList3 to Qiniu with the given token and, on success,
     * stores its playable URL. A missing path, a missing file or a failed conversion returns early
     * without telling the user, leaving uploadVideoList3 empty so check() keeps asking the user to
     * wait.
     */
    private void uploadVideo(String token) {
        // 1. 基础校验
        if (compressList3 == null || compressList3.isEmpty()) {
            Log.e("uploadVideo", "视频列表为空");
            return;
        }
        String videoPath = compressList3.get(0);
        if (TextUtils.isEmpty(videoPath)) {
            Log.e("uploadVideo", "视频路径为空");
            return;
        }

        // 2. 处理URI路径，转成可操作的File
        File videoFile;

        try {
            // A content URI is copied into a cache file first, because the upload call takes a
            // file path; that copy is deleted in the completion callback.
            if (videoPath.startsWith("content://")) {
                videoFile = convertContentUriToTempFile(getContext(), Uri.parse(videoPath));
                if (videoFile == null || !videoFile.exists()) {
                    Log.e("uploadVideo", "Content URI转临时文件失败");
                    return;
                }
            } else {
                videoFile = new File(videoPath);
                if (!videoFile.exists()) {
                    Log.e("uploadVideo", "本地视频文件不存在：" + videoPath);
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("uploadVideo", "处理视频路径异常", e);
            return;
        }

        // 3. 七牛上传核心逻辑（用处理后的File）
        int retryDelay = 90;

        // The same value serves as connect and response timeout; the transfer uses HTTPS and
        // resumable upload v2 split over two concurrent tasks, in the fixed zone zone0.
        Configuration config = new Configuration.Builder()
                .connectTimeout(retryDelay)
                .useHttps(true)
                .useConcurrentResumeUpload(true)
                .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                .concurrentTaskCount(2)
                .responseTimeout(retryDelay)
                .zone(FixedZone.zone0)
                .build();

        UploadManager uploadManager = new UploadManager(config);
        Log.i("local_source_path", compressList3.get(0));

        // 生成唯一key
        int ran = new Random().nextInt(10000000) + 32;
        // The object key takes the form "video/<userId>/<yyyyMMddHHmmss>/<n>.mp4", where n lies
        // between 32 and 10000031 because nextInt(10000000) gives 0 to 9999999 before 32 is added;
        // the extension is .mp4 whatever the source format.
        long timestamp = System.currentTimeMillis();
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String time = df.format(timestamp);
        String user_id = MyApp.getInstance().getUserInfo().id + "";
        String randomString = ran + "";
        String add = time + "/" + randomString;
        add = "video/" + user_id + "/" + add + ".mp4";

        // The overlay is made visible through the UI thread before the transfer starts and is
        // hidden in the completion callback.
        PictureThreadUtils.runOnUiThread(() -> upload_mask.setVisibility(View.VISIBLE));

        // Effectively-final copy so the anonymous callback can delete the temporary file.
        final File finalVideoFile = videoFile;
        // 上传本地临时文件（而非URI）
        uploadManager.put(
                videoFile.getAbsolutePath(),  // 用File的绝对路径
                add,
                token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {

                        // 删除临时文件
                        if (videoPath.startsWith("content://") && finalVideoFile.exists()) {
                            // The temporary copy is deleted on success and failure alike.
                            boolean deleteSuccess = finalVideoFile.delete();
                            Log.i("uploadVideo", "删除临时文件：" + deleteSuccess);
                        }

                        // On failure the video grid is emptied and a generic error shown;
                        // uploadVideoList3 stays empty, so the user has to pick the video again.
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            Log.i("qiniu", "上传失败原因：" + info.error);
                            // The video slot is emptied so that it can be picked again.
                            videoAdapter1.clearAll();
                            act.showToast(R.string.wrong_default);
                        }
                        // The playable URL is the app host plus "/files/" plus the object key,
                        // e.g. key "video/7/x/1234.mp4" becomes host +
                        // "/files/video/7/x/1234.mp4"; only a successful transfer adds it to the
                        // list.
                        String url = MyConstants.getHostUrl() + "/files/" + key;
                        if (info.isOK()) {
                            uploadVideoList3.add(url);
                        }
                        Log.d("qiniu", key + ",\r\n " + info + ",\r\n " + response + "\r\n" + url);
                        Log.d("qiniu", uploadVideoList3.toString());
                        Log.d("qiniu", uploadVideoList3.size() + "");
                        // Closes any progress dialog still shown and hides the overlay, ending the
                        // video step for both outcomes.
                        act.removeProgressDialog();
                        upload_mask.setVisibility(View.GONE);
                    }
                },
                new UploadOptions(null, null, false, new UpProgressHandler() {
                    // The progress handler only logs the completed fraction for the key.
                    public void progress(String key, double percent) {
                        Log.e("qiniu", key + ": " + percent);
                    }
                }, null));
    }

    /**
     * 将Content URI转成临时文件（用于七牛上传）
     */
    private File convertContentUriToTempFile(Context context, Uri uri) {
        // Copies the URI's content into cache/video_temp as temp_video_<millis>.mp4 and returns
        // that file, or null when the stream cannot be opened, the folder cannot be made or the
        // copy throws; both streams are closed in the finally block.
        File tempFile = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // 1. 打开输入流
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                Log.e("convertUri", "无法打开Content URI输入流");
                return null;
            }

            // 2. 创建应用私有缓存目录
            File cacheDir = new File(context.getCacheDir(), "video_temp");
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                Log.e("convertUri", "创建临时目录失败");
                return null;
            }

            // 3. 生成临时MP4文件
            String fileName = "temp_video_" + System.currentTimeMillis() + ".mp4";
            tempFile = new File(cacheDir, fileName);

            // 4. 输入流→文件
            outputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();

            Log.i("convertUri", "Content URI转临时文件成功：" + tempFile.getAbsolutePath());
            return tempFile;
        } catch (Exception e) {
            Log.e("convertUri", "Content URI转临时文件异常", e);
            return null;
        } finally {
            // 关闭流
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * First step of the video upload: clears the previous URL, fetches an upload token for the API
     * language and hands it to uploadVideo() in onNext. The progress dialog closes when this token
     * call completes, while the Qiniu transfer keeps running under upload_mask.
     */
    private void uploadVideo1() {
        Log.d("videoUpload", "===============");
        uploadVideoList3.clear();
        Observable[] observables = new Observable[1];
        Log.d("videoUpload", compressList3.get(0));
        observables[0] = DataRetrofit.getService().getUploadToken(LocalManageUtil.getApiLanguage(act));

        boolean[] isRight = {true};
        Observable.concatArray(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        act.showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        uploadVideo(value.data.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A token failure empties the video grid so the user must pick the video
                        // again.
                        isRight[0] = false;
                        Log.e("uploadVideo1", e.toString());
                        uploadVideoList3.clear();
                        videoAdapter1.clearAll();
                        act.removeProgressDialog();
                        act.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        act.removeProgressDialog();
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private Observable<BaseBean> uploadImages11() {
        uploadList1.clear();
        Observable[] observables = new Observable[compressList1.size()];
        for (int i = 0; i < compressList1.size(); ++i) {
            observables[i] = DataRetrofit.getService().upload(
                    Base64Utils.encodeImage(compressList1.get(i)));
        }
        return Observable.concatArray(observables)
                .subscribeOn(Schedulers.io());
    }


    @SuppressWarnings("unchecked")
    private Observable<BaseBean> uploadImages22() {
        uploadList2.clear();
        Observable[] observables = new Observable[adapter2.list.size()];
        for (int i = 0; i < compressList2.size(); ++i) {
            observables[i] = DataRetrofit.getService().upload(
                    Base64Utils.encodeImage(compressList2.get(i)));
        }
        return Observable.concatArray(observables)
                .subscribeOn(Schedulers.io());
    }

    private void next1() {
        act.showProgressDialog();
        boolean[] isRequest = {true};
        Observable.zip(uploadImages11(), uploadImages22(),
                new BiFunction<BaseBean, BaseBean, String>() {
                    @Override
                    public String apply(BaseBean value1, BaseBean value2) {
                        uploadList1.add(value1.data.toString());
                        uploadList2.add(value2.data.toString());
                        return "";
                    }
                })
                // 成功会进来，异常也会进来
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isRequest[0] = false;
                        act.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (isRequest[0]) {
                            next();
                        }
                    }
                });

    }


    /**
     * Fields are checked in a fixed order and the first missing one decides the toast shown.
     * Weight is read but not required. Each image set needs at least 3 entries, all uploaded, and
     * the video must be both chosen and uploaded.
     */
    private boolean check() {
        // The raw texts of all fields are read without trimming, so a field holding only spaces
        // counts as filled.
        String title = etTitle.getText().toString();
        String tag = tvCategory.getText().toString();
        String area = tvArea.getText().toString();
        String price = etPrice.getText().toString();
        String pinxiang = etPinxiang.getText().toString();
        String size = etSize.getText().toString();
        String weight = etWeight.getText().toString();
        String from = etFrom.getText().toString();
        String count = tvCount.getText().toString();
        String dsr = etDsr.getText().toString();

        if (TextUtils.isEmpty(title)) {
            act.showToast(R.string.please_input_product_title);
            return false;
        }
        if (TextUtils.isEmpty(price)) {
            act.showToast(R.string.please_input_self_price);
            return false;
        }
        if (TextUtils.isEmpty(pinxiang)) {
            act.showToast(R.string.please_input_product_phase);
            return false;
        }
        if (TextUtils.isEmpty(size)) {
            act.showToast(R.string.hint_product_size);
            return false;
        }
        if (TextUtils.isEmpty(from)) {
            act.showToast(R.string.please_input_product_from);
            return false;
        }
        if (TextUtils.isEmpty(count)) {
            act.showToast(R.string.choose_product_count);
            return false;
        }
        if (TextUtils.isEmpty(area)) {
            act.showToast(R.string.choose_area);
            return false;
        }
        if (TextUtils.isEmpty(dsr)) {
            act.showToast(R.string.please_input_product_dsr);
            return false;
        }

        // Once a category is picked the text has at least the form "name//", so it is non-empty
        // even when only the first level was chosen.
        if (TextUtils.isEmpty(tag)) {
            act.showToast(R.string.choose_categary);
            return false;
        }

        // The add cell is not part of the adapter lists, so these sizes count only real pictures;
        // one or two pictures bring up the minimum-count toast.
        if (adapter1.list.size() == 0) {
            act.showToast(R.string.please_upload_mainPic);
            return false;
        }

        if (adapter1.list.size() < 3) {
            act.showToast(R.string.please_upload_mainPic_minnum);
            return false;
        }

        if (adapter2.list.size() == 0) {
            act.showToast(R.string.please_upload_dsrPic);
            return false;
        }
        if (adapter2.list.size() < 3) {
            act.showToast(R.string.please_upload_dsrPic_minnum);
            return false;
        }

        // A picture whose compression or upload failed is shown without an uploaded URL.
        if (uploadList1.size() != adapter1.list.size() || uploadList2.size() != adapter2.list.size()) {
            act.showToast(R.string.please_upload_pic_again);
            return false;
        }

        // A chosen video sits in the grid before its transfer ends; until the URL arrives the next
        // check keeps the form from being sent.
        if (videoAdapter1.list.size() == 0) {
            act.showToast(R.string.please_upload_video_minnum);
            return false;
        }

        if (uploadVideoList3.size() == 0) {
            act.showToast(R.string.please_wait_upload_video);
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the form, the category ids, the uploaded URLs and device details and
     * sends it. It relies on check() having passed, since it reads index 0 of uploadList1 and
     * uploadVideoList3 and splits the area text into three parts.
     */
    private void next() {
        Context mContext = act.getApplicationContext();
        String appVersion = MyUtils.getVersionName(mContext);
        String sysVersion = MyUtils.getSystemVersion();
        String deviceBrand = MyUtils.getDeviceBrand();
        String deviceModel = MyUtils.getSystemModel();
        Log.d("PublishFragment next", appVersion);
        Log.d("PublishFragment next", sysVersion);
        Log.d("PublishFragment next", deviceBrand);
        Log.d("PublishFragment next", deviceModel);

        String title = etTitle.getText().toString();
        String area = tvArea.getText().toString();
        String price = etPrice.getText().toString();
        String pinxiang = etPinxiang.getText().toString();
        String size = etSize.getText().toString();
        String weight = etWeight.getText().toString();
        String from = etFrom.getText().toString();
        String count = tvCount.getText().toString();
        String dsr = etDsr.getText().toString();
        String province = null;
        String city = null;
        String district = null;
        // For example "P/C/D" gives province "P", city "C" and district "D"; the text comes from
        // showArea() or loadData().
        if (!TextUtils.isEmpty(area)) {
            String[] strings = area.split("/");
            province = strings[0];
            city = strings[1];
            district = strings[2];
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.getInstance().getUserInfo().id + "");
        map.put("title", title);

        map.put("categoryLevel1", categoryLevel1);
        map.put("categoryLevel2", categoryLevel2);
        map.put("categoryLevel3", categoryLevel3);

        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        // The price text is parsed as a double and formatted by MyUtils.get2Xiaoshu before it goes
        // into the map.
        double priceD = Double.parseDouble(price);
        map.put("price", MyUtils.get2Xiaoshu(priceD) + "");

        map.put("outView", pinxiang);
        map.put("size", size);
        map.put("weight", weight);
        map.put("source", from);
        map.put("num", count);
        map.put("description", dsr);
        // Both picture sets are sent as a bracketed list of quoted URLs built by listToString(),
        // in grid order.
        map.put("bannerImg", listToString(uploadList1));
        map.put("imgList", listToString(uploadList2));

        // The single video URL and the first picture of the first set fill videoUrl and headImg.
        map.put("videoUrl", uploadVideoList3.get(0));
        map.put("headImg", uploadList1.get(0));
        map.put("lang", LocalManageUtil.getApiLanguage(act));
        map.put("app_version_code", appVersion);
        map.put("system_name", "android");
        map.put("system_version", sysVersion);
        map.put("system_device_brand", deviceBrand);
        map.put("system_device_model", deviceModel);

        // Without an id the goods is created and, on code 200, PayReviewActivity opens with the
        // returned data; any other code goes with its message to handleErrorStatus.
        if (TextUtils.isEmpty(id)) {
            DataRetrofit.getService().myAdd(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PublishBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            act.showProgressDialog();
                        }

                        @Override
                        public void onNext(@NonNull PublishBean bean) {
                            if (bean.code == 200) {
                                Intent intent = new Intent(act, PayReviewActivity.class);
                                intent.putExtra("data", bean.data);
                                startActivity(intent);
                            } else {
                                act.handleErrorStatus(bean.code, bean.msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            act.removeProgressDialog();
                            act.handleError(e);
                        }

                        @Override
                        public void onComplete() {
                            act.removeProgressDialog();
                        }
                    });
        } else {
            // With an id the goods is updated; on code 200 the host activity gets result code 100
            // with isRefresh set to true and finishes, so its caller can reload.
            map.put("goodsId", id);
            DataRetrofit.getService().myUpdate(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            act.showProgressDialog();
                        }

                        @Override
                        public void onNext(@NonNull BaseBean bean) {
                            if (bean.code == 200) {
                                act.showToast(bean.msg);
                                Intent intent = new Intent();
                                intent.putExtra("isRefresh", true);
                                act.setResult(100, intent);
                                act.finish();
                            } else {
                                act.handleErrorStatus(bean.code, bean.msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            act.removeProgressDialog();
                            act.handleError(e);
                        }

                        @Override
                        public void onComplete() {
                            act.removeProgressDialog();
                        }
                    });
        }

    }

    /**
     * Joins the entries into a bracketed list of double-quoted strings: a list holding a and b
     * gives the text ["a","b"]. An empty list gives "[]" and null gives null; entries are inserted
     * exactly as they are.
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        result.append("[");
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append("\"").append(string).append("\"");
        }
        result.append("]");
        return result.toString();
    }

    /**
     * Fetches the whole category tree for the API language; on code 200 it appends to categoryList
     * and opens the picker when showCategory is true. Other codes are ignored, so a later tap on
     * the row fetches again.
     */
    private void getCategory(boolean showCategory) {
        //Get All
        DataRetrofit.getService().getCategoryAll(LocalManageUtil.getApiLanguage(act))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull CategoryBean bean) {
                        if (bean.code == 200) {
                            categoryList.addAll(bean.data);
                            if (showCategory) {
                                showCategory();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        act.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        act.removeProgressDialog();
                    }
                });
    }

    /**
     * Three-column picker over categoryList, with the first column slightly narrower than the
     * other two (weights 0.8, 1 and 1).
     */
    private void showCategory() {
        CategoryPick picker = new CategoryPick(act, categoryList);
        picker.setHideProvince(false);
        picker.setHideCounty(false);
        picker.setColumnWeight(0.8f, 1.0f, 1.0f);
        picker.setTextColor(getResources().getColor(R.color.black_normal), getResources().getColor(R.color.gray_normal));
        picker.setSubmitTextColor(getResources().getColor(R.color.black_normal));
        picker.setCancelTextColor(getResources().getColor(R.color.gray_normal));
        picker.setDividerColor(getResources().getColor(R.color.divider));
        picker.setTopLineColor(getResources().getColor(R.color.divider));
        picker.setOnAddressPickListener(new CategoryPick.OnAddressPickListener() {
            @Override
            public void onAddressPicked(CategoryBean.CategoryItem1 item1, CategoryBean.CategoryItem2 item2, CategoryBean.CategoryItem3 item3) {
                // The ids go to next() and the names to the row; a missing second or third level
                // resets its id to "" and leaves an empty part, e.g. picking only "Art" shows
                // "Art//".
                categoryLevel1=item1.id;//一级id
                String categoryLevelName1=item1.name;

                String categoryLevelName2="";
                categoryLevel2="";
                categoryLevel3="";
                if(item2!=null){
                    categoryLevel2=item2.id;//二级id
                    categoryLevelName2=item2.name;
                }
                String categoryLevelName3="";
                if(item3!=null){
                    categoryLevel3=item3.id;//三级id
                    categoryLevelName3=item3.name;
                }
                tvCategory.setText(categoryLevelName1+"/"+categoryLevelName2+"/"+categoryLevelName3);
            }
        });
        picker.setAnimationStyle(R.style.AnimBottom);
        picker.show();
    }

    /**
     * Loads the goods detail for the current user and id and fills the form. The returned picture
     * URLs go both into the upload lists and into the grids, so check() sees matching counts and
     * next() sends them again without a new upload.
     */
    private void loadData() {
        DataRetrofit.getService().getGoodsDetail(MyApp.getInstance().getUserInfo().id,id, LocalManageUtil.getApiLanguage(act))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull GoodsDetailBean bean) {
                        if (bean.code == 200) {
                            if (bean.data != null) {
                                etTitle.setText(bean.data.title);
                                etPrice.setText(bean.data.price+"");
                                etPinxiang.setText(bean.data.out_view);
                                etSize.setText(bean.data.size);
                                etWeight.setText(bean.data.weight);
                                tvCount.setText(bean.data.stock+"");
                                etFrom.setText(bean.data.source);
                                etDsr.setText(bean.data.description);
                                tvCategory.setText(bean.data.category_name1 + "/" + bean.data.category_name2 + "/" + bean.data.category_name3);

                                categoryLevel1 = bean.data.category_level1;
                                categoryLevel2 = bean.data.category_level2;
                                categoryLevel3 = bean.data.category_level3;

                                // Joined with "/" so next() can split it back into province, city
                                // and district.
                                tvArea.setText(bean.data.province + "/" + bean.data.city + "/" + bean.data.district);
                                // Appended rather than replaced; on the first view build these
                                // lists start empty.
                                uploadList1.addAll(Arrays.asList(bean.data.banner_img));
                                uploadList2.addAll(Arrays.asList(bean.data.img_list));
                                // The detail holds a single video URL, which is wrapped as a
                                // one-element list. A detail without one leaves the slot empty.
                                if (bean.data.video_list != null) {
                                    uploadVideoList3.addAll(Arrays.asList(new String[]{bean.data.video_list}));
                                }


                                adapter1.addAll(uploadList1);
                                adapter2.addAll(uploadList2);
                                videoAdapter1.addAll(uploadVideoList3);
                            }
                        } else {
                            act.handleErrorStatus(bean.code, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        act.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Adapter of the first picture grid. Its list holds only real entries; getItemCount() adds one
     * trailing add cell while there are fewer than five, and the binder treats the position equal
     * to the list size as that cell.
     */
    public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {

        private List<String> list = new ArrayList<>();

        /**
         * Appends and redraws; callers that replace the contents call clearAll() first.
         */
        public void addAll(List<String> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public void add(String path) {
            list.add(path);
            notifyDataSetChanged();
        }

        public void clearAll() {
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish, parent, false);
            return new ViewHolder(view);
        }

        /**
         * 权限说明提示：相机
         */
        public void msgTips() {
            // Explanation dialog shown together with the camera permission request, pinned to the
            // top by gravity with fixed offsets and a fixed size in pixels.
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setMessage("为了实现发送带视频和图片的藏品信息，需要获取访问您的拍摄图片和录制权限，您如果拒绝开启，将无法使用上述功能");
            builder.setTitle("相机信息授权提示");

            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 10;
            attributes.y = 100;
            attributes.width = 220;
            attributes.height = 200;
            window.setAttributes(attributes);
            alertDialog.show();
            window.setGravity(Gravity.TOP);
        }

        /**
         * 权限说明提示：存储
         */
        public void msgWriteStorageTips() {
            // Same dialog layout, shown together with a storage or media-images permission
            // request.
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setMessage("为了实现发送带视频和图片的藏品信息，需要获取访问您的存储的权限，您如果拒绝开启，将无法使用上述功能");
            builder.setTitle("图片存储授权提示");

            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 10;
            attributes.y = 100;
            attributes.width = 220;
            attributes.height = 200;
            window.setAttributes(attributes);
            alertDialog.show();
            window.setGravity(Gravity.TOP);
        }

        /**
         * 权限说明提示：存储
         */
        public void msgReadStorageTips() {
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setMessage("为了实现发送带视频和图片的藏品信息，需要获取访问您的存储的权限，您如果拒绝开启，将无法使用上述功能");
            builder.setTitle("图片存储授权提示");

            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 10;
            attributes.y = 100;
            attributes.width = 220;
            attributes.height = 200;
            window.setAttributes(attributes);
            alertDialog.show();
            window.setGravity(Gravity.TOP);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The cell at the list size is the add button: a transparent image over the add-icon
            // background and no delete badge. Real cells load their entry with Glide and show the
            // delete badge.
            if (position == list.size() && list.size() != 6) {
                holder.iv.setImageResource(R.color.transparent);
                holder.iv.setBackgroundResource(R.drawable.icon_addpic);
                holder.iv_delete.setVisibility(View.GONE);
            } else {
                holder.iv.setBackgroundColor(getResources().getColor(R.color.transparent));
                Glide.with(act.getApplicationContext())
                        .load(list.get(position))
                        .into(holder.iv);
                holder.iv_delete.setVisibility(View.VISIBLE);
            }
            // The position is captured at bind time and used by both click handlers; this works
            // because every change calls notifyDataSetChanged(), which rebinds all cells with
            // fresh positions.
            int finalPosition = holder.getBindingAdapterPosition();
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Permissions are checked one at a time: camera first, then media images on
                    // Android 13 and later, or write and then read storage before that. A missing
                    // one shows its explanation, is requested and the click returns, so the user
                    // has to tap again once it is granted.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        msgTips();
                        // 未授予该权限
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 2);
                        return;
                    }
                    // 安卓13(API 33+)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            // 未授予该权限
                            msgWriteStorageTips();
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 4);
                            return;
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // 未授予该权限
                            msgWriteStorageTips();
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                            return;
                        }
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // 未授予该权限
                            msgReadStorageTips();
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                            return;
                        }
                    }

                    // The add cell opens the gallery for one to five pictures, returned as 1111 to
                    // onActivityResult(); any other cell opens the viewer at the tapped picture
                    // over the whole grid.
                    if (finalPosition == list.size() && list.size() != 6) {
                        PictureSelector.create(PublishFragment.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(5)
                                .setMinSelectNum(1)
                                .setImageSpanCount(5)
                                .forResult(1111);
                    } else {
                        SparseArray<ImageView> urls = new SparseArray<>();
                        urls.put(finalPosition, holder.iv);
                        iwHelper.show(holder.iv, urls, convert(list));
                    }
                }
            });

            // Removes the same index from the uploaded URLs, the shown list, the raw picks and the
            // compressed paths so they stay aligned; check() compares uploadList1 with the shown
            // list.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!uploadList1.isEmpty() && uploadList1.size() > finalPosition) {
                        uploadList1.remove(finalPosition);
                    }
                    if (!list.isEmpty()) {
                        list.remove(finalPosition);
                    }
                    if (!list1.isEmpty()) {
                        list1.remove(finalPosition);
                    }
                    if (!compressList1.isEmpty()) {
                        compressList1.remove(finalPosition);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            //最多5张
            if (list.size() < 5) {
                // For example, three pictures give four cells, the last one being the add cell;
                // five pictures give five cells and no add cell.
                return list.size() + 1;
            }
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
     * Adapter of the second picture grid, working like PicAdapter but starting request 2222 and
     * feeding the second set of lists.
     */
    public class PicAdapter2 extends RecyclerView.Adapter<PicAdapter2.ViewHolder> {

        private List<String> list = new ArrayList<>();

        public void addAll(List<String> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public void add(String path) {
            list.add(path);
            notifyDataSetChanged();
        }

        public void clearAll() {
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish, parent, false);
            return new ViewHolder(view);
        }

        /**
         * 权限说明提示：相机
         */
        public void msgTips() {
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setMessage("为了实现发送带视频和图片的藏品信息，需要访问您的拍摄图片和录制权限，您如果拒绝开启，将无法使用上述功能");
            builder.setTitle("相机信息授权提示");

            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 10;
            attributes.y = 100;
            attributes.width = 220;
            attributes.height = 200;
            window.setAttributes(attributes);
            alertDialog.show();
            window.setGravity(Gravity.TOP);
        }

        /**
         * 权限说明提示：存储
         */
        public void msgWriteStorageTips() {
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setMessage("为了实现发送带视频和图片的藏品信息，需要获取访问您的存储的权限，您如果拒绝开启，将无法使用上述功能");
            builder.setTitle("图片存储授权提示");

            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 10;
            attributes.y = 100;
            attributes.width = 220;
            attributes.height = 200;
            window.setAttributes(attributes);
            alertDialog.show();
            window.setGravity(Gravity.TOP);
        }

        /**
         * 权限说明提示：存储
         */
        public void msgReadStorageTips() {
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setMessage("为了实现发送带视频和图片的藏品信息，需要获取访问您的存储的权限，您如果拒绝开启，将无法使用上述功能");
            builder.setTitle("图片存储授权提示");

            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 10;
            attributes.y = 100;
            attributes.width = 220;
            attributes.height = 200;
            window.setAttributes(attributes);
            alertDialog.show();
            window.setGravity(Gravity.TOP);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Here the add cell uses the icon as both background and image.
            if (position == list.size() && list.size() != 6) {
                holder.iv.setBackgroundResource(R.drawable.icon_addpic);
                holder.iv.setImageResource(R.drawable.icon_addpic);
                holder.iv_delete.setVisibility(View.GONE);
            } else {
                holder.iv.setBackgroundColor(getResources().getColor(R.color.transparent));
                Glide.with(act.getApplicationContext())
                        .load(list.get(position))
                        .into(holder.iv);
                holder.iv_delete.setVisibility(View.VISIBLE);
            }

            int finalPosition = holder.getBindingAdapterPosition();
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Camera is checked first, then media images on Android 13 and later,
                    // otherwise write and then read storage; each missing permission is explained
                    // and requested and the tap ends.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        msgTips();
                        // 未授予该权限
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 2);
                        return;
                    }

                    // 安卓13(API 33+)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            // 未授予该权限
                            msgWriteStorageTips();
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 4);
                            return;
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // 未授予该权限
                            msgWriteStorageTips();
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                            return;
                        }
                    }

                    // 安卓13(API 33+)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            // 未授予该权限
                            msgReadStorageTips();
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 4);
                            return;
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // 未授予该权限
                            msgReadStorageTips();
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                            return;
                        }
                    }

                    // The add cell opens the gallery for one to five pictures, returned as 2222;
                    // any other cell opens the viewer at the tapped picture.
                    if (finalPosition == list.size() && list.size() != 6) {
                        PictureSelector.create(PublishFragment.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(5)
                                .setMinSelectNum(1)
                                .setImageSpanCount(5)
                                .forResult(2222);
                    } else {
                        SparseArray<ImageView> urls = new SparseArray<>();
                        urls.put(finalPosition, holder.iv);
                        iwHelper.show(holder.iv, urls, convert(list));
                    }
                }
            });

            // Removes the same index from uploadList2, the shown list, list2 and compressList2, so
            // check() still compares aligned lists.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (uploadList2.size() > 0 && uploadList2.size() > finalPosition) {
                        uploadList2.remove(finalPosition);
                    }

                    if (list.size() > 0) {
                        list.remove(finalPosition);
                    }
                    if (list2.size() > 0) {
                        list2.remove(finalPosition);
                    }
                    if (compressList2.size() > 0) {
                        compressList2.remove(finalPosition);
                    }

                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            //最多5张
            if (list.size() < 5) {
                // For example, three pictures give four cells with the add cell last; five give
                // five cells and no add cell.
                return list.size() + 1;
            }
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
     * Adapter of the single video slot. getItemCount() gives one cell either way: the add cell
     * while empty and the video cell once an entry is present.
     */
    public class VideoAdapter1 extends RecyclerView.Adapter<VideoAdapter1.ViewHolder> {

        private List<String> list = new ArrayList<>();

        public void addAll(List<String> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public void add(String path) {
            list.add(path);
            notifyDataSetChanged();
        }

        public void clearAll() {
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public VideoAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_publish, parent, false);
            return new VideoAdapter1.ViewHolder(view);
        }

        /**
         * 权限说明提示：相机
         */
        public void msgTips() {
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setMessage("为了实现发送带视频和图片的藏品信息，需要访问您的拍摄图片和录制权限，您如果拒绝开启，将无法使用上述功能");
            builder.setTitle("相机信息授权提示");

            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 10;
            attributes.y = 100;
            attributes.width = 220;
            attributes.height = 200;
            window.setAttributes(attributes);
            alertDialog.show();
            window.setGravity(Gravity.TOP);
        }

        /**
         * 权限说明提示：存储
         */
        public void msgWriteStorageTips() {
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setMessage("为了实现发送带视频和图片的藏品信息，需要获取访问您的存储的权限，您如果拒绝开启，将无法使用上述功能");
            builder.setTitle("图片存储授权提示");

            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 10;
            attributes.y = 100;
            attributes.width = 220;
            attributes.height = 200;
            window.setAttributes(attributes);
            alertDialog.show();
            window.setGravity(Gravity.TOP);
        }

        /**
         * 权限说明提示：存储
         */
        public void msgReadStorageTips() {
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setMessage("为了实现发送带视频和图片的藏品信息，需要获取访问您的存储的权限，您如果拒绝开启，将无法使用上述功能");
            builder.setTitle("图片存储授权提示");

            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 10;
            attributes.y = 100;
            attributes.width = 220;
            attributes.height = 200;
            window.setAttributes(attributes);
            alertDialog.show();
            window.setGravity(Gravity.TOP);
        }


        @Override
        public void onBindViewHolder(VideoAdapter1.ViewHolder holder, int position) {
            // While the list is empty, position 0 is the add cell; with one video the cell shows a
            // Glide thumbnail of the entry plus play and delete buttons.
            int finalPosition = holder.getBindingAdapterPosition();
            if (finalPosition == list.size() && list.size() != 1) {
                holder.iv.setBackgroundResource(R.drawable.icon_addpic);
                holder.iv.setImageResource(R.drawable.icon_addpic);
                holder.iv_delete.setVisibility(View.GONE);
                holder.iv_video_play.setVisibility(View.GONE);
            } else {
                holder.iv.setBackgroundColor(getResources().getColor(R.color.transparent));
                Glide.with(act.getApplicationContext())
                        .load(list.get(position))
                        .into(holder.iv);
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_video_play.setVisibility(View.VISIBLE);
            }

            // Plays from the uploaded URL rather than the local path, so before the upload
            // finishes it shows a wait toast instead. The VideoView takes the play button's
            // measured size and replaces the thumbnail and button while it plays.
            holder.iv_video_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("iv_video_play", "iv_video_play click");
                    if(!uploadVideoList3.isEmpty()){
                        String url = uploadVideoList3.get(finalPosition);
                        Log.d("iv_video_play", url);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                holder.iv_video_play.getMeasuredWidth(),
                                holder.iv_video_play.getMeasuredHeight(),
                                Gravity.CENTER_HORIZONTAL
                        );
                        holder.iv_video_view.setLayoutParams(layoutParams);
                        holder.iv_video_play.setVisibility(View.GONE);
                        holder.iv.setVisibility(View.GONE);
                        holder.iv_video_view.setVisibility(View.VISIBLE);

                        Uri uri = Uri.parse(url);
                        holder.iv_video_view.setVideoURI(uri);

                        MediaController mediaController = new MediaController(getActivity());
                        mediaController.setAnchorView(holder.iv_video_view);
                        holder.iv_video_view.setMediaController(mediaController);

                        holder.iv_video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                Log.d("iv_video_play", "iv_video_play complete");
                            }
                        });

                        holder.iv_video_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                Log.d("iv_video_play", "iv_video_play Error");
                                return false;
                            }
                        });

                        holder.iv_video_view.start();
                    } else{
                        act.showToast("视频未上传完成请稍后");
                    }
                }
            });

            // Picking needs a login check before the permission chain, and on Android 13 and later
            // media video is requested here instead of media images. Only the add cell opens the
            // gallery, for exactly one video returned as 3333.
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkLogin()){
                        Log.d("iv", "iv click");
                        Log.d("iv", String.valueOf(list.size()));
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            msgTips();
                            // 未授予该权限
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 2);
                            return;
                        }

                        // 安卓13(API 33+)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                                // 未授予该权限
                                msgWriteStorageTips();
                                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 4);
                                return;
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // 未授予该权限
                                msgWriteStorageTips();
                                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                                return;
                            }
                            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // 未授予该权限
                                msgReadStorageTips();
                                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                                return;
                            }
                        }

                        if (finalPosition == list.size() && list.size() != 1) {
                            PictureSelector.create(PublishFragment.this)
                                    .openGallery(SelectMimeType.ofVideo())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setMaxSelectNum(1)
                                    .setMinSelectNum(1)
                                    .setImageSpanCount(5)
                                    .forResult(3333);
                        }
                    }
                }
            });

            // Removes the uploaded URL and brings the thumbnail back in place of the player, then
            // drops the entry from the shown list, list3 and compressList3.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!uploadVideoList3.isEmpty() && uploadVideoList3.size() > finalPosition) {
                        uploadVideoList3.remove(finalPosition);
                        holder.iv.setVisibility(View.VISIBLE);
                        holder.iv_video_view.setVisibility(View.GONE);
                    }
                    if (!list.isEmpty()) {
                        list.remove(finalPosition);
                    }
                    if (!list3.isEmpty()) {
                        list3.remove(finalPosition);
                    }
                    if (!compressList3.isEmpty()) {
                        compressList3.remove(finalPosition);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            //最多1个视频
            if (list.size() < 1) {
                // For example, an empty slot gives one add cell and a picked video gives one video
                // cell.
                return list.size() + 1;
            }
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv)
            ImageView iv;

            @BindView(R.id.iv_video_play)
            ImageView iv_video_play;

            @BindView(R.id.iv_video_view)
            VideoView iv_video_view;

            @BindView(R.id.iv_delete)
            ImageView iv_delete;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    // 清除列表
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Clears the form when the clear action arrives through the local broadcast manager
        // registered in initView().
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.meijaing.xianyu.ACTION_NOTIFY_CLEAR_PUBLISH")) {
                clearAll();
            }
        }
    };

    /**
     * Resets every list, grid, category id and field so a new listing starts from an empty state;
     * the source field is set back to its default text rather than emptied.
     */
    private void clearAll() {
        adapter1.clearAll();
        adapter2.clearAll();
        uploadList1.clear();
        uploadList2.clear();

        list1.clear();
        list2.clear();
        list3.clear();
        compressList1.clear();
        compressList2.clear();
        compressList3.clear();
        videoAdapter1.clearAll();
        uploadVideoList3.clear();

        categoryLevel1 = "";
        categoryLevel2 = "";
        categoryLevel3 = "";
        tvCategory.setText("");
        etTitle.setText("");
        etPrice.setText("");
        etPinxiang.setText("");
        etSize.setText("");
        etWeight.setText("");
        etFrom.setText("个人");
        tvArea.setText("");
        tvCount.setText("");
        etDsr.setText("");
    }
}
