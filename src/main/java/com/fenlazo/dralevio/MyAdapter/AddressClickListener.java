/*
 * Click listener for a list row that hands the row's latitude string, longitude string and city
 * name, read at tap time from the data object it was built with, to the adapter's getAddress.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ClassispostData;

public final class AddressClickListener implements View.OnClickListener {

    public final ClassispostData data;
    public final ClasispostdataAdapter.ClasispostViewHolder holder;

    public AddressClickListener(ClasispostdataAdapter.ClasispostViewHolder holder, ClassispostData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        String latString = data.getLatitude();
        String lngString = data.getLongitude();
        String name = data.getCity_name();
        holder.adapter.getAddress(latString, lngString, name);
    }

}
