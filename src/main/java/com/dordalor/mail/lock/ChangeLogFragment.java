/*
 * Shows the complete change log as a bare WebView that fills the section. The ChangeLog gets a
 * null listener because only getFullLog is read and no dialog is shown.
 */
package com.dordalor.mail.lock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Change log section: the full change log.
 */
public class ChangeLogFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.loadDataWithBaseURL(null, new ChangeLog(getActivity(), null).getFullLog(), "text/html", "UTF-8", null);
        return webView;
    }
}
