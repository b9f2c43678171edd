/*
 * Shows three language choices. A tap stores the chosen selection type through LocalManageUtil and
 * then calls MainActivity.reStart.
 */
package com.prilenia.xianyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilenia.xianyu.BaseActivity;
import com.prilenia.xianyu.R;
import com.prilenia.xianyu.utils.LocalManageUtil;

public class SetLanguageActivity extends BaseActivity {



    @BindView(R.id.tv_auto)
    TextView tv_auto;
    @BindView(R.id.tv_cn)
    TextView tv_cn;
    @BindView(R.id.tv_en)
    TextView tv_en;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changelan);
        setTitle(R.string.changeLan);
        ButterKnife.bind(this);
    }

    /**
     * Each view maps to a fixed selection code: 0 for tv_auto, 1 for tv_cn and 2 for tv_en. Any
     * other id does nothing.
     */
    @OnClick({R.id.tv_auto,R.id.tv_cn,R.id.tv_en})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_auto:
                selectLanguage(0);
                break;
            case R.id.tv_cn:
                selectLanguage(1);
                break;
            case R.id.tv_en:
                selectLanguage(2);
                break;
        }
    }

    /**
     * The choice is saved before reStart is called, so the stored value is already in place.
     */
    private void selectLanguage(int selectType) {
        LocalManageUtil.saveSelectLanguage(this, selectType);
        MainActivity.reStart(this);
    }


}
