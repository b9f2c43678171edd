package com.prilenia.xianyu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prilenia.xianyu.activity.LoginActivity;
import com.prilenia.xianyu.customview.MToolbar;
import com.prilenia.xianyu.retrofit.ResultException;
import com.prilenia.xianyu.utils.AppManager;
import com.prilenia.xianyu.utils.LocalManageUtil;

/**
 * Base of the app's screens: the chosen language, the toolbar of the included toolbar layout as
 * action bar (Back on its navigation), title, toasts, progress dialog, error messages and the
 * sign-in check. Every screen is tracked by AppManager while it lives.
 */
public class BaseActivity extends AppCompatActivity {
    protected MToolbar toolbar;
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalManageUtil.setLocal(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        removeProgressDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbar();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the title in the toolbar's toolbar_title; setTitle(int) comes here too.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (toolbar != null) {
            TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
            tvTitle.setText(title);
        }
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_hold));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void removeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A server refusal shows its message; any other failure (no network, a bad answer) shows
     * wrong_default.
     */
    public void handleError(Throwable e) {
        e.printStackTrace();
        if (e instanceof ResultException) {
            showToast(e.getMessage());
        } else {
            showToast(R.string.wrong_default);
        }
    }

    /**
     * A refusal in an answer's envelope: shows its message, or wrong_default when it has none.
     */
    public void handleErrorStatus(int code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            showToast(R.string.wrong_default);
        } else {
            showToast(msg);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showDialog(String title, String message, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, onConfirm)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * true when a user is signed in; otherwise opens LoginActivity and answers false.
     */
    public boolean checkLogin() {
        if (MyApp.getInstance().getUserInfo() == null) {
            startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }
}
