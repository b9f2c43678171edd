package com.prilenia.xianyu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.xianyu.customview.MToolbar;

/**
 * Base of the app's fragments. Subclasses inflate their layout with mInflater into mView in
 * onCreateView; act is the hosting BaseActivity.
 */
public class BaseFragment extends Fragment {
    protected View mView;
    protected LayoutInflater mInflater;
    protected BaseActivity act;
    protected MToolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        act = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Finds the toolbar of the included toolbar layout in mView.
     */
    protected void initToolbar() {
        toolbar = mView.findViewById(R.id.toolbar);
    }

    protected void setTitle(int titleId) {
        TextView tvTitle = mView.findViewById(R.id.toolbar_title);
        tvTitle.setText(titleId);
    }

    public boolean checkLogin() {
        return act.checkLogin();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(act, cls));
    }
}
