/*
 * Hosts PublishFragment in the root container and passes it the intent's "id" extra as its "id"
 * argument. As an ImageWatcherHelper.Provider, it supplies one helper built with SimpleLoader to
 * the content it hosts. Back presses go to that helper first, and the activity handles them only
 * when the helper does not.
 */
package com.prilenia.xianyu.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.fragment.PublishFragment;
import com.prilenia.xianyu.utils.SimpleLoader;

public class PublishActivity extends BaseActivity implements ImageWatcherHelper.Provider {
    private ImageWatcherHelper iwHelper;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulish);
        id = getIntent().getStringExtra("id");
        // Created before the fragment is added, so iwHelper() already returns it when the fragment
        // asks.
        iwHelper = ImageWatcherHelper.with(this, new SimpleLoader());
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        Fragment fragment = new PublishFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.root, fragment)
                .commit();

    }

    @Override
    public ImageWatcherHelper iwHelper() {
        return iwHelper;
    }

    @Override
    public void onBackPressed() {
        // handleBackPressed returning true means the image watcher used the press, so the activity
        // stays open.
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }

}
