package com.fenlazo.dralevio.Fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.InviteFriendsActivity;
import com.fenlazo.dralevio.Adapter.InviteFriendAdapter2;
import com.fenlazo.dralevio.Bean.InviteFriendBean;
import com.fenlazo.dralevio.PhoneBook.PhoneBookService;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Room.ContactListViewModel;
import com.fenlazo.dralevio.Room.PhoneContactBean;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import app.dralevio.callbacks.CheckForInviteRequest;
import app.dralevio.callbacks.InviteFriends2ErrorListener;
import app.dralevio.callbacks.InviteFriends2ResponseListener;

/**
 * Shows invite candidates. If the "is_new" key is present, contacts are read from the local store.
 * Otherwise READ_CONTACTS is requested and PhoneBookService is started to sync them.
 */
public class InviteFriendsFragment2 extends Fragment {
    public EditText searchEditText;
    public TextView noDataText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ArrayList<InviteFriendBean> inviteFriends;
    public ArrayList contacts;
    public ProgressBar progressBar;
    /**
     * Static, so other classes can reach the button; each initView replaces it with the one from
     * the newest view.
     */
    public static TextView invite_frnds;
    public InviteFriendAdapter2 adapter;
    public ContactListViewModel contactListViewModel;
    public FirebaseAnalytics firebaseAnalytics;
    public InviteFriendsFragment2() {
    }

    /**
     * Shows the progress bar before the request is queued. The response and error listeners get
     * the same fragment, and each attempt may take 30000 ms with Volley's default retries.
     */
    public static void requestInviteList(InviteFriendsFragment2 inviteFriendsFragment) {
        MyUtils.checkConnection(inviteFriendsFragment.getActivity());
        inviteFriendsFragment.progressBar.setVisibility(View.VISIBLE);
        CheckForInviteRequest CheckForInviteRequest = new CheckForInviteRequest(inviteFriendsFragment,
                new InviteFriends2ResponseListener(inviteFriendsFragment),
                new InviteFriends2ErrorListener(inviteFriendsFragment));
        CheckForInviteRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );
        MyApplication.mRequestQue.add(CheckForInviteRequest);
    }

    public void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        searchEditText = view.findViewById(R.id.search_edit_text);
        noDataText = view.findViewById(R.id.noDataTv);
        invite_frnds = view.findViewById(R.id.invite_frnds);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        progressBar = view.findViewById(R.id.progress_bar);
        inviteFriends = new ArrayList<>();
        contacts = new ArrayList();
        inviteFriends = new ArrayList<>();
        // The adapter is given `contacts`, not `inviteFriends`; refresh clears `contacts` before
        // requesting again.
        adapter = new InviteFriendAdapter2(contacts, getActivity());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        contactListViewModel = ViewModelProviders.of(getActivity()).get(ContactListViewModel.class);
        // Contacts are read from the local store only once they have been synced
        if (MyApplication.sharedPreferences.getKey("is_new") != null) {
            contactListViewModel.getContacts().observe(getViewLifecycleOwner(), new Observer<List<PhoneContactBean>>() {
                @Override
                public void onChanged(@Nullable List<PhoneContactBean> phoneContactBeans) {
                    // With an empty list nothing is added and no request is sent.
                    if (phoneContactBeans.size() != 0) {
                        inviteFriends.clear();
                        contacts.clear();
                        for (int i = 0; i < phoneContactBeans.size(); i++) {
                            InviteFriendBean inviteFriendBean = new InviteFriendBean();
                            inviteFriendBean.setName(phoneContactBeans.get(i).getName());
                            inviteFriendBean.setMobile(phoneContactBeans.get(i).getContact());
                            inviteFriends.add(inviteFriendBean);
                        }
                        adapter.notifyDataSetChanged();
                        // Requested only after the local contacts have been copied in.
                        requestInviteList(InviteFriendsFragment2.this);
                    }
                }
            });
        } else {
            // Not synced yet: both the progress bar and a blocking dialog are shown while the
            // contact sync starts.
            progressBar.setVisibility(View.VISIBLE);
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("We are Syncing your contacts ...");
            progressDialog.show();
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.READ_CONTACTS)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // Waits 8000 ms (8 s) after the permission is granted, then starts
                            // PhoneBookService and dismisses the dialog in the same step.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(), PhoneBookService.class);
                                    getActivity().startService(intent);
                                    progressDialog.dismiss();
                                }
                            }, 8000);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // On denial the dialog is only dismissed; the sync service is not
                            // started.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continues the system request without showing a rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();
        }

        invite_frnds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Analytics errors are caught, so the button still opens
                    // InviteFriendsActivity.
                    firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                    MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "InviteFriendsList");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(getContext(), InviteFriendsActivity.class));
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same "is_new" test as initView. When synced, the visible list is cleared and
                // fetched again. Otherwise the spinner stops at once, and the permission-and-sync
                // path runs with its own dialog.
                if (MyApplication.sharedPreferences.getKey("is_new") != null) {
                    swipeRefreshLayout.setRefreshing(true);
                    contacts.clear();
                    adapter.notifyDataSetChanged();
                    requestInviteList(InviteFriendsFragment2.this);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    ProgressDialog progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("We are Syncing your contacts ...");
                    progressDialog.show();
                    Dexter.withActivity(getActivity())
                            .withPermission(Manifest.permission.READ_CONTACTS)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            Intent intent = new Intent(getContext(), PhoneBookService.class);
                                            getActivity().startService(intent);
                                            progressDialog.dismiss();
                                        }
                                    }, 8000);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_friends, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "InviteFriendsScreen", "InviteFriendsFragment2");
            // Every resume logs both a screen view and an action event.
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "InviteFriendscreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
