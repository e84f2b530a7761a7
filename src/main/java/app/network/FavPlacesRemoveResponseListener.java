package app.network;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.FavPlacesAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FavPlacesRemoveResponseListener implements Response.Listener<String> {
  public final FavPlacesAdapter adapter;
  public final int position;

  @Override // com.android.volley.Response.Listener
  public final void onResponse(String response) {
    // Closed first, so the dialog goes away even when the reply is malformed.
    MyUtils.dismisProgressDialog();
    Log.i("CountriesGridAdapter", "removeFavPlaces: " + response);
    try {
      JSONObject jsonObject = new JSONObject(response);
      // Only a true "return" removes the row. Removal is by index in the shown list, so position,
      // fixed when the listener was made, must still match the place.
      if (jsonObject.getBoolean("return")) {
        Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        this.adapter.places.remove(this.adapter.filteredPlaces.remove(this.position));
        this.adapter.notifyDataSetChanged();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public FavPlacesRemoveResponseListener(FavPlacesAdapter favPlacesAdapter, int position) {
    this.adapter = favPlacesAdapter;
    this.position = position;
  }
}
