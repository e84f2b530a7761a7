package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.InviteFriendAdapter;
import com.fenlazo.dralevio.Bean.InviteFriendBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Room.ContactListViewModel;
import com.fenlazo.dralevio.Room.PhoneContactBean;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import app.dralevio.callbacks.CheckInviteRequest;
import app.dralevio.callbacks.InviteFriendsFragmentErrorListener;
import app.dralevio.callbacks.InviteFriendsResponseListener;

/**
 * Lists the device contacts held by the activity-scoped ContactListViewModel, then sends their
 * numbers to the server in one request.
 */
public class InviteFriendsFragment extends Fragment {
    public EditText searchEditText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout progressLayout;
    public ArrayList<InviteFriendBean> inviteFriends;
    public InviteFriendAdapter adapter;
    public ArrayList contacts;
    public ContactListViewModel contactListViewModel;

    public InviteFriendsFragment() {
    }


    public void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        searchEditText = view.findViewById(R.id.search_edit_text);
        progressLayout = view.findViewById(R.id.progressBar);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        contacts = new ArrayList();
        inviteFriends = new ArrayList<>();
        adapter = new InviteFriendAdapter(inviteFriends, getActivity());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        progressLayout.setVisibility(View.VISIBLE);
        // The ViewModel and the observer's lifetime belong to the activity, not this fragment. The
        // contact data is shared with other fragments of the same activity.
        contactListViewModel = ViewModelProviders.of(getActivity()).get(ContactListViewModel.class);
        contactListViewModel.getContacts().observe(getActivity(), new Observer<List<PhoneContactBean>>() {
            @Override
            public void onChanged(@Nullable List<PhoneContactBean> phoneContactBeans) {
                // Assumes the LiveData never delivers null; an empty list only hides the progress
                // layout and sends nothing.
                if (phoneContactBeans.size() != 0) {
                    for (int i = 0; i < phoneContactBeans.size(); i++) {
                        InviteFriendBean inviteFriendBean = new InviteFriendBean();
                        inviteFriendBean.setName(phoneContactBeans.get(i).getName());
                        inviteFriendBean.setMobile(phoneContactBeans.get(i).getContact());
                        // Entries are added to what the list already holds; only the refresh
                        // handler clears it.
                        inviteFriends.add(inviteFriendBean);
                    }
                    progressLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    // Runs only after the list has been filled, so the request sees every contact
                    // from this emission.
                    sendInviteRequest(InviteFriendsFragment.this);
                } else {
                    progressLayout.setVisibility(View.GONE);
                }
            }
        });


        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            // Cleared before reloading so the refreshed contacts do not stack on the previous
            // ones.
            inviteFriends.clear();
            contactListViewModel.getContacts().observe(getActivity(), new Observer<List<PhoneContactBean>>() {
                @Override
                public void onChanged(@Nullable List<PhoneContactBean> phoneContactBeans) {
                    if (phoneContactBeans.size() != 0) {
                        for (int i = 0; i < phoneContactBeans.size(); i++) {
                            InviteFriendBean inviteFriendBean = new InviteFriendBean();
                            inviteFriendBean.setName(phoneContactBeans.get(i).getName());
                            inviteFriendBean.setMobile(phoneContactBeans.get(i).getContact());
                            inviteFriends.add(inviteFriendBean);
                        }
                        progressLayout.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        sendInviteRequest(InviteFriendsFragment.this);
                    } else {
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            });
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_friends, container, false);
        initView(view);
        return view;
    }

    /**
     * Static, taking the fragment explicitly; the response and error listeners get the same
     * instance so they can update its views.
     */
    public static void sendInviteRequest(InviteFriendsFragment fragment) {
        MyUtils.checkConnection(fragment.getActivity());
        String AllContacts = "";
        for (int i = 0; i < fragment.inviteFriends.size() - 1; i++) {
            AllContacts += fragment.inviteFriends.get(i).getMobile() + ",";
        }
        CheckInviteRequest checkInviteRequest = new CheckInviteRequest(new InviteFriendsResponseListener(fragment),
                new InviteFriendsFragmentErrorListener(fragment), AllContacts);

        // Each attempt may take 30000 ms (30 s); the retry count and backoff multiplier are
        // Volley's defaults.
        checkInviteRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );
        // The request goes onto the app-wide queue held in MyApplication.
        MyApplication.mRequestQue.add(checkInviteRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics errors are only printed, so the screen keeps working.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "InviteFriendsScreen", "InviteFriendsFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
