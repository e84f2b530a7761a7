package com.fenlazo.dralevio.Utils;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A post's hashtags are stored as markup and shown again as "#x"; tagged names lead to the friend. */
@RunWith(RobolectricTestRunner.class)
public class PostTextMarkupTest {

    @Test
    public void hashtagsAreStoredAsMarkupOnceOnly() {
        String stored = PostTextMarkup.replaceHashTag("Trip to #Goa, #2024_trip # ok");
        assertEquals("Trip to <Shase>Goa<Chase>, <Shase>2024_trip<Chase> # ok", stored);
        // The post request converts the already converted text again: nothing changes.
        assertEquals(stored, PostTextMarkup.replaceHashTag(stored));
    }

    @Test
    public void storedTextShowsHashtagsAndTaggedFriendsLeadToTheirId() {
        UserBean ann = new UserBean();
        ann.setId("42");
        ann.setName("Ann");
        HangoutTags tag = new HangoutTags();
        tag.setUserBean(ann);
        ArrayList<HangoutTags> tags = new ArrayList<>();
        tags.add(tag);
        ArrayList<String> clicked = new ArrayList<>();

        PostDesTextView view = new PostDesTextView(RuntimeEnvironment.getApplication());
        view.setCustomEventListener(new PostDesTextView.OnCustomEventListener() {
            @Override
            public void onFriendTagClick(String id) {
                clicked.add(id);
            }

            @Override
            public void onViewMore() {
            }
        });
        view.displayFulltext("With Ann and <SatRate>Bob, 7<CatRate> at <Shase>Goa<Chase>", tags);

        assertEquals("With Ann and Bob at #Goa", view.getText().toString());
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(view);
        }
        assertEquals(2, clicked.size());
        assertEquals(true, clicked.contains("42") && clicked.contains("7"));
    }
}
