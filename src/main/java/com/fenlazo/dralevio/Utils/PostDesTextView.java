package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a post's text: stored hashtags ("&lt;Shase&gt;x&lt;Chase&gt;") as coloured "#x", and each
 * tagged friend's name (from the tag list, or stored as "&lt;SatRate&gt;Name, id&lt;CatRate&gt;")
 * as a link that hands the friend's id to the listener.
 */
public class PostDesTextView extends AppCompatTextView {

    public interface OnCustomEventListener {
        void onFriendTagClick(String tag);

        void onViewMore();
    }

    private static final Pattern HASHTAG = Pattern.compile("<Shase>(.+?)<Chase>");
    private static final Pattern MENTION = Pattern.compile("<SatRate>(.+?),\\s*(.+?)<CatRate>");

    public OnCustomEventListener viewMoreListener;

    public PostDesTextView(Context context) {
        super(context);
    }

    public PostDesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostDesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomEventListener(OnCustomEventListener listener) {
        this.viewMoreListener = listener;
    }

    public void displayFulltext(String message, ArrayList<HangoutTags> tags) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        ArrayList<int[]> hashRanges = new ArrayList<>();
        ArrayList<Object[]> mentionRanges = new ArrayList<>();
        // One pass over the markup, copying plain text and recording where tags land.
        Matcher hash = HASHTAG.matcher(message);
        Matcher mention = MENTION.matcher(message);
        int at = 0;
        while (at < message.length()) {
            boolean hashFound = hash.find(at);
            int hashStart = hashFound ? hash.start() : Integer.MAX_VALUE;
            boolean mentionFound = mention.find(at);
            int mentionStart = mentionFound ? mention.start() : Integer.MAX_VALUE;
            if (!hashFound && !mentionFound) {
                break;
            }
            if (hashStart <= mentionStart) {
                text.append(message, at, hashStart);
                int start = text.length();
                text.append('#').append(hash.group(1));
                hashRanges.add(new int[]{start, text.length()});
                at = hash.end();
            } else {
                text.append(message, at, mentionStart);
                int start = text.length();
                text.append(mention.group(1).trim());
                mentionRanges.add(new Object[]{start, text.length(), mention.group(2).trim()});
                at = mention.end();
            }
        }
        text.append(message, at, message.length());

        int accent = ContextCompat.getColor(getContext(), R.color.colorAccent);
        for (int[] range : hashRanges) {
            text.setSpan(new ForegroundColorSpan(accent), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (Object[] range : mentionRanges) {
            text.setSpan(new FriendSpan((String) range[2]), (int) range[0], (int) range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (tags != null) {
            String plain = text.toString();
            for (HangoutTags tag : tags) {
                if (tag == null || tag.getUserBean() == null || tag.getUserBean().getName() == null) {
                    continue;
                }
                String name = tag.getUserBean().getName().trim();
                if (name.isEmpty()) {
                    continue;
                }
                for (int i = plain.indexOf(name); i >= 0; i = plain.indexOf(name, i + name.length())) {
                    if (text.getSpans(i, i + name.length(), FriendSpan.class).length == 0) {
                        text.setSpan(new FriendSpan(tag.getUserBean().getId()), i, i + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** A tagged friend's name: bold in the accent colour; a tap hands the id to the listener. */
    private final class FriendSpan extends ClickableSpan {
        private final String id;

        FriendSpan(String id) {
            this.id = id;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (viewMoreListener != null) {
                viewMoreListener.onFriendTagClick(id);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            ds.setFakeBoldText(true);
            ds.setUnderlineText(false);
        }
    }
}
