package imaging;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.fenlazo.dralevio.Utils.MySharedPreferences;

/**
 * Starts loading a stored picture: the builder's text (the image host) followed by the stored
 * value of the key (e.g. "profile_img", the signed-in user's picture path), with the placeholder
 * shown until it arrives. The caller puts it into its view.
 */
public final class ProfileImageLoader {

    private ProfileImageLoader() {
    }

    public static RequestBuilder<Drawable> load(MySharedPreferences preferences, String key, StringBuilder builder,
                                                RequestManager manager, int placeholder) {
        builder.append(preferences.getKey(key));
        return manager.load(builder.toString()).placeholder(placeholder);
    }
}
