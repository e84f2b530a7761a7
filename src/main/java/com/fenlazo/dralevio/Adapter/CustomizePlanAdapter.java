/*
 * Shows a list of customize plans, each row with time, date, location and a "By:" line. The edit
 * button sends an "edit_plan" broadcast limited to this app's package, carrying the plan's
 * position, id, time, location and coordinates. The remove button opens a confirmation dialog. On
 * yes, the dialog sends a GET to the removal endpoint with the plan's id and queues it on the
 * app-wide request queue. CustomizePlanDeleteResponseListener receives this adapter and the
 * position, so every position used here must index into the same plans list.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.BearerGetRequest;
import app.network.CustomizePlanDeleteResponseListener;
import app.network.CustomizePlanErrorListener;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.List;

public class CustomizePlanAdapter  extends RecyclerView.Adapter<CustomizePlanAdapter.CustomizePlanViewHolder>{

    public Context context;
    /**
     * Held by reference as passed in, so changes the caller makes to this list show up here once
     * the adapter is notified.
     */
    public List<CustomizePlansModel> plans;

    public CustomizePlanAdapter(Context context, List<CustomizePlansModel> plans) {
        this.context = context;
        this.plans = plans;
    }

    /**
     * The plan id is read from plans when yes is tapped, not when the dialog opens, so position
     * must still be a valid index at that moment.
     */
    public void confirmDialog(final int position) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.removelocationdialog);
        final ImageView yes = dialog.findViewById(R.id.yes);
        final ImageView no = dialog.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The dialog closes at once; the request then runs in the background with no
                // dialog showing.
                dialog.cancel();

                String url = "https://www.journeyhub.example/api/user/remove-customize-trip/" + plans.get(position).getId() + "";
                // The response listener gets both the adapter and the position, so it can act on
                // that row; the error listener gets only the adapter.
                BearerGetRequest r = new BearerGetRequest(
                        url,
                        new CustomizePlanDeleteResponseListener(CustomizePlanAdapter.this, position),
                        new CustomizePlanErrorListener(CustomizePlanAdapter.this));
                // Sets a 30000 ms timeout per attempt; multiplying by 1 leaves Volley's default
                // retry count and backoff multiplier unchanged.
                r.setRetryPolicy(new DefaultRetryPolicy(
                        30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES * 1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT * 1));
                // Volley runs the request asynchronously and delivers the result to the listeners
                // later on the main thread.
                MyApplication.mRequestQue.add(r);

            }
        });
        // The no button only cancels the dialog and sends no request.
        no.setOnClickListener(new DialogCancelClickListener(dialog));
        // Replaces the default dialog window background with the blacktrans colour resource,
        // behind the full-screen layout set below.
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);

        dialog.show();
        // Make the dialog fill the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }

    @NonNull
    @Override
    public CustomizePlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.customize_trip_list_items, parent, false);
        CustomizePlanViewHolder holder = new CustomizePlanViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomizePlanViewHolder holder, int position) {

        CustomizePlansModel plansModel = plans.get(position);
        // Time and date text both come from the same getDateTime value, formatted two ways by
        // MyUtils.
        holder.timeText.setText(MyUtils.convertTimePlan(plansModel.getDateTime()));
        holder.dateText.setText(MyUtils.convertDatePlan(plansModel.getDateTime()));
        holder.locationText.setText(plansModel.getLocation());
        holder.checkInPlaceText.setText("Check-In at " + plansModel.getLocation());
        // When the plan has a parent trip plan, the credit is the plan's user's name; otherwise it
        // is the value stored under "name" in the app's shared preferences.
        if(plansModel.getGet_parent_trip_plan()!=null){
            holder.tripByText.setText("By: "+ plansModel.getUser().getName());
        }else{
              holder.tripByText.setText("By: "+MyApplication.sharedPreferences.getKey("name"));
        }




    }

    @Override
    public int getItemCount() {
        // The count follows plans directly, so plans must not be null.
        return plans.size();
    }

    /**
     * The holder is an inner class, so its click listeners can reach the adapter's context, plans
     * and confirmDialog.
     */
    public final class CustomizePlanViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText, dateText, locationText, checkInPlaceText, tripByText;
        public MaterialButton editButton, removeButton;

        public CustomizePlanViewHolder(@NonNull View itemView) {
            super(itemView);
            // finding views
            this.timeText = itemView.findViewById(R.id.time_text_view);
            this.dateText = itemView.findViewById(R.id.date_text_view);
            this.locationText = itemView.findViewById(R.id.location_name_text_view);
            this.checkInPlaceText = itemView.findViewById(R.id.check_in_place_text_view);
            this.tripByText = itemView.findViewById(R.id.trip_by_text_view);
            this.editButton = itemView.findViewById(R.id.edit_button);
            this.removeButton = itemView.findViewById(R.id.remove_button);
            // assiging on click listeners
            this.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same NO_POSITION guard as the remove button, because a pending
                    // layout has no valid index.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // setPackage keeps this broadcast inside this app; receivers registered for
                    // "edit_plan" read the extras below.
                    Intent intent = new Intent("edit_plan");
                    intent.setPackage(context.getPackageName());
                    // plan_position is an index into plans; the other extras copy fields of that
                    // same plan.
                    intent.putExtra("plan_position", getAdapterPosition());
                    intent.putExtra("plan_id", getOuterAdapter().plans.get(getAdapterPosition()).getId());
                    intent.putExtra("time", getOuterAdapter().plans.get(getAdapterPosition()).getDateTime());
                    intent.putExtra("location", getOuterAdapter().plans.get(getAdapterPosition()).getLocation());
                    intent.putExtra("latitude", getOuterAdapter().plans.get(getAdapterPosition()).getLatitude());
                    intent.putExtra("longitude", getOuterAdapter().plans.get(getAdapterPosition()).getLongitude());
                    context.sendBroadcast(intent);
                }
            });

            this.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects inserts and removals
                    // since binding. RecyclerView reports NO_POSITION while a layout is
                    // pending.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    confirmDialog(getAdapterPosition());

                }
            });
        }

        /**
         * Gives the listeners an explicit handle on the enclosing adapter and its plans list.
         */
        final CustomizePlanAdapter getOuterAdapter(){
            return CustomizePlanAdapter.this;
        }
    }

}
