package com.example.cjn.atwlsh.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.cjn.atwlsh.View.CENTER_Dialog;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getLayoutResource(), binds the views (ButterKnife, through the
 * fragment's hand-written _ViewBinding), calls initView(), and calls lazyLoad() once, right after
 * initView when the fragment is shown, else when it is first shown (onHiddenChanged /
 * setUserVisibleHint). Also the official-account dialog, and the loading dialog and
 * downloadByBrowser of the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /** The hosting activity, as a Context. */
    protected Context mActivity;
    /** The "copy our WeChat official account" dialog (customer service). */
    public CENTER_Dialog gzh_dialog;

    private boolean isPrepared = false;
    private boolean isLoaded = false;

    protected abstract int getLayoutResource();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Runs once, when the fragment is first visible after initView.
     */
    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        gzh_dialog = BaseActivity.newGzhDialog(getActivity());
        initView(savedInstanceState);
        isPrepared = true;
        tryLazyLoad();
        return view;
    }

    private void tryLazyLoad() {
        if (isPrepared && !isLoaded && !isHidden() && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    public void ShowLoadDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).ShowLoadDialog();
        }
    }

    public void DismissLoadDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).DismissLoadDialog();
        }
    }

    /**
     * Opens url in the browser (loan platforms' download pages).
     */
    public void downloadByBrowser(String url) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).downloadByBrowser(url);
        }
    }

    /**
     * A new view (e.g. a pager page coming back) gets initView and lazyLoad again. The bindings
     * are left in place for replies that arrive after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }
}
