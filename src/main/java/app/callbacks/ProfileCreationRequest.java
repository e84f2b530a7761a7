/*
 * Defines the Volley POST that submits name, email, gender and date of birth for profile creation,
 * with the reply going to ProfileUpdateListener and failures to ProfileErrorListener. The header
 * map starts empty, so only what the StoredHeaderHelper call adds is sent.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class ProfileCreationRequest extends StringRequest {
    public final String name;

    public final String email;

    public final String gender;

    /**
     * Sent unchanged as the "dob" parameter; no date format is checked here.
     */
    public final String dob;

    public ProfileCreationRequest(ProfileUpdateListener profileUpdateListener, ProfileErrorListener profileErrorListener, String name, String email, String gender, String dob) {
        super(Method.POST, "https://www.travel-service.example/api/user/profile-creation", profileUpdateListener, profileErrorListener);
        this.name = name;
        this.email = email;
        this.gender = gender;
        this.dob = dob;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, hashMap, "Authorization");
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Calling toString on each field throws NullPointerException when that field is null, so
        // all four values must be set before Volley builds the body.
        hashMap.put("name", this.name.toString());
        hashMap.put("email", this.email.toString());
        hashMap.put("gender", this.gender.toString());
        hashMap.put("dob", this.dob.toString());
        hashMap.toString();
        return hashMap;
    }
}
