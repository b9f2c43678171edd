/*
 * Robolectric tests of PublishFragment, both inside MainActivity's publish tab and inside
 * PublishActivity, covering a full publish, failed uploads, form validation and editing an
 * existing item. Helpers fill the six text fields, drive the picker dialogs wheel by wheel, and
 * feed media back either through the activity-result path or by calling onActivityResult with the
 * grid's request code. In the tests, 1111 feeds the main pictures, 2222 the second picture grid
 * and 3333 the video. After each step, settle waits until no dialog is showing and the upload mask
 * is hidden, so a test reads the form only after background uploads have finished. Native graphics
 * mode makes Bitmap encode and decode real, which the width check on the uploaded picture relies
 * on.
 */
package com.prilenia.xianyu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.widget.WheelView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.prilenia.xianyu.activity.LoginActivity;
import com.prilenia.xianyu.activity.MainActivity;
import com.prilenia.xianyu.activity.PayReviewActivity;
import com.prilenia.xianyu.activity.PublishActivity;
import com.prilenia.xianyu.bean.GoodsDetailBean;
import com.prilenia.xianyu.bean.PublishBean;
import com.prilenia.xianyu.bean.UserBean;
import com.prilenia.xianyu.fragment.PublishFragment;
import com.prilenia.xianyu.retrofit.DataRetrofit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Publishing an item and editing a published one. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishFragmentTest extends AppTest {
    /**
     * Fixed bytes written as the content of every video file; the publish test downloads the
     * uploaded video and compares it with these bytes one for one.
     */
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};

    @Test
    public void publishFromTheTabOpensTheReviewFee() throws Exception {
        signIn("13940000001");
        // The camera and media permissions are granted up front so that tapping a media grid opens
        // the picker instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1).performClick();
        View v = fragment(main).getView();
        fill(v, "Blue vase", "99.5", "Mint", "30cm", "Attic", "An old blue vase");
        click(v, R.id.ll_category);
        // Rows 0, 0, 1 pick the first top level, its first sub-category and its second leaf, which
        // must give the label asserted next and category_level3 "112" on the server.
        pick(0, 0, 1);
        assertEquals("Collectibles/Porcelain/Bowls and plates", text(v, R.id.tv_category));
        click(v, R.id.ll_area);
        pick(0, 1, 1);
        assertEquals("浙江省/宁波市/鄞州区", text(v, R.id.tv_area));
        click(v, R.id.ll_count);
        // Row index 2 is the third entry, so the count reads "3".
        pick(2);
        assertEquals("3", text(v, R.id.tv_count));
        fromGallery(main, v, R.id.rlv_pic1, media(3, 0));
        fromGallery(main, v, R.id.rlv_pic2, media(3, 0));
        // A 3000 ms video is accepted, while the 11000 ms one in the validation test is refused.
        fromGallery(main, v, R.id.rlv_video1, media(1, 3000));

        submit(v);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PayReviewActivity.class.getName(), intent.getComponent().getClassName());
        PublishBean.PublishItem item = (PublishBean.PublishItem) intent.getSerializableExtra("data");
        // The review fee for this item comes back as 10.0, and the pay screen formats it as
        // ¥10.00.
        assertEquals(10.0, item.checkFee, 0);
        PayReviewActivity pay = Robolectric.buildActivity(PayReviewActivity.class, intent).setup().get();
        assertEquals("¥10.00", text(pay.getWindow().getDecorView(), R.id.tv_price));

        GoodsDetailBean.GoodsDetailItem goods = DataRetrofit.getService()
                .getGoodsDetail("", item.goodsId, "en").blockingFirst().data;
        assertEquals(item.orderCode, goods.order_code);
        assertEquals("Blue vase", goods.title);
        assertEquals("112", goods.category_level3);
        assertEquals("鄞州区", goods.district);
        assertEquals(3, goods.banner_img.length);
        assertEquals(3, goods.img_list.length);
        // The server keeps each picture list as three URLs; the first banner is downloaded and
        // decoded to check its size.
        byte[] uploaded = read(goods.banner_img[0]);
        // The source picture is 1500 by 1000, so a width of 750 shows the app uploads a resized
        // copy, not the original file.
        assertEquals(750, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());
        assertArrayEquals(VIDEO, read(goods.video_list));

        // Paying the fee clears the form, its video too.
        for (int id : new int[]{R.id.ll_mine, R.id.cb, R.id.btn}) {
            click(pay.getWindow().getDecorView(), id);
        }
        // Clearing happens after the payment answer; a hidden delete icon on the first video tile
        // means the picked video was removed too.
        waitFor(() -> pay.isFinishing() && text(v, R.id.et_title).isEmpty()
                && ((RecyclerView) v.findViewById(R.id.rlv_video1)).getChildAt(0).findViewById(R.id.iv_delete).getVisibility() == View.GONE);
    }

    @Test
    public void failedCompressionOrUploadIsToldAndKeepsTheItemBack() throws Exception {
        signIn("13940000005");
        PublishActivity act = Robolectric.buildActivity(PublishActivity.class).setup().get();
        View v = act.getWindow().getDecorView();
        PublishFragment fragment = fragment(act);
        fill(v, "Kettle", "15", "Fine", "20cm", "Shop", "A copper kettle");
        // Count, area and category are filled in before any media, so the later submits fail only
        // for missing uploads.
        click(v, R.id.ll_count);
        pick(0);
        click(v, R.id.ll_area);
        pick(0, 0, 0);
        click(v, R.id.ll_category);
        pick(2, 1, 0);
        String wrong = act.getString(R.string.wrong_default);
        String host = System.getProperty("xianyu.host");
        int closed;
        // Port 0 asks the system for a free port; the socket closes at the end of the try, leaving
        // a port nobody listens on, so requests sent to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }

        // No network for the pictures' upload.
        System.setProperty("xianyu.host", "http://localhost:" + closed);
        picked(fragment, 1111, media(3, 0));
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        System.setProperty("xianyu.host", host);
        picked(fragment, 2222, media(3, 0));
        // A good pick in the second grid does not make up for the failed main pictures; submit
        // still asks for them again.
        submit(v);
        assertEquals(act.getString(R.string.please_upload_pic_again), ShadowToast.getTextOfLatestToast());

        // An uploaded pick, then one whose picture can't be read.
        picked(fragment, 1111, media(3, 0));
        ArrayList<LocalMedia> unreadable = media(3, 0);
        // Deleting one of the three files makes that pick fail when it is read.
        new File(unreadable.get(1).getPath()).delete();
        picked(fragment, 1111, unreadable);
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        // After a failed pick, the three pictures uploaded by the previous good pick are no longer
        // enough for submit.
        submit(v);
        assertEquals(act.getString(R.string.please_upload_pic_again), ShadowToast.getTextOfLatestToast());

        // No network for the video's upload token, then none for the video itself.
        picked(fragment, 1111, media(3, 0));
        // With the host closed, the video's token request fails at once, so no video is kept.
        System.setProperty("xianyu.host", "http://localhost:" + closed);
        picked(fragment, 3333, media(1, 3000));
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        System.setProperty("xianyu.host", host);
        submit(v);
        assertEquals(act.getString(R.string.please_upload_video_minnum), ShadowToast.getTextOfLatestToast());
        // The server is gone from the moment the token request is out.
        int logged = ShadowLog.getLogsForTag("videoUpload").size();
        fragment.onActivityResult(3333, Activity.RESULT_OK, PictureSelector.putIntentResult(media(1, 3000)));
        // The main looper is pumped one task at a time so the loop can stop at the new log line;
        // when it is idle, a short sleep lets background threads post more work.
        while (ShadowLog.getLogsForTag("videoUpload").size() == logged) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // The host is closed only after the log line appears, so the steps that follow, which
        // settle waits out, hit the closed port and fail.
        System.setProperty("xianyu.host", "http://localhost:" + closed);
        settle(v);
        System.setProperty("xianyu.host", host);
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        submit(v);
        assertEquals(act.getString(R.string.please_upload_video_minnum), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitRefusesAnIncompleteForm() throws Exception {
        PublishActivity act = Robolectric.buildActivity(PublishActivity.class).setup().get();
        View v = act.getWindow().getDecorView();
        PublishFragment fragment = fragment(act);
        // With nobody signed in, submit sends the user to LoginActivity instead of checking the
        // form.
        submit(v);
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        signIn("13940000002");
        submit(v);
        assertEquals(act.getString(R.string.please_input_product_title), ShadowToast.getTextOfLatestToast());
        // The description is left empty here, yet the next refusal is about the count, so the
        // count is checked before the description.
        fill(v, "Lamp", "20", "Fine", "40cm", "Shop", "");
        submit(v);
        assertEquals(act.getString(R.string.choose_product_count), ShadowToast.getTextOfLatestToast());
        click(v, R.id.ll_count);
        pick(0);
        click(v, R.id.ll_area);
        pick(1, 0, 0);
        ((EditText) v.findViewById(R.id.et_dsr)).setText("A brass lamp");
        click(v, R.id.ll_category);
        pick(1, 1, 0);
        // Two main pictures are one short of what submit accepts, while three pass in the later
        // steps.
        picked(fragment, 1111, media(2, 0));
        submit(v);
        assertEquals(act.getString(R.string.please_upload_mainPic_minnum), ShadowToast.getTextOfLatestToast());

        picked(fragment, 1111, media(3, 0));
        picked(fragment, 2222, media(3, 0));
        // An 11000 ms video is refused on pick with a tip, so submit still finds no video.
        picked(fragment, 3333, media(1, 11000));
        assertEquals(act.getString(R.string.video_tips_message), ShadowToast.getTextOfLatestToast());
        submit(v);
        assertEquals(act.getString(R.string.please_upload_video_minnum), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void editLoadsTheItemAndSavesItForItsOwnerOnly() {
        UserBean owner = signIn("13940000003");
        String imgs = "[\"g1a.png\",\"g1b.png\",\"g1c.png\"]";
        // Keys and values alternate in this array; the loop below takes index i as a key and i + 1
        // as its value, so it needs an even length.
        String[] fields = {"userId", owner.id + "", "title", "Old lamp", "price", "20", "num", "2",
                "bannerImg", imgs, "imgList", imgs, "videoUrl", "v1.mp4", "categoryLevel1", "1",
                "categoryLevel2", "11", "categoryLevel3", "111", "province", "广东省", "city", "广州市",
                "district", "荔湾区", "outView", "Fine", "size", "40cm", "source", "Shop",
                "description", "A lamp", "lang", "en"};
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            map.put(fields[i], fields[i + 1]);
        }
        String id = DataRetrofit.getService().myAdd(map).blockingFirst().data.goodsId;

        PublishActivity act = edit(id);
        View v = act.getWindow().getDecorView();
        // The stored levels "1", "11", "111" must be turned back into this label, and the place
        // fields into the area label.
        assertEquals("Collectibles/Porcelain/Vases", text(v, R.id.tv_category));
        assertEquals("广东省/广州市/荔湾区", text(v, R.id.tv_area));
        assertEquals("2", text(v, R.id.tv_count));
        ((EditText) v.findViewById(R.id.et_title)).setText("Old brass lamp");
        submit(v);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
        // A successful edit finishes with result code 100 and isRefresh set, so the screen that
        // opened it can reload.
        assertEquals(100, shadowOf(act).getResultCode());
        assertTrue(shadowOf(act).getResultIntent().getBooleanExtra("isRefresh", false));
        GoodsDetailBean.GoodsDetailItem goods = DataRetrofit.getService().getGoodsDetail("", id, "en").blockingFirst().data;
        assertEquals("Old brass lamp", goods.title);
        // Saving a new title keeps the three pictures already on the item.
        assertEquals(3, goods.img_list.length);

        signIn("13940000004");
        act = edit(id);
        submit(act.getWindow().getDecorView());
        // A different signed-in user gets a refusal toast and the screen stays open.
        assertEquals("Only the owner can edit this item", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    private static PublishActivity edit(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class).putExtra("id", id);
        PublishActivity act = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        View v = act.getWindow().getDecorView();
        // The item loads asynchronously, so the form is ready only once the title is filled in.
        waitFor(() -> text(v, R.id.et_title).length() > 0);
        return act;
    }

    private static PublishFragment fragment(FragmentActivity activity) {
        // findFirst().get() throws if the activity holds no PublishFragment, which would fail the
        // test at once.
        return (PublishFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PublishFragment).findFirst().get();
    }

    private static void fill(View v, String... texts) {
        // The texts fill these fields in this order, so callers must pass exactly six values,
        // using "" for a field left empty.
        int[] ids = {R.id.et_title, R.id.et_price, R.id.et_pinxiang, R.id.et_size, R.id.et_from, R.id.et_dsr};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) v.findViewById(ids[i])).setText(texts[i]);
        }
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(View v, int id) {
        // Idling after the click lets the picker dialog that it opens get shown.
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submit(View v) {
        ((Toolbar) v.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_1, 0);
        settle(v);
    }

    /** Taps the rows of the picker's wheels in turn, then its submit button. */
    private static void pick(int... rows) {
        // Pickers are shown asynchronously, so this waits until the latest dialog is on screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int wheel = 0;
        View submit = null;
        // Views come in depth-first order, so the first value in rows goes to the first wheel
        // found; extra values are ignored and wheels beyond the values are left as they are.
        for (View view : views(root, new ArrayList<>())) {
            // The row is passed as both position and id; the wheel's own post-increment moves on
            // to the next value.
            if (view instanceof WheelView && wheel < rows.length) {
                ((WheelView) view).performItemClick(null, rows[wheel], rows[wheel++]);
            } else if (view instanceof TextView && ((TextView) view).getText().toString().equals(root.getContext().getString(android.R.string.ok))) {
                submit = view;
            }
        }
        submit.performClick();
    }

    private static List<View> views(View view, List<View> found) {
        // WheelView and TextView leaves are collected without looking inside them; other
        // ViewGroups are searched child by child.
        if (view instanceof WheelView || view instanceof TextView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Taps the add tile of a media grid, then answers PictureSelector's screen with the media. */
    private static void fromGallery(Activity main, View v, int grid, ArrayList<LocalMedia> media) {
        // Advancing the main looper clock by a second runs work posted with a delay before the add
        // tile is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = v.findViewById(grid);
        // The grid's first child is the add tile, and its iv view starts the picker.
        list.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // The picker intent must resolve to an activity declared for the app, proving the real
        // gallery screen would open.
        assertNotNull(main.getPackageManager().resolveActivity(request, 0));
        // receiveResult hands the result back to the activity, which passes it on to the fragment
        // that asked for it.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        settle(v);
    }

    private static void picked(PublishFragment fragment, int requestCode, ArrayList<LocalMedia> media) {
        // Calling onActivityResult directly skips the picker; the request code chooses the grid,
        // as listed at the top of this file.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        settle(fragment.getView());
    }

    private static void settle(View v) {
        // Done only when the latest dialog is missing or hidden and the upload mask is GONE.
        waitFor(() -> (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing())
                && v.findViewById(R.id.upload_mask).getVisibility() == View.GONE);
    }

    /** Small files as PictureSelector hands them back: PNG pictures, or a few bytes of video. */
    private static ArrayList<LocalMedia> media(int count, long videoMs) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Files go into the app's cache directory with an extension that matches their type,
            // .mp4 for video and .png for pictures.
            File file = File.createTempFile("media", videoMs > 0 ? ".mp4" : ".png", RuntimeEnvironment.getApplication().getCacheDir());
            if (videoMs > 0) {
                Files.write(file.toPath(), VIDEO);
            } else {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Each picture is a blank 1500 by 1000 bitmap saved as PNG at quality 100,
                    // which the publish test expects to be resized to 750 wide on upload.
                    Bitmap.createBitmap(1500, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), videoMs > 0 ? "video/mp4" : "image/png");
            // Pictures get duration 0, while videos carry videoMs, which the fragment's length
            // check reads.
            media.setDuration(videoMs);
            list.add(media);
        }
        return list;
    }

    private static byte[] read(String url) throws Exception {
        // A fresh client downloads the URL and returns the whole body as bytes; it throws on a
        // missing body or a network failure.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }
}
