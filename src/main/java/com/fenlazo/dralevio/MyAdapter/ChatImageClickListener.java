/*
 * Opens ChatImageOpenActivity for a chat message, passing the message's URL under the "image"
 * extra and starting it from the static context held by MyChatAdapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ChatImageOpenActivity;
import com.fenlazo.dralevio.Bean.MessageBean;

public final class ChatImageClickListener implements View.OnClickListener {
    public final MessageBean message;

    @Override
    public final void onClick(View view) {
        MyChatAdapter.context.startActivity(new Intent(MyChatAdapter.context, ChatImageOpenActivity.class).putExtra("image", this.message.getUrl()));
    }

    public ChatImageClickListener(MessageBean message) {
        this.message = message;
    }
}
