/*
 * Opens a chat message's attachment. The message's url is appended to a fixed base address, and
 * the full address goes to FileOpen along with the chat adapter's static context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.Utils.FileOpen;

public final class OpenAttachmentClickListener implements View.OnClickListener {
    public final MessageBean message;

    public OpenAttachmentClickListener(MessageBean message) {
        this.message = message;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FileOpen.openFile(MyChatAdapter.context,
                android.support.v4.media.StringBuilderHelper.startWith("https://www.journeys.example/").append(this.message.getUrl()).toString());
    }
}
