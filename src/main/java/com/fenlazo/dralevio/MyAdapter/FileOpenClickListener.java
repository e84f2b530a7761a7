/*
 * Opens a chat message's attachment by joining a fixed base address with the message's relative
 * url and handing it to FileOpen with the chat adapter's static context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.Utils.FileOpen;

public final class FileOpenClickListener implements View.OnClickListener {
    public final MessageBean message;

    public FileOpenClickListener(MessageBean message) {
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        FileOpen.openFile(MyChatAdapter.context, "https://www.journeys.example/" + message.getUrl());
    }
}
