/*
 * Shows the payment success screen. Its single button calls AppManager.finishAllActivityTop to
 * close activities and leave the payment flow.
 */
package com.prilenia.xianyu.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;
import com.prilenia.xianyu.utils.AppManager;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.btn)
    AutoButtonView btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        setTitle(R.string.pay);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        AppManager.getAppManager().finishAllActivityTop();
    }
}
