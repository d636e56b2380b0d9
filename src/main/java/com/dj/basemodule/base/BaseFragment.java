/*
 * Base fragment that keeps the host Activity from onAttach and throttles clicks to one per second.
 * It sends users without a token or cached user info to the sign-in screen. Its lifecycle and
 * visibility overrides forward each change to the analytics agent after the superclass call.
 */
package com.dj.basemodule.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.StringUtils;
import unnamed.UserManager;

/**
 * Fragment基类
 */
@Instrumented
public class BaseFragment extends Fragment {

    /**
     * Set in onAttach and null before then; checkLogin passes it to the sign-in navigation.
     */
    public Activity activity;
    //防重复点击的上次点击时间
    private long lastClickTime = 0;

    /**
     * 防止重复点击：距上次点击超过1秒才返回true
     */
    public boolean isFragmentClickAllowed() {
        // Same one-second window as the activity version: a rejected call leaves lastClickTime
        // unchanged.
        if (System.currentTimeMillis() - lastClickTime <= 1000) {
            return false;
        } else {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * 已登录返回true；未登录时打开登录页并返回false
     */
    public boolean checkLogin() {
        // Both a non-empty token and cached user info are required to count as logged in.
        if (StringUtils.isEmpty(UserManager.getInstance().getToken()) || AppCache.userInfo == null) {
            ActivityNavigator.openSignIn(activity);
            return false;
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((Activity) context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
