package com.fenlazo.dralevio.Activity.FolowesTab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Adapter.SuggestAllAdapter;
import com.fenlazo.dralevio.Model.SuggetionModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every follow suggestion, opened from "view all" of the suggestion strip: the users of the
 * all-suggestion-users list in SuggestAllAdapter, which follows and unfollows them from each row.
 */
public class AllFollowSuggetionActivity extends AppCompatActivity {

    public ArrayList<SuggetionModel> suggestions = new ArrayList<>();
    public SuggestAllAdapter adapter;
    public TextView noDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_follow_suggetion);
        findViewById(R.id.back_button).setOnClickListener(view -> onBackPressed());
        noDataView = findViewById(R.id.noDataTv);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SuggestAllAdapter(this, suggestions);
        recyclerView.setAdapter(adapter);

        MyUtils.checkConnection(this);
        StringRequest request = new StringRequest(Request.Method.GET, "https://www.travelservice.example/api/user/all-suggestion-users",
                this::showSuggestions, error -> MyUtils.showVolleyError(error, "AllFollowSuggetionActivity", this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Accept", "application/json");
                header.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                return header;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /** The users in the fields the suggestion strip reads; an empty list shows the no-data text. */
    public void showSuggestions(String response) {
        try {
            JSONObject root = new JSONObject(response);
            if (!root.getBoolean("return")) return;
            JSONArray users = root.getJSONArray("data");
            for (int i = 0; i < users.length(); i++) {
                JSONObject userJson = users.getJSONObject(i);
                SuggetionModel model = new SuggetionModel();
                model.setId(userJson.getString("id"));
                model.setName(userJson.getString("name"));
                model.setCountry(userJson.getString("country"));
                model.setTrips(userJson.getString("trips_count"));
                model.setProfileImage(userJson.getString("profile_pic"));
                suggestions.add(model);
            }
            noDataView.setVisibility(suggestions.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
