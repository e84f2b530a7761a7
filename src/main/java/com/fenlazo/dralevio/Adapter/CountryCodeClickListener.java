/*
 * On click, asks PostAdapter to send a request for this post's type and country code.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.Model.PostModel;

public final class CountryCodeClickListener implements View.OnClickListener {
    public final PostAdapter.AllMemoryHolderTwo holder;
    public final PostModel model;

    public CountryCodeClickListener(PostAdapter.AllMemoryHolderTwo holder, PostModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // getCountry_code() must not be null here, since toString() is called on its result.
        PostAdapter.sendPostRequest(holder.adapter, model.getType(), model.getCountry_code().toString());
    }
}
