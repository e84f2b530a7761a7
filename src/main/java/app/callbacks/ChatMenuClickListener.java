/*
 * Shows the chat screen's popup options menu, anchored to its option-menu view, and handles the
 * unfriend entry. Choosing that entry checks connectivity, then posts an authenticated request to
 * the remove-friend endpoint for the chat's user id. The request goes through the application's
 * shared Volley queue, with a toast listener for success and a chat error listener for failure.
 */
package app.callbacks;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import util.UrlBuilder;

public final class ChatMenuClickListener implements View.OnClickListener {

    public final ChatActivity chatActivity;

    public ChatMenuClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(chatActivity, chatActivity.optionMenu);
        popupMenu.getMenuInflater().inflate(R.menu.chat_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                // Any other item skips this block but is still reported as handled by the return
                // true below.
                if (item.getItemId() == R.id.action_unfriend) {
                    ChatActivity chatActivity = ChatMenuClickListener.this.chatActivity;
                    String userId = chatActivity.userId;
                    MyUtils.checkConnection(chatActivity);
                    AuthBearerJsonRequest request = new AuthBearerJsonRequest(
                            UrlBuilder.build("https://www.backend.example/api/user/remove-friend/", userId),
                            new ToastResponseListener(),
                            new ChatErrorListener3(chatActivity)
                    );
                    // The initial timeout is 30000 ms, with Volley's default retry count. A
                    // backoff multiplier of 1.0 makes Volley add the current timeout to itself on
                    // a retry, so the timeout goes from 30 s to 60 s.
                    request.setRetryPolicy(new DefaultRetryPolicy(
                            30000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            1.0F)
                    );
                    MyApplication.mRequestQue.add(request);
                }
                return true;
            }
        });
        popupMenu.show(); // Show the menu
    }
}
