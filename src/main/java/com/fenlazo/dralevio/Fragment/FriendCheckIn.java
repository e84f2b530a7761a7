/*
 * Shows one user's check-ins in a two-column grid that can be refreshed by pulling down. The user
 * id comes from the constructor or, in onCreate, from the "idFriend" argument. onCreateView makes
 * a new list, stores it both in the static OfferAllDataList and in checkInList, and gives it to
 * the adapter. It then calls loadCheckIns, which POSTs user_id with a bearer token. The response
 * handler clears the list, parses the "data" array into ExploreAllData entries and notifies the
 * adapter. The error handler shows the no-data text. Because loadCheckIns touches views, the list
 * and the adapter, it must only run after onCreateView has set them.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.CheckIn;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.MyAdapter.FriendOfferAndCheckInAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendCheckIn extends Fragment {
    /**
     * This field is static, so every instance shares it. Each onCreateView assigns a fresh list.
     * The adapter and the response handler both use the list this instance made in onCreateView.
     */
    public static List<ExploreAllData> OfferAllDataList ;
    /**
     * After onCreateView this is the same list object as OfferAllDataList and the adapter's data,
     * so clearing or adding through it changes what the grid shows.
     */
    private List<ExploreAllData> checkInList;
    public FriendOfferAndCheckInAdapter adapter;
    /**
     * Sent as the "user_id" form parameter; it stays null if neither the constructor nor the
     * "idFriend" argument supplies it.
     */
    public String  userId;
    public RecyclerView recyclerView;
    public TextView             noDataTv;
    public SwipeRefreshLayout   swipeRefreshLayout;

    /**
     * Android recreates fragments through the no-argument constructor, so after recreation userId
     * comes only from the "idFriend" argument read in onCreate.
     */
    public FriendCheckIn (String userId)
    {
        this.userId = userId;
    }

    public FriendCheckIn ()
    {
    }

    /** Load checkin list */
    public final void loadCheckIns()
    {
        // Check connection
        MyUtils.checkConnection(getActivity());

        MyApplication.sharedPreferences.getKey("apiToken");
        // POST request whose form body comes from getParams and whose headers come from getHeaders
        // below.
        StringRequest   allCheckInBeanRequest = new StringRequest(
                Request.Method.POST,
                "https://www.travel-service.example/api/user/specific-user-check-in-list",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner is stopped before any parsing, so it stops even when the
                        // parse returns early or throws.
                        swipeRefreshLayout.setRefreshing (false);
                        // Old results are dropped on every response, so a refresh that overlaps
                        // another load does not leave duplicates.
                        if (checkInList.size () >0)
                        {
                            checkInList.clear ();
                        }
                        adapter.notifyDataSetChanged();
                        try {

                            JSONObject responseObj = new JSONObject(response);

                            // A missing "return" key throws JSONException and leads to the toast
                            // below; a false value shows the no-data text and leaves the list
                            // empty.
                            boolean success = responseObj.getBoolean("return");

                            if (!success) {
                                noDataTv.setVisibility (View.VISIBLE);
                                return;
                            }

                            JSONArray jArrayCheckIn  = responseObj.getJSONArray("data");

                            // An empty "data" array is treated like a failed response: no-data
                            // text shown, list stays empty.
                            if (jArrayCheckIn .length() <= 0) {
                                noDataTv.setVisibility (View.VISIBLE);
                                return;
                            }
                            else
                            {
                                noDataTv.setVisibility (View.GONE);

                                for (int i = 0; i < jArrayCheckIn.length(); i++) {
                                    ExploreAllData  exploreAllData  = new ExploreAllData();
                                    JSONObject json_data = jArrayCheckIn.getJSONObject(i);
                                    String  type = json_data.getString("type");

                                    // Every entry is marked "checkIn" whatever its "type" says.
                                    exploreAllData.setObject_type("checkIn");

                                    // Only items whose type matches "checkIn" ignoring case, such
                                    // as "CHECKIN", get a CheckIn object; any other type is still
                                    // added to the list, just without one.
                                    if (json_data.getString("type").equalsIgnoreCase("checkIn"))
                                    {


                                        CheckIn  checkIn = new CheckIn();
                                        checkIn.setId(json_data.getString("id"));
                                        checkIn.setUser_id(json_data.getString("user_id"));
                                        checkIn.setDescription(json_data.getString("description"));
                                        checkIn.setTags(json_data.getString("tags"));
                                        checkIn.setImage(json_data.getString("image"));
                                        checkIn.setLocation_name(json_data.getString("location_name"));
                                        checkIn.setLatitude(json_data.getString("latitude"));
                                        checkIn.setLongitude(json_data.getString("longitude"));

                                        String location = json_data.getString("location_name");

                                        // The user is attached only when the key exists and is not
                                        // JSON null; otherwise the CheckIn has no UserBean.
                                        if (json_data.has ("user") && !json_data.isNull ("user")) {
                                            // Building  userBean.
                                            JSONObject jUser = json_data.getJSONObject("user");
                                            UserBean bean = new UserBean();
                                            bean.setId(jUser.getString("id"));
                                            bean.setName(jUser.getString("name"));
                                            bean.setEmail(jUser.getString("email"));
                                            bean.setProfile_pic(jUser.getString("profile_pic"));
                                            checkIn.setUserBean(bean);
                                        }
                                        exploreAllData.setCheckIn(checkIn);
                                    }
                                    // Entries are added in the order of the "data" array.
                                    checkInList.add(exploreAllData);
                                }

                                try {
                                    // The notification is posted to the RecyclerView's queue, so
                                    // it runs on the UI thread after the current callback
                                    // finishes.
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(getActivity(),
                                    "Something went wrong.",
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is left as it was (emptied by the refresh listener if this
                // load came from a pull).
                noDataTv.setVisibility (View.VISIBLE);
                swipeRefreshLayout.setRefreshing (false);
                MyUtils .showVolleyError(error, "MyCheckIn",getActivity());
            }
        })
        {
            @Override
            public Map<String, String> getHeaders()
            {
                Map<String, String> params = new HashMap<>();
                params.put("Accept", "application/json");
                StringBuilder builder = new StringBuilder("Bearer ");
                builder.append(MyApplication.sharedPreferences.getKey("apiToken"));
                params.put("Authorization", builder.toString());
                return params;
            }


            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", userId);
                params.toString();
                return params;
            }
        };
        // 30000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        allCheckInBeanRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(allCheckInBeanRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments () != null)
            {
                userId = getArguments().getString("idFriend");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_friend_check_in, container, false);

        // Initializing view variables.
        swipeRefreshLayout  = view.findViewById (R.id.swipeRefreshLayout);
        // A new list is made for each view creation; pointing checkInList at it keeps the adapter,
        // the response handler and the refresh listener working on one object.
        OfferAllDataList = new ArrayList<>();
        checkInList = OfferAllDataList;
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataTv = view.findViewById(R.id.noDataTv);

        // Preparing recycler view.
        adapter = new FriendOfferAndCheckInAdapter (
                getActivity(),
                OfferAllDataList,
                Glide.with(this).setDefaultRequestOptions(new RequestOptions()));

        // Two columns, with 2 dp spacing converted to pixels by MyUtils.dpToPx.
        RecyclerView.LayoutManager  mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(2, MyUtils.dpToPx(2, getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Load checkin
        loadCheckIns();

        // Listener set when user refresh the recycler view.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing here empties the grid at once; the response handler clears again before
                // adding new entries.
                checkInList.clear();
                adapter.notifyDataSetChanged();
                loadCheckIns();
            }
        });
        return  view;
    }

}
