package com.prilenia.xianyu.activity;

import android.os.Bundle;

import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.databinding.ActivityPayFailBinding;
import com.prilenia.xianyu.utils.AppManager;

/**
 * Shown over PayReviewActivity when a payment fails. btn_change returns to it so another channel
 * can be tried; btn goes home as PaySuccessActivity's button does.
 */
public class PayFailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPayFailBinding binding = ActivityPayFailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.pay);
        binding.btnChange.setOnClickListener(v -> finish());
        binding.btn.setOnClickListener(v -> AppManager.getAppManager().finishAllActivityTop());
    }
}
