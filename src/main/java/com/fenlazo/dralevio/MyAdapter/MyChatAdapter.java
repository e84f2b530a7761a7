/*
 * Shows a chat conversation as a RecyclerView list, drawing each message as text, image, audio or
 * file on either my side or the other person's side. RecyclerView first asks getItemViewType for a
 * number that joins the sender side and the message type. It then passes that number to
 * onCreateViewHolder, which inflates the matching layout, and to onBindViewHolder, which fills in
 * the time and content. Image and audio content is loaded from a fixed server base URL with the
 * message's url appended. The static context set by the constructor is shared by layout inflation
 * and Glide. A nested AsyncTask saves one image to external storage while a progress bar tracks
 * it, then either registers the file with the media scanner or hands the URL to a viewer app.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

import org.jetbrains.annotations.NotNull;

public class MyChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored exactly as passed. Every position lookup reads this list, and its size is the row
     * count.
     */
    public List<MessageBean> messages;
    /**
     * Static, so it is shared by every adapter instance and holds the context from the most recent
     * constructor call.
     */
    public static Context context;


    /**
     * The context argument goes into the static field, so creating a second adapter replaces the
     * context the first one uses.
     */
    public MyChatAdapter(List<MessageBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
         // A message counts as mine when its sender equals the id stored under the key "id" in the
         // app's shared preferences. For example, a type "i" message from that id gives 2, and a
         // type "f" message from anyone else gives 10.
         if (messages.get(position).getFrom().equals(MyApplication.sharedPreferences.getKey("id")))
        {
            //from me to other
            switch (messages.get(position).getType())
            {
                // Type codes map to mine: t=1, i=2, a=4, f and v (video, opened as a file)=5; the
                // second switch adds 5 for the other side: 6, 7, 9, 10.
                case "t":
                    return 1;
                case "v":
                case "f":
                    return 5;
                case "i":
                    return 2;
                case "a":
                    return 4;

            }

        }else
        {
            switch (messages.get(position).getType())
            {
                case "t":
                    return 6;
                case "v":
                case "f":
                    return 10;
                case "i":
                    return 7;
                case "a":
                    return 9;

            }
        }
        // Any other type code, from either side, ends here with 0, which gets an empty row.
        return 0;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The message is fetched once, but each branch below recomputes the view type for the same
        // position. That keeps each cast in line with the holder onCreateViewHolder made for that
        // type. Type 0 matches no branch, so its blank row is left as it is.
        final MessageBean message = messages.get(position);

        if (getItemViewType(position)==1)
        {
            final MyTextHolder viewHolder = (MyTextHolder) holder;
            if (message != null) {
                viewHolder.messageText.setText(message.getMessage());
                viewHolder.timeText.setText(MyUtils.convertChatDateTime(message.getTime()));
            }


        }else if (getItemViewType(position) == 6)
        {
            final OtherTextHolder viewHolder = (OtherTextHolder) holder;
            if (message != null) {
                viewHolder.messageText.setText(message.getMessage());
                viewHolder.timeText.setText(MyUtils.convertChatDateTime(message.getTime()));
            }

        }else if (getItemViewType(position) == 2)//my image
        {
            MyImageHolder viewHolder = (MyImageHolder) holder;
            if (message != null) {
                // Glide shows the placeholder until the image at the server base plus the
                // message's url has loaded into the view.
                Glide.with(context)
                        .load("https://www.chatapp.example/" + message.getUrl()
                        ).placeholder(R.drawable.default_placeholder)

                        .into(viewHolder.image);

                viewHolder.timeText.setText(MyUtils.convertChatDateTime(message.getTime()));
                // This listener receives the holder as well as the message, while the one for the
                // other side's images receives only the message.
                viewHolder.image.setOnClickListener(new ImageDialogClickListener(viewHolder,message));
            }
        }else if (getItemViewType(position)==7)//other image
        {
            final OtherImageHolder viewHolder = (OtherImageHolder) holder;
            if (message != null) {
                Glide.with(context)
                        .load("https://www.chatapp.example/" + message.getUrl()
                        ).placeholder(R.drawable.dummy_img)

                        .into(viewHolder.image);
                viewHolder.timeText.setText(MyUtils.convertChatDateTime(message.getTime()));
                viewHolder.image.setOnClickListener(new ChatImageClickListener(message));
            }

        }else if (getItemViewType(position) == 4)//my audio
        {
            MyAudioHolder viewHolder = (MyAudioHolder) holder;
            if (message != null) {
                // The voice player is given the full remote address and streams from it.
                viewHolder.audioPlayer.setAudio("https://www.chatapp.example/" + message.getUrl());
                viewHolder.timeText.setText(MyUtils.convertChatDateTime(message.getTime()));
            }

        }else if (getItemViewType(position) == 9)
        {
            OtherAudioHolder viewHolder = (OtherAudioHolder) holder;
            if (message != null) {
                viewHolder.audioPlayer.setAudio("https://www.chatapp.example/" + message.getUrl());
                viewHolder.timeText.setText(MyUtils.convertChatDateTime(message.getTime()));
            }
        }else if (getItemViewType(position)==5)
        {
            // Only the time and a click listener are bound, because this holder has no view for a
            // file name or preview.
            MyFileHolder viewHolder = (MyFileHolder) holder;
            if (message != null) {
                viewHolder.timeText.setText(MyUtils.convertChatDateTime(message.getTime()));
                viewHolder.fileLayout.setOnClickListener(new FileOpenClickListener(message));
            }

        }else if (getItemViewType(position)==10)
        {
            OtherFileHolder viewHolder = (OtherFileHolder) holder;
            if (message != null) {
                viewHolder.timeText.setText(MyUtils.convertChatDateTime(message.getTime()));
                // The other side's file rows use a different listener class from mine, and both
                // receive only the message.
                viewHolder.fileLayout.setOnClickListener(new OpenAttachmentClickListener(message));
            }

        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        if (position == 1) {//my text
            return new MyTextHolder(LayoutInflater.from(context).inflate(R.layout.my_chat_text_new, viewGroup, false));
        } else if (position == 6) { //other text
            return new OtherTextHolder(LayoutInflater.from(context).inflate(R.layout.other_chat_text_new, viewGroup, false));
        } else if (position == 2) {//myimage
            return new MyImageHolder(LayoutInflater.from(context).inflate(R.layout.my_chat_image_new, viewGroup, false));
        } else if (position == 7) {//other image
            return new OtherImageHolder(LayoutInflater.from(context).inflate(R.layout.other_chat_image_new, viewGroup, false));

        } else if (position == 4) {//my audio
            return new MyAudioHolder(LayoutInflater.from(context).inflate(R.layout.my_chat_audio_new, viewGroup, false));

        } else if (position == 9) {//other audio
            return new OtherAudioHolder(LayoutInflater.from(context).inflate(R.layout.other_chat_audio_new, viewGroup, false));


        } else if (position == 5) {
            return new MyFileHolder(LayoutInflater.from(context).inflate(R.layout.my_file_layout, viewGroup, false));
        } else if (position == 10) {
            return new OtherFileHolder(LayoutInflater.from(context).inflate(R.layout.other_file_layout, viewGroup, false));
        }
        // Reached for type 0 and any other unmatched number, giving a row made of a bare empty
        // View with no layout.
        return new RecyclerView.ViewHolder(new View(context)) {};
}

    @Override
    public int getItemCount() {
        // Matches messages.size(), so positions run from 0 to size-1 and an empty list shows no
        // rows.
        return messages.size();
    }


    /**
     * Looks up the text and time views by the ids used in my_chat_text_new. Views are found once
     * here and reused each time the row is rebound.
     */
    public static final class MyTextHolder extends RecyclerView.ViewHolder {
        public TextView messageText, timeText;


        public MyTextHolder(@NonNull View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.myMessageTv);
            timeText = itemView.findViewById(R.id.myTimeTv);
            itemView.findViewById(R.id.layout);

        }
    }

    /**
     * Same as MyTextHolder but with the other side's ids, which must exist in other_chat_text_new.
     */
    public static final class OtherTextHolder extends RecyclerView.ViewHolder {
        public TextView messageText, timeText;

        public OtherTextHolder(@NonNull View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.otherMessageTv);
            timeText = itemView.findViewById(R.id.otherTimeTv);
        }
    }

    /**
     * The view with id myFileCv is taken as a LinearLayout, so the layout must declare it as one
     * or the assignment fails at runtime.
     */
    public final class MyFileHolder extends RecyclerView.ViewHolder {
        public LinearLayout fileLayout;
        public TextView timeText;

        public MyFileHolder(@NonNull View itemView) {
            super(itemView);
            fileLayout = itemView.findViewById(R.id.myFileCv);
            timeText = itemView.findViewById(R.id.myTimeTv);
        }
    }

    public final class OtherFileHolder extends RecyclerView.ViewHolder {
        public LinearLayout fileLayout;
        public TextView timeText;

        public OtherFileHolder(@NonNull View itemView) {
            super(itemView);
            fileLayout = itemView.findViewById(R.id.otherFileCv);
            timeText = itemView.findViewById(R.id.otherTimeTv);
        }
    }

    /**
     * Holds the VoicePlayerView from my_chat_audio_new. onBindViewHolder gives it an audio URL
     * each time the row is bound.
     */
    public static final class MyAudioHolder extends RecyclerView.ViewHolder {
        public VoicePlayerView audioPlayer;
        public TextView timeText;


        public MyAudioHolder(@NonNull View itemView) {
            super(itemView);
            audioPlayer = itemView.findViewById(R.id.myAudioPlayerView);
            timeText = itemView.findViewById(R.id.myTimeTv);
        }
    }

    public static final class OtherAudioHolder extends RecyclerView.ViewHolder {
        public VoicePlayerView audioPlayer;
        public TextView timeText;


        public OtherAudioHolder(@NonNull View itemView) {
            super(itemView);
            audioPlayer = itemView.findViewById(R.id.otherAudioPlayerView);
            timeText = itemView.findViewById(R.id.otherTimeTv);
        }
    }

    public final class OtherImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView timeText;

        public OtherImageHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.otherImage);
            timeText = itemView.findViewById(R.id.otherTimeTv);
        }
    }





    /**
     * Besides holding my image row's views, this holder encloses the download task below.
     */
    public final class MyImageHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView timeText;

        public MyImageHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.myImage);
            timeText = itemView.findViewById(R.id.myTimeTv);



        }



        /**
         * Downloads one image URL to external storage while a progress bar shows the share
         * received so far.
         */
        public final class ImageDownloadTask extends AsyncTask<String, Integer, Boolean> {
            /**
             * Holds the running count of bytes written, which is converted to a percentage before
             * it reaches the bar.
             */
            public int progress = 0;
            public ProgressBar progressBar;
            /**
             * Stays null unless the server answered 200 and a target file was created.
             */
            public File file = null;
            public Context context;
            public String url;

            /**
             * The caller supplies the bar to drive and the context used later for broadcasts and
             * intents. This context field is separate from the adapter's static one.
             */
            public ImageDownloadTask(ProgressBar progressBar, Context context) {
                this.progressBar = progressBar;
                this.context = context;

            }

            @Override
            public final void onPreExecute() {
                // Runs on the UI thread before doInBackground, so the bar is visible and empty
                // when the first progress value arrives.
                super.onPreExecute();
                //do something before file downloading
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            }

            @Override
            public final Boolean doInBackground(String... strings) {

                // Kept in a field so onPostExecute can open the same address if the download
                // fails.
                url = strings[0];

                URL link;
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                FileOutputStream outputStream = null;

                try {
                    link = new URL(strings[0]);
                    connection = (HttpURLConnection) link.openConnection();
                    // Sends the stored apiToken, unchanged, as the Authorization header.
                    connection.setRequestProperty("Authorization", MyApplication.sharedPreferences.getKey("apiToken"));
                    // getContentLength returns -1 when the server sends no length, and the
                    // percentage step below handles that case.
                    int total = connection.getContentLength();
                    inputStream = connection.getInputStream();
                    // Only an HTTP 200 answer is saved. Any other code returns false, which sends
                    // the URL to a viewer app.
                    if (connection.getResponseCode() == 200) {
                        // The folder chain is created first, because FileOutputStream cannot
                        // create missing parent directories.
                        File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "download/dralevio/images/");
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }

                        // The name comes from the current time in milliseconds, so repeated
                        // downloads do not overwrite each other. The .png extension is used
                        // whatever the content is.
                        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/dralevio/images/" + System.currentTimeMillis() + ".png");
                        outputStream = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        int count;
                        // read returns -1 at the end of the stream, and count may be less than
                        // 1024 on the last chunk.
                        while ((count = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, count);
                            // progress is a running byte count, not a percentage: after three full
                            // 1024-byte reads it is 3072, so it is turned into a percentage of the
                            // content length before it reaches setProgress.
                            progress += count;                                                  //--------------To show downloading progress we use this--------------//
                            // For example, with total 4096 and 3072 bytes read, 3072*100/4096
                            // gives 75. Using a long keeps progress*100 from overflowing an int
                            // once more than about 21 MB have arrived. When total is -1 or 0 the
                            // bar reports 0.
                            publishProgress(total > 0 ? (int) (progress * 100L / total) : 0);
                        }
                        connection.disconnect();
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The finally block still runs after this return. Closing streams that are
                        // already closed has no effect.
                        return true;
                    } else {
                        return false;
                    }
                } catch (IOException e) {
                    // Any I/O failure, such as a bad URL or a refused connection, lands here and
                    // ends with the false at the bottom.
                    e.printStackTrace();
                } finally {
                    // This cleanup covers the exception path, where the closes in the try block
                    // were never reached.
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return false;
            }

            @Override
            public final void onProgressUpdate(Integer... values) {
                // Runs on the UI thread with the 0 to 100 value that doInBackground published.
                progressBar.setProgress(values[0]);
                super.onProgressUpdate(values);
            }

            @Override
            public final void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // The bar is hidden either way. On success the file is handed to the media
                // scanner so it shows up in gallery apps, and the bar is filled.
                progressBar.setVisibility(View.GONE);
                // result is true only when the whole body was copied after a 200 answer.
                if (result)
                {
                    if (file != null) {
                        // Uses Uri.fromFile because the scanner broadcast needs a file URI
                        // pointing at the saved image.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        NewFileUtils.getPath(context, uri);
                    }
                    progressBar.setProgress(100);
                }
                else{
                    // On failure the original URL is sent to whatever app handles ACTION_VIEW,
                    // if one exists.
                    Intent openImage = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        context.startActivity(openImage);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }


    }
