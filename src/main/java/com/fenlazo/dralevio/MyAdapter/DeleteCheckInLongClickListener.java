/*
 * On a long press, shows a full-screen dialog that confirms deleting a check-in. Confirming reads
 * the check-in id of the row's current item and queues a Volley delete request, then closes the
 * dialog. Success goes to OfferDeleteListener with the row position, and failure goes to
 * UserOfferErrorListener2. Declining cancels the dialog.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.network3.OfferCheckInRequest;
import app.network3.OfferDeleteListener;
import app.network3.UserOfferErrorListener2;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class DeleteCheckInLongClickListener implements View.OnLongClickListener {


    public final UserOfferAndCheckInAdapter.AllMemoryHolderTwo holder;

    @Override
    public final boolean onLongClick(View view) {
        Dialog deleteDialog = new Dialog(this.holder.adapter.context);
        deleteDialog.setContentView(R.layout.deletecheckindialog);
        ImageView yes = deleteDialog.findViewById(R.id.yes);
        ImageView no = deleteDialog.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                UserOfferAndCheckInAdapter adapter = DeleteCheckInLongClickListener.this.holder.adapter;
                // The id and position are read when yes is tapped, not at long-press time, so they
                // follow the row if the list shifted while the dialog was open.
                String checkinid = adapter.items.get(DeleteCheckInLongClickListener.this.holder.getAdapterPosition()).getCheckIn().getId();
                int pos = DeleteCheckInLongClickListener.this.holder.getAdapterPosition();
                String urlCheckInDelete = "https://api.service.example/api/user/delete-user-check-in/";

                MyUtils.checkConnection(adapter.context);
                MyApplication.sharedPreferences.getKey("apiToken");
                // The check-in id is appended to the base path to form the request URL.
                OfferCheckInRequest request = new OfferCheckInRequest(urlCheckInDelete + checkinid, new OfferDeleteListener(adapter, pos), new UserOfferErrorListener2(adapter));
                // 30 second timeout, one retry and backoff multiplier 1, so the retry also waits
                // up to 30 seconds.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                MyApplication.mRequestQue.add(request);
                deleteDialog.dismiss();
            }
        });
        // Tapping no cancels the dialog through DialogCancelClickListener.
        no.setOnClickListener(new DialogCancelClickListener(deleteDialog));
        deleteDialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.show();
        // The dialog window fills the screen.
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }

    public DeleteCheckInLongClickListener(UserOfferAndCheckInAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }
}
