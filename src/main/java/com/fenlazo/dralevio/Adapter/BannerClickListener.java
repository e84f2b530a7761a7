/*
 * Opens the banner's URL through the holder's adapter when the banner view is clicked.
 */
package com.fenlazo.dralevio.Adapter;

import android.text.TextUtils;
import android.view.View;

import com.fenlazo.dralevio.Model.SearchBannerModel;

public final class BannerClickListener implements View.OnClickListener {
    public final SearchBannerAdpter.AllMemoryHolderTwo holder;
    public final SearchBannerModel banner;

    public BannerClickListener(SearchBannerAdpter.AllMemoryHolderTwo holder, SearchBannerModel banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        banner.getUrl();
        // TextUtils.isEmpty is true for both null and an empty string, so neither one reaches
        // openWebPage.
        if (!TextUtils.isEmpty(banner.getUrl())) {
            holder.adapter.openWebPage(banner.getUrl());
        }
    }
}
