/*
 * Turns the coupon search reply into rows for SearchDealsFragment. Each element of the data array
 * becomes an OfferList, with its Vendor when one is present, wrapped in an ExploreAllData and
 * appended to the fragment's offers. The adapter is redrawn once after the loop. The fragment
 * clears offers before it sends the request, so this listener only appends.
 */
package com.fenlazo.dralevio.Fragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.OfferList;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.Vendor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CouponResponseListener implements Response.Listener<String> {
    private final SearchDealsFragment fragment;

    public CouponResponseListener(SearchDealsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(String response) {
        // The spinner is stopped before parsing, so it ends even when the body fails to parse.
        fragment.refreshLayout.setRefreshing(false);
        try {

            JSONObject jo = new JSONObject(response);
            // When return is false nothing changes: no rows are added and the no-data view keeps
            // its state.
            if (jo.getBoolean("return")) {
                JSONArray jsonArray = jo.getJSONArray("data");
                // An empty data array shows the no-data view. Any entries hide it before parsing
                // starts.
                if (jsonArray.length() > 0) {
                    fragment.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ExploreAllData data = new ExploreAllData();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        OfferList offerList = new OfferList();

                        offerList.setId(jsonObject.getString("id"));
                        offerList.setVendor_id(jsonObject.getString("vendor_id"));
                        offerList.setCoupon_code_name(jsonObject.getString("coupon_code_name"));
                        offerList.setPromocode_name(jsonObject.getString("promocode_name"));
                        offerList.setImage(jsonObject.getString("image"));

                        // Vendor is optional. When it is absent or JSON null, the offer is added
                        // without one.
                        if (jsonObject.has("vendor") && !jsonObject.isNull("vendor")) {
                            JSONObject object = jsonObject.getJSONObject("vendor");
                            Vendor vendor = new Vendor();
                            vendor.setId(object.getString("id"));
                            vendor.setVendor_name(object.getString("vendor_name"));
                            vendor.setAddress1(object.getString("address1"));
                            // Address2 is filled from the area key.
                            vendor.setAddress2(object.getString("area"));
                            vendor.setCity_id(object.getString("city_id"));
                            vendor.setBanner_image(object.getString("banner_image"));
                            offerList.setVendor(vendor);
                        }

                        data.setOfferList(offerList);

                        fragment.offers.add(data);
                    }
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.noDataView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // A parse error stops the loop. Rows added before it stay in offers, and the adapter
            // is told so they are drawn.
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
