/*
 * Bottom sheet with a single delete action for one memory. The id and list position come from the
 * constructor or, after recreation, from the state restored in onCreate, and initView wires the
 * delete card to confirmDialog. A Yes answer queues a MemoryDeleteRequest on
 * MyApplication.mRequestQue, and its response and error listeners are given this fragment and the
 * position.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network2.MemoryBottomSheetErrorListener;
import app.network2.MemoryDeleteRequest;
import app.network2.MemoryDeleteResponseListener;

public class MemoryBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG=0;
    public View rootView;
    public String memoryId;
    public int memoryPosition;


    public MemoryBottomSheetFragment() {
        // Required empty public constructor
    }

    /**
     * Used on first display. The empty constructor serves recreation, which is why
     * onSaveInstanceState stores both values.
     */
    public MemoryBottomSheetFragment(String memoryId,int memoryPosition) {
        this.memoryId=memoryId;
        this.memoryPosition=memoryPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState wrote, before onCreateView runs initView.
        if(savedInstanceState!=null) {
            memoryId=savedInstanceState.getString("memory_id");
            memoryPosition=savedInstanceState.getInt("memory_position");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("memory_id",memoryId);
        outState.putInt("memory_position",memoryPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Shares layout_new with HangoutOptionsFragment, but only the delete card gets a listener
        // here.
        rootView = inflater.inflate(R.layout.layout_new, container, false);
        initView();

        return rootView;
    }

    public void confirmDialog(final String memoryId, final int memoryPosition){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.date_picker);
        alertDialogBuilder.setMessage("Are you sure you want to delete this memory ?");
        // Not cancelable, so back or a tap outside does not close it and the user has to choose
        // Yes or No.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The progress dialog opens before the request is queued. Closing it is
                        // left to MemoryDeleteResponseListener or the error listener.
                        MyUtils.showProgressDialog(getActivity(),false);
                        MemoryDeleteRequest memoryDeleteRequest=new MemoryDeleteRequest(
                                new MemoryDeleteResponseListener(MemoryBottomSheetFragment.this,memoryPosition),new MemoryBottomSheetErrorListener(MemoryBottomSheetFragment.this),memoryId);
                        // Same retry policy as the other requests: 30000 ms timeout, one retry,
                        // backoff multiplier 1.
                        memoryDeleteRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
                        MyApplication.mRequestQue.add(memoryDeleteRequest);

                    }
                });

        alertDialogBuilder.setIcon(getActivity().getDrawable(R.drawable.ic_logo_dralevio));
        // No only cancels the dialog; nothing is sent and the progress dialog is never opened.
        alertDialogBuilder.setNeutralButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }) ;

        alertDialogBuilder.create();
        alertDialogBuilder.setTitle("Dralevio");
        alertDialogBuilder.show();
    }

    public void initView() {
        rootView.findViewById(R.id.delete_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog(memoryId,memoryPosition);

            }
        });
    }
}
