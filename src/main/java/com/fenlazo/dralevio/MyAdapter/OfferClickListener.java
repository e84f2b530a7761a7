/*
 * Forwards the bound offer's details to the adapter's alert dialog when the offer row is clicked.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.OfferList;

public final class OfferClickListener implements View.OnClickListener {
    public final OfferAndCheckInAdapter.OfferHolder owner;
    public final OfferList offer;

    public OfferClickListener(OfferAndCheckInAdapter.OfferHolder owner, OfferList offer) {
        this.owner = owner;
        this.offer = offer;
    }
    @Override
    public final void onClick(View v) {
        // The eight values go in a fixed order: the id, then the vendor's banner, name and first
        // address line, then the value, coupon code and start and end dates. A null vendor throws
        // here.
        owner.adapter.showAlertDialog(
          offer.getId(),offer.getVendor().getBanner_image(),
          offer.getVendor().getVendor_name(),
          offer.getVendor().getAddress1(),
          offer.getValue(),
          offer.getCoupon_code_name(),
          offer.getStart_date(),
          offer.getEnd_date()
        );
    }
}
