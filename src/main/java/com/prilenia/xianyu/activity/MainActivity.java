/*
 * Hosts the four tabs in a ViewPager linked to the bottom tab bar, keeps the orders and mine tabs
 * behind sign-in, and lets other code switch tabs through a local broadcast. It also hands its
 * ImageWatcherHelper to code that asks the activity for it. reStart rebuilds the task from this
 * screen.
 */
package com.prilenia.xianyu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.databinding.ActivityMainBinding;
import com.prilenia.xianyu.fragment.MainFragment;
import com.prilenia.xianyu.fragment.MineFragment;
import com.prilenia.xianyu.fragment.OrderFragment;
import com.prilenia.xianyu.fragment.PublishFragment;
import com.prilenia.xianyu.utils.SimpleLoader;

import java.util.Arrays;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;

/**
 * Launcher with the home, publish, order and mine tabs. A local ACTION_NOTIFY_CHANGE_MAIN
 * broadcast selects the tab in its "position" extra.
 */
public class MainActivity extends BaseActivity implements ImageWatcherHelper.Provider {
    /**
     * The broadcast's action; senders put the target tab index, 0 to 3, in the "position" extra.
     */
    public static final String ACTION_NOTIFY_CHANGE_MAIN = "com.meijaing.xianyu.ACTION_NOTIFY_CHANGE_MAIN";

    private ActivityMainBinding binding;
    private NavigationController navigationController;
    private ImageWatcherHelper iwHelper;

    /**
     * Reopens the app at MainActivity in a fresh task, so every screen is rebuilt with the saved
     * language.
     */
    public static void reStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK with NEW_TASK drops every existing screen of the task before MainActivity
        // starts, so no screen keeps the previous language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        iwHelper = ImageWatcherHelper.with(this, new SimpleLoader());

        // This order must match the tab items added below: index 0 home, 1 publish, 2 order, 3
        // mine.
        final List<Fragment> fragments = Arrays.asList(new MainFragment(), new PublishFragment(), new OrderFragment(), new MineFragment());
        // A limit of 3 keeps all four tabs alive, so broadcasts reach them while hidden.
        binding.mViewPager.setOffscreenPageLimit(3);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible page to resumed; the other
        // kept pages stay started.
        binding.mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        navigationController = binding.tab.material()
                .addItem(R.drawable.icon_01, getString(R.string.home))
                .addItem(R.drawable.icon_02, getString(R.string.publish))
                .addItem(R.drawable.icon_03, getString(R.string.order))
                .addItem(R.drawable.icon_04, getString(R.string.mine))
                .build();
        // Links tab taps and page changes, so selecting either one selects the other.
        navigationController.setupWithViewPager(binding.mViewPager);
        // The orders and mine tabs need a signed-in user: without one, sign-in opens and the tab
        // that was showing stays.
        binding.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // The last page allowed to show; it starts at 0, the page shown first.
            private int shown;

            @Override
            public void onPageSelected(int position) {
                // Example: on home (0), a tap on order (2) with no user makes checkLogin open
                // LoginActivity and answer false, so the bar is set back to 0 and shown is left
                // unchanged.
                if (position < 2 || checkLogin()) {
                    shown = position;
                } else {
                    navigationController.setSelect(shown);
                }
            }
        });

        // The receiver field is initialized when the activity is constructed, so it is already set
        // here; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(ACTION_NOTIFY_CHANGE_MAIN));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra selects home.
            navigationController.setSelect(intent.getIntExtra("position", 0));
        }
    };

    @Override
    public ImageWatcherHelper iwHelper() {
        return iwHelper;
    }

    @Override
    public void onBackPressed() {
        // An open image viewer closes first.
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
