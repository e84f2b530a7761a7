/*
 * A post description field that suggests friends while mentions are typed. Any text change
 * containing "@" sends a friend search for the text after the last "@" and cancels the earlier
 * search; the response and error listeners both receive this view. setEditData turns stored markup
 * back into readable text and records tagged friends in contentFriendsTagList, which getTagText
 * removes duplicates from before returning the converted text.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.core.content.res.ResourcesCompat;

import app.dralevio.volley.FriendSearchErrorListener;
import app.dralevio.volley.FriendSearchResponseListener;
import app.dralevio.volley.FriendSearchStringRequest;
import app.dralevio.volley.MentionItemClickListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.MyAdapter.FriendListAdapter;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostDesMultiAutoCompleteTexView extends AppCompatMultiAutoCompleteTextView implements TextWatcher {

    public Context context;
    public ArrayList<FriendBean> friendList;
    public FriendListAdapter adapter;
    /**
     * Friends tagged in the text: setEditData rebuilds it, and getTagText removes repeated ids.
     */
    public ArrayList<FriendBean> contentFriendsTagList;

    /**
     * All three constructors end with init, so the setup is the same however the view is created.
     */
    public PostDesMultiAutoCompleteTexView(
            Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PostDesMultiAutoCompleteTexView(
            Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostDesMultiAutoCompleteTexView(
            Context context) {
        super(context);
        init(context);
    }


    /**
     * Removes later entries whose id matches an earlier one, stepping j back after each removal so
     * the element shifted into its place is checked too; ids [5, 7, 5, 5] end as [5, 7].
     */
    public String getTagText() {
        String hashtagText = getText().toString();
        for (int i = 0; i < contentFriendsTagList.size(); i++) {
            for (int j = i + 1; j < contentFriendsTagList.size(); j++) {
                if (contentFriendsTagList.get(i).getId().equals(contentFriendsTagList.get(j).getId())) {
                    contentFriendsTagList.remove(j);
                    j--;
                }
            }
        }
        return PostTextMarkup.replaceHashTag(hashtagText);

    }
    public void init(Context context) {
        this.context = context;
        friendList = new ArrayList<FriendBean>();
        contentFriendsTagList=new ArrayList<>();

        // Clears the flag that tells the keyboard the view shows its own completions.
        setRawInputType(getInputType() & (~InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE));

        setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.rouned_corner_black_bg_track,null));
        adapter = new FriendListAdapter(this.context, R.layout.friendlistitem, friendList);
        setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.rouned_corner_black_bg_track,null));

        //setting adapter to auto complete text field.
        setAdapter(adapter);

        // Android treats a threshold below 1 as 1, so the dropdown can open after one character of
        // a token.
        setThreshold(0);
        setTokenizer(new SpaceTokenizer());

        setOnItemClickListener(new MentionItemClickListener(this));
        // The view listens to its own edits; setEditData detaches it while replacing the text.
        addTextChangedListener(this);

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        String inputAfterAt = s.toString();
        // s is the whole text, so any "@" anywhere starts a search on every change, not only while
        // a mention is being typed; text that is only "@" is skipped.
        if (inputAfterAt.contains("@") && inputAfterAt.length() > 1) {
            String input = getText().toString();
            int startIndex = input.lastIndexOf("@");
            // Example: "hello @an\n" gives "@an\n", which becomes "an" once newlines and "@" are
            // removed; Uri.encode escapes the trimmed query.
            input = input.substring(startIndex);
            MyUtils.checkConnection(context);
            input = input.replace("\n", "").replace("@", "");
            Request<String> stringRequest = new FriendSearchStringRequest("https://www.photoapp.example/api/user/get-friends/" + Uri.encode(input.trim()), new FriendSearchResponseListener(this), new FriendSearchErrorListener(this));
            // Tagging the request with the context and cancelling that tag first keeps only the
            // newest search in flight, so results for older, shorter queries do not arrive later.
            // It also cancels any other request tagged with this context.
            stringRequest.setTag(context);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
            MyApplication.mRequestQue.cancelAll(context);
            MyApplication.mRequestQue.add(stringRequest);
        }

    }


    public class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != ' ') {
                i--;
            }
            while (i < cursor && text.charAt(i) == ' ') {
                i++;
            }
            return i;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            int len = text.length();

            while (i < len) {
                if (text.charAt(i) == ' ') {
                    return i;
                } else {
                    i++;
                }
            }
            return len;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            int i = text.length();

            while (i > 0 && text.charAt(i - 1) == ' ') {
                i--;
            }
            if (i > 0 && text.charAt(i - 1) == ' ') {
                return text;
            }
            if (text instanceof Spanned) {
                Spannable sp = new SpannableString(text + " ");
                TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                        Object.class, sp, 0);
                return sp;
            } else {
                return text + " ";
            }
        }
    }

    /**
     * Converts stored text for editing: <Shase>word<Chase> becomes #word, <SatRate>name,
     * id<CatRate> becomes just the name, and each new id is added to contentFriendsTagList.
     */
    public void setEditData(String text) {
        contentFriendsTagList.clear();
        final Pattern regexPatternForTag = Pattern.compile("<Shase>(.+?)<Chase>");
        final Matcher regexMatcher = regexPatternForTag.matcher(text);
        while (regexMatcher.find()) {
            regexMatcher.group();
            if (regexMatcher.group(1) != null && regexMatcher.group(1).length() >= 1) {
                text = text.replace("<Shase>" + regexMatcher.group(1) + "<Chase>", "#" + regexMatcher.group(1));
            }
        }


        final Pattern regexPatternForTagging = Pattern.compile("<SatRate>(.+?)<CatRate>");
        final Matcher regexMatcherForTagging = regexPatternForTagging.matcher(text);
        while (regexMatcherForTagging.find()) {
            // Tags without a comma are left unchanged. Example: "Ana, 42" gives the name "Ana",
            // and reading from two characters past the comma gives the id "42".
            if (regexMatcherForTagging.group(1) != null && regexMatcherForTagging.group(1).length() >= 1 && regexMatcherForTagging.group(1).contains(",")) {
                text = text.replace("<SatRate>" + regexMatcherForTagging.group(1) + "<CatRate>", regexMatcherForTagging.group(1).toString().trim().substring(0, regexMatcherForTagging.group(1).indexOf(",")).trim());
                FriendBean friendBean = new FriendBean();
                friendBean.setName(regexMatcherForTagging.group(1).trim().substring(0, regexMatcherForTagging.group(1).indexOf(",")));
                friendBean.setId(regexMatcherForTagging.group(1).trim().substring(regexMatcherForTagging.group(1).trim().indexOf(",") + 2, regexMatcherForTagging.group(1).trim().length()));
                // A friend already recorded with the same id is not added again, but its text is
                // still replaced.
                boolean isContain = false;
                for (int j = 0; j < contentFriendsTagList.size(); j++) {
                    if (contentFriendsTagList.get(j).getId().equals(friendBean.getId())) {
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    contentFriendsTagList.add(friendBean);
                }
            }
        }

        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        for (int i = 0; i < contentFriendsTagList.size(); i++) {
            // Gives the last occurrence of each tagged name a white background and accent-coloured
            // text.
            int spanStart = text.lastIndexOf(contentFriendsTagList.get(i).getName().trim());
            int spanEnd = spanStart + contentFriendsTagList.get(i).getName().trim().length();
            sb.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.white)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), spanStart, spanEnd, 0);
        }
        // Detaching the watcher stops setText from triggering onTextChanged and a friend search
        // for the loaded text.
        removeTextChangedListener(this);
        setText(sb, TextView.BufferType.SPANNABLE);
        addTextChangedListener(this);
    }

}
