package com.ixvera.logistics.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvera.commoncore.utils.ToastUtils;

/**
 * Base of the tab pages: the subclass inflates its root in bindLayout, the views are bound to it,
 * then initView and initData run. The host adds a page only when its tab is first shown, so each
 * page loads its data then.
 */
public abstract class LazyBaseFragments extends Fragment {
    protected View mRootView;
    protected Activity mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindLayout(inflater);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public abstract View bindLayout(LayoutInflater layoutInflater);

    public abstract void initView();

    public abstract void initData();

    public void toast(String msg) {
        ToastUtils.show(mContext, msg);
    }
}
