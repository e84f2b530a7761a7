package images;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.fenlazo.dralevio.Utils.MySharedPreferences;

/**
 * Loads the signed-in user's profile picture: the stored path under the key, after the builder's
 * host, with the placeholder shown until it arrives.
 */
public final class ProfileImageLoader {

    public static RequestBuilder<Drawable> load(MySharedPreferences preferences, String key, StringBuilder builder, RequestManager manager, int placeholder) {
        return manager.load(builder.append(preferences.getKey(key)).toString()).placeholder(placeholder);
    }
}
