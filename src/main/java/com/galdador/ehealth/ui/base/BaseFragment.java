/*
 * Base fragment that fetches the shared AppContext in onCreate. appContext is therefore null
 * before onCreate runs, and subclasses should read it only after that.
 */
package com.galdador.ehealth.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galdador.ehealth.app.AppContext;

/**
 * 碎片基类
 */
public class BaseFragment extends Fragment {
    protected AppContext appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = AppContext.getInstance();
    }
}
