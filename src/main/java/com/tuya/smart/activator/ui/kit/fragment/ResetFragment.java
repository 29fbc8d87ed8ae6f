package com.tuya.smart.activator.ui.kit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** A help page (how to reset a device) inside a pairing page: the web page of its "Uri" argument. */
public class ResetFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView web = new WebView(inflater.getContext());
        if (getArguments() != null && getArguments().getString("Uri") != null) {
            web.loadUrl(getArguments().getString("Uri"));
        }
        return web;
    }
}
