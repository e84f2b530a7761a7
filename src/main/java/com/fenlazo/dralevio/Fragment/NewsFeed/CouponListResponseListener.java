/*
 * Parses the coupon list reply and appends one ExploreAllData per array entry to the fragment's
 * offerList, then refreshes the coupon adapter once. A true "return" flag with a non-empty "data"
 * array shows the deals heading. An empty array or a false flag hides it. The list is only
 * appended to, so callers clear it before reloading, as the fragment's pull-to-refresh does.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.OfferList;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.Vendor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CouponListResponseListener is a response listener of the coupon request
 */
public final class CouponListResponseListener implements Response.Listener<String> {

    /**
     * Fragment whose public fields this listener writes: dealsTV, offerList and
     * offerAndCheckInAdapter.
     */
    public final NewMuseFragment fragment;

    public CouponListResponseListener(NewMuseFragment fragment){this.fragment=fragment;}

    @Override
    public void onResponse(String response) {


        try{
            final JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("return")){

                final JSONArray nearbyCoupons = jsonObject.getJSONArray("data");

                if (nearbyCoupons.length() > 0){

                     fragment.dealsTV.setVisibility(View.VISIBLE);
                    //we are calculating length of array dynamically
                    int l;
                    l = nearbyCoupons.length();


                    //we are taking one temp. Object to save data in
                    JSONObject innerjsonObject;

                    // Each entry is tagged "coupon" whatever its own type. Only entries whose type
                    // equals "coupon", ignoring case, get an OfferList. Any other entry is still
                    // added to the list but carries no offer data.
                    for (int i = 0; i < l; i++) {

                        ExploreAllData allData = new ExploreAllData();

                        innerjsonObject = nearbyCoupons.getJSONObject(i);

                        final String type = innerjsonObject.getString("type");
                        allData.setObject_type("coupon");

                        if (innerjsonObject.getString("type").equalsIgnoreCase("coupon")) {
                            OfferList offerList = new OfferList();
                            offerList.setId(innerjsonObject.getString("id"));
                            offerList.setVendor_id(innerjsonObject.getString("vendor_id"));
                            offerList.setCoupon_code_name(innerjsonObject.getString("coupon_code_name"));
                            offerList.setPromocode_name(innerjsonObject.getString("promocode_name"));
                            offerList.setValue(innerjsonObject.getString("value"));
                            offerList.setStart_date(innerjsonObject.getString("start_date"));
                            offerList.setEnd_date(innerjsonObject.getString("end_date"));
                            // The vendor is optional: a missing key or JSON null leaves the offer
                            // without one. A present vendor must have all six fields, or getString
                            // throws. The vendor's address2 takes the "area" value.
                            if (innerjsonObject.has("vendor") && !innerjsonObject.isNull("vendor")) {
                                JSONObject vendorJson = innerjsonObject.getJSONObject("vendor");
                                Vendor vendor = new Vendor();
                                vendor.setId(vendorJson.getString("id"));
                                vendor.setVendor_name(vendorJson.getString("vendor_name"));
                                vendor.setAddress1(vendorJson.getString("address1"));
                                vendor.setAddress2(vendorJson.getString("area"));
                                vendor.setCity_id(vendorJson.getString("city_id"));
                                vendor.setBanner_image(vendorJson.getString("banner_image"));

                                offerList.setVendor(vendor);
                            }

                            allData.setOfferList(offerList);
                        }



                        // Adding inside the loop means entries parsed before a failing one stay in
                        // the list.
                        fragment.offerList.add(allData);

                    }


                   // One notify after the whole loop, not one per item.
                   fragment.offerAndCheckInAdapter.notifyDataSetChanged();
                }
                else {
                    fragment.dealsTV.setVisibility(View.GONE);
                }

            }

            else{
                fragment.dealsTV.setVisibility(View.GONE);
            }

        }
        catch (JSONException e){
            // A missing field or wrong type lands here. The adapter is still notified so entries
            // added before the failure show, and a short toast tells the user something went
            // wrong.
            e.printStackTrace();
            fragment.offerAndCheckInAdapter.notifyDataSetChanged();
            Toast.makeText(fragment.getActivity(), "Something went wrong.",
                    Toast.LENGTH_SHORT).show();
        }
        catch (Exception ex){
            // Any other exception is only logged, with no adapter refresh and no toast.
            ex.printStackTrace();
        }

    }
}
