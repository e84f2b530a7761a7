/*
 * Sends the typed chat message when the send button is clicked. The activity's channelId picks
 * which request goes out: when it holds the text "null", a ChatMessageSendRequest is sent, and
 * otherwise a SendMessageRequest; each has its own response and error listeners. Both paths reject
 * empty input with a toast, then trim the text, check the connection, show a progress dialog and
 * add the request to the shared queue.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ChatSendClickListener implements View.OnClickListener{

 public final ChatActivity chatActivity;

 public ChatSendClickListener(ChatActivity activity){
  this.chatActivity = activity;
 }

 @Override
 public void onClick(View v) {

  // This compares against the four-letter text "null", not a null reference; an actual null
  // channelId would make equals throw.
  if (chatActivity.channelId.equals("null")) {

   if (!TextInputUtils.isTextEqual(chatActivity.messageInput, "")) {

    final String messageText = chatActivity.messageInput.getText().toString().trim();
    MyUtils.checkConnection(chatActivity);
    MyUtils.showProgressDialog(chatActivity, false);
    final Request<String> request = new ChatMessageSendRequest(chatActivity, new ChatMessageResponseListener(chatActivity), new ChatErrorListener5(chatActivity), messageText);
    // Waits 30000 ms for a reply and retries once. Volley adds the timeout times the multiplier
    // 1.0 on each retry, so the retry waits 60000 ms.
    request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
    MyApplication.mRequestQue.add(request);

   } else {
    Toast.makeText(chatActivity, "Please enter message", Toast.LENGTH_SHORT).show();
   }
  } else {

   if (!TextInputUtils.isTextEqual(chatActivity.messageInput, "")) {

    final String messageText = chatActivity.messageInput.getText().toString().trim();
    MyUtils.checkConnection(chatActivity);
    MyUtils.showProgressDialog(chatActivity, false);
    final Request<String> request = new SendMessageRequest(chatActivity, new ChatMessageSentListener(chatActivity), new ChatErrorListener(chatActivity), messageText);
    request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
    MyApplication.mRequestQue.add(request);


   } else {
    Toast.makeText(chatActivity, "Please enter message", Toast.LENGTH_SHORT).show();
   }
  }
 }
}
