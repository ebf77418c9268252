/*
 * Hosts three tab pages in one container and switches between them from three tab labels; the home
 * tab is shown in onCreate. mIndex holds the visible page, so each switch hides it, shows the
 * chosen one and marks only the chosen label selected.
 */
package com.ixvera.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.logistics.ui.home.HomeFragment;
import com.ixvera.logistics.ui.message.MessageFragment;
import com.ixvera.logistics.ui.mine.MineFragment;
import com.luck.picture.lib.config.PictureConfig;

/**
 * 首页：订单、消息、我的三个标签
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_message)
    TextView tvTabMessage;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    /**
     * Pages are created once with the activity and reused for its whole life; positions 0, 1 and 2
     * match the tab indexes.
     */
    private final Fragment[] mFragments = {new HomeFragment(), new MessageFragment(), new MineFragment()};
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int mIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        showTab(0);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_message, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                showTab(0);
                break;
            case R.id.tv_tab_message:
                showTab(1);
                break;
            case R.id.tv_tab_mine:
                showTab(2);
                break;
        }
    }

    /**
     * A page is added the first time its tab is shown and hidden, not removed, when another tab is.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mIndex >= 0) {
            transaction.hide(mFragments[mIndex]);
        }
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            transaction.add(R.id.fl_content, mFragments[index]);
        }
        // commitNow runs the transaction before returning, so isAdded is already true the next
        // time this page is chosen and it is shown, not added again.
        transaction.commitNow();
        mIndex = index;
        tvTabHome.setSelected(index == 0);
        tvTabMessage.setSelected(index == 1);
        tvTabMine.setSelected(index == 2);
    }

    /**
     * The photo picked for the avatar comes back here and goes on to the mine page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with the picker's request code is passed on, to the page at index
        // 2.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            ((MineFragment) mFragments[2]).getOnActivityResult(data);
        }
    }
}
