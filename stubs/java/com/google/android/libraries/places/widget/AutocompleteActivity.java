// Stands in for com.google.android.libraries.places.widget.AutocompleteActivity (Places SDK; only
// versions that need Jetpack Compose are served): a search box over the backend's find-place API
// and a list of the places found; the one tapped is the result.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each change of the search text asks
 * /maps/api/place/findplacefromtext/json?input=..&inputtype=textquery&fields=place_id,name,formatted_address,geometry
 * (with locationbias when bounds were given) and lists the candidates by name and address.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    static final String SEARCH_URL = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json";

    private final List<Place> found = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private List<String> fields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("Search");
        search.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, found.get(position)));
            finish();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        root.addView(search);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void search(String query) {
        MyApplication.mRequestQue.cancelAll(this);
        if (query.isEmpty()) {
            show(new ArrayList<>());
            return;
        }
        String bias = getIntent().getStringExtra(Autocomplete.EXTRA_BIAS);
        String url = SEARCH_URL + "?input=" + Uri.encode(query) + "&inputtype=textquery&fields=place_id,name,formatted_address,geometry"
                + (bias == null ? "" : "&locationbias=" + Uri.encode(bias))
                + (Places.getApiKey() == null ? "" : "&key=" + Uri.encode(Places.getApiKey()));
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject object = new JSONObject(response);
                String status = object.optString("status");
                if (!status.equals("OK") && !status.equals("ZERO_RESULTS")) {
                    fail(status + " " + object.optString("error_message"));
                    return;
                }
                JSONArray candidates = object.optJSONArray("candidates");
                List<Place> places = new ArrayList<>();
                for (int i = 0; candidates != null && i < candidates.length(); i++) {
                    places.add(toPlace(candidates.getJSONObject(i)));
                }
                show(places);
            } catch (JSONException e) {
                fail(e.getMessage());
            }
        }, error -> fail(String.valueOf(error)));
        request.setTag(this);
        MyApplication.mRequestQue.add(request);
    }

    /** A candidate as a Place with the fields asked for. */
    private Place toPlace(JSONObject candidate) {
        JSONObject location = candidate.optJSONObject("geometry") == null ? null : candidate.optJSONObject("geometry").optJSONObject("location");
        LatLng latLng = location == null ? null : new LatLng(location.optDouble("lat"), location.optDouble("lng"));
        return new Place(
                asked(Place.Field.ID) ? candidate.optString("place_id", null) : null,
                asked(Place.Field.NAME) ? candidate.optString("name", null) : null,
                asked(Place.Field.ADDRESS) ? candidate.optString("formatted_address", null) : null,
                asked(Place.Field.LAT_LNG) ? latLng : null);
    }

    private boolean asked(Place.Field field) {
        return fields == null || fields.contains(field.name());
    }

    private void show(List<Place> places) {
        found.clear();
        found.addAll(places);
        adapter.clear();
        for (Place place : places) {
            String name = place.getName() == null ? "" : place.getName();
            adapter.add(place.getAddress() == null ? name : name + "\n" + place.getAddress());
        }
    }

    private void fail(String message) {
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.ERROR, message)));
        finish();
    }
}
