/*
 * Appends the bean's user profile_pic to the caller's builder, which may already hold a prefix,
 * and returns a Glide load of that text with the given placeholder.
 */
package app.network;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class ProfilePicLoader {

    public static BaseRequestOptions loadProfilePic(TripMemoryBean Bean, StringBuilder Builder, RequestManager glide, int placeHolder) {
        Builder.append(Bean.getUserBean().getProfile_pic());
        return glide.load(Builder.toString()).placeholder(placeHolder);

    }


}
