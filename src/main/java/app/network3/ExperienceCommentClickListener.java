/*
 * Posts a reply under one experience comment when its button is clicked. It checks the input
 * field, then puts a sub-comment request on the shared Volley queue. Both listeners of that
 * request hold the same adapter, so the result is reported back to it.
 */
package app.network3;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import app.callbacks.InputHelper;
import app.callbacks.TextInputUtils;

public final class ExperienceCommentClickListener implements View.OnClickListener {
    public final ExperienceCommentAdapter adapter;
    public final TextInputEditText text;
    public final int position;

    @Override
    public final void onClick(View v) {
        // An input that TextInputUtils finds equal to the empty string gets an inline field error,
        // and nothing is sent.
        if (!TextInputUtils.isTextEqual(text, "")) {
            // The comment id is looked up at click time, so position must still index
            // adapter.comments at that moment. The reply text is sent trimmed.
            PostSubCommentRequest postSubCommentRequest = new PostSubCommentRequest(new ExperienceCommentResponseListener(adapter), new ExperienceCommentErrorListener(adapter), adapter.comments.get(position).getId(), InputHelper.getTrimmedText(text));
            // The first attempt times out after 30 s and one retry is allowed. With a backoff of
            // 1.0, the retry waits 30000 + 30000 × 1.0 = 60000 ms.
            postSubCommentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(postSubCommentRequest);
        } else {
            text.setError("Enter text.");
        }
    }

    public ExperienceCommentClickListener(ExperienceCommentAdapter experienceCommentAdapter, TextInputEditText textInputEditText, int i) {
        this.adapter = experienceCommentAdapter;
        this.text = textInputEditText;
        this.position = i;
    }
}
