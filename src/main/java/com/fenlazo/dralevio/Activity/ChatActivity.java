/*
 * Runs one chat screen: it loads history over HTTP, receives live messages over a Socket.IO
 * connection and sends photos, videos and other files as multipart uploads. onCreate connects the
 * socket and reads the channel and peer from the intent extras. It then either joins and loads an
 * existing channel or asks the server whether one exists for the peer. Picked or captured media go
 * through onActivityResult or the video launcher into uploadAttachment, with images and videos
 * compressed first. uploadAttachment appends the sent message and emits it on the socket. The
 * listener classes fill the shared messages list and notify chatAdapter, and onDestroy undoes the
 * socket, receiver and static state that onCreate sets.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.Firebase.MyFirebaseMessagingService;
import com.fenlazo.dralevio.Image.ImageCompression;
import com.fenlazo.dralevio.MyAdapter.MyChatAdapter;
import com.fenlazo.dralevio.Network.NetworkStateReceiver;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.CameraUtils;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.fenlazo.dralevio.Video.MediaController;
import com.karumi.dexter.Dexter;
import com.mikhaellopez.circularimageview.CircularImageView;

import helpers.BottomSheetHelper;

import imaging.ProfileImageLoader;

import app.callbacks.CameraPermissionClickListener;
import app.callbacks.CameraSettingsDialogListener;
import app.callbacks.ChatBackClickListener;
import app.callbacks.ChatErrorListener2;
import app.callbacks.ChatErrorListener4;
import app.callbacks.ChatFriendClickListener;
import app.callbacks.ChatJoinResponseListener;
import app.callbacks.ChatMenuClickListener;
import app.callbacks.ChatNetworkStateListener;
import app.callbacks.ChatPermissionsListener;
import app.callbacks.ChatPermissionsListener2;
import app.callbacks.ChatRefreshListener;
import app.callbacks.ChatSendClickListener;
import app.dralevio.callbacks.EmptyResponseListener;
import app.callbacks.BooleanCastFunc;
import app.callbacks.CancelDialogClickListener;
import app.callbacks.BearerGetRequest;
import app.callbacks.UrlStringRequest;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.UUID;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public fields are read and written directly by the listener and click-handler classes that
 * receive this activity, so renaming or retyping one changes what those classes see.
 */
public class ChatActivity extends AppCompatActivity {

    public ImageView optionMenu;
    /**
     * Raw list of MessageBean objects in display order: older messages are inserted at the front
     * and new ones appended at the end.
     */
    public ArrayList messages;
    public RecyclerView recyclerView;
    public MyChatAdapter chatAdapter;
    public TextInputEditText messageInput;
    public FloatingActionButton sendButton;
    public RelativeLayout progressBar;
    public BottomSheetDialog bottomSheet;
    /**
     * channelId comes from the channel_id extra, and the literal string "null" marks that no
     * channel exists yet. userId is the user_id extra, which the channel lookup sends in that
     * case.
     */
    public String userId, channelId;
    /**
     * Target of the camera capture. It is set just before the capture intent starts and read back
     * in the request-100 branch of onActivityResult, so it must still hold that file when the
     * result arrives.
     */
    public File photoFile;
    /**
     * Path of the attachment being prepared. Every upload outcome resets it to an empty string.
     */
    public String filePath = "";
    public int pendingCount = 0;
    /**
     * Created by the instance initializer below, which runs before onCreate, so onCreate can call
     * connect at once.
     */
    public Socket socket;
    /**
     * Its spinner is turned on by loadPreviousMessage and off by both previous-messages listeners.
     */
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy.
     */
    private NetworkStateReceiver networkStateReceiver;

    {
        // Reconnection is enabled so the client retries on its own after a drop. If building the
        // socket throws, the error is only printed and the field is left null.
        try {
            IO.Options opts = new IO.Options();
            opts.reconnection = true;
            socket = IO.socket(MyApplication.toBackend("https://socket.thejourneyhub.example/"), opts);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it outlives any one instance. onCreate assigns it and onDestroy sets it back to
     * null after removing every socket handler.
     */
    public static Emitter.Listener mSocketNewMsgListener;

    /**
     * Path the recorder is asked to write to. launchVideoCapture sets it and the launcher callback
     * reads it to refresh the gallery. It keeps its old value when no output file could be made.
     */
    public static String mediaFilePath;
    public static final int MEDIA_TYPE_VIDEO = 2;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;

    /**
     * Starts the system recorder through videoCaptureLauncher, so its result goes to that
     * launcher's callback, not to onActivityResult. Quality 1 asks for high quality, and the limit
     * of 20 is in seconds. The output URI goes through the app's FileProvider authority, and when
     * no output file exists the extra is null.
     */
    public static void launchVideoCapture(ChatActivity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        File outputFile = CameraUtils.getOutputMediaFile(MEDIA_TYPE_VIDEO);
        if (outputFile != null) {
            mediaFilePath = outputFile.getAbsolutePath();
        }
        int desiredDuration = 20;
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFile != null ? FileProvider.getUriForFile(activity, "com.fenlazo.dralevio.provider", outputFile) : null);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, desiredDuration);
        activity.videoCaptureLauncher.launch(intent);
    }

    /**
     * Builds and shows a two-button dialog immediately. The activity is handed to
     * CameraSettingsDialogListener for the settings button, while the cancel button gets a
     * listener with no activity.
     */
    public static void showCameraPermissionDialog(ChatActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Permissions required!")
                .setMessage("Camera needs few permissions to work properly. Grant them in settings.")
                .setPositiveButton("GOTO SETTINGS", new CameraSettingsDialogListener(activity))
                .setNegativeButton("CANCEL", new CancelDialogClickListener())
                .show();
    }

    public String videoFileName = System.currentTimeMillis() + ".mp4";

    /**
     * Registered as a field initializer, that is during construction, which meets the Activity
     * Result API rule that launchers be registered before the activity is started. Only RESULT_OK
     * with a non-null result intent and content URI leads anywhere; any other outcome does
     * nothing.
     */
    public final ActivityResultLauncher<Intent> videoCaptureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                            // Refreshing the gallery
                            Uri mediaUri = result.getData().getData();
                            if (mediaUri != null) {
                                CameraUtils.refreshGallery(getApplicationContext(), mediaFilePath);
                                ContentResolver mImageResolver = getContentResolver();
                                String displayName ="", fileSize="";
                                // All columns are requested, but only DISPLAY_NAME and SIZE are
                                // read, from the first row.
                                Cursor cursor = mImageResolver.query(mediaUri, null, null, null, null, null);

                                if (cursor != null) {
                                    try {
                                        if (cursor.moveToFirst()) {
                                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                                            // SIZE is in bytes. A null size becomes "Unknown",
                                            // which counts as 0 and so always passes the limit
                                            // check below.
                                            fileSize = cursor.isNull(sizeIndex)
                                                    ? "Unknown"
                                                    : cursor.getString(sizeIndex);

                                            //kb

                                            float imageInKb = "Unknown".equals(fileSize) ? 0 : Float.parseFloat(fileSize) /1000;

                                            //mb
                                            float imageInMb = imageInKb / 1000;
                                            // Decimal units are used. 150,000,000 bytes give
                                            // 150,000 kB and 150 MB, which is over 100 and is
                                            // refused with a toast. 40,000,000 bytes give 40 MB
                                            // and go on to compression.
                                            if (imageInMb > 100)
                                            {
                                                Toast.makeText(ChatActivity.this, "Video File size should be less then 100 mb. ", Toast.LENGTH_SHORT).show();

                                            } else {
                                                // filePath keeps the resolved path, but the copy
                                                // made by saveTempFile is what gets compressed.
                                                // Concatenating with "" turns a null display name
                                                // into the text "null".
                                                filePath = NewFileUtils.getPath(ChatActivity.this, mediaUri);
                                                File file = NewFileUtils.saveTempFile(displayName + "", ChatActivity.this, mediaUri);
                                                // Compression runs off the UI thread, and the task
                                                // starts the upload itself when it finishes.
                                                new VideoCompressTask(file).execute();
                                            }
                                        }
                                    } finally {
                                        // Closed in finally so the cursor is released even when a
                                        // column read or the size parse throws.
                                        cursor.close();
                                    }
                                }
                            }

                    }
                }
            });

    /**
     * Fixed once, from the millisecond clock at construction, so every camera capture in the same
     * activity instance writes to the same file name and replaces the earlier photo.
     */
    public String photoFileName = System.currentTimeMillis() + ".png";


    @Override
    public void onDestroy() {
        super.onDestroy();

        // off() with no arguments removes every handler, including mSocketNewMsgListener, before
        // the disconnect, so no late event reaches the destroyed activity.
        socket.off();
        socket.disconnect();
        mSocketNewMsgListener = null;
        // Mirrors the true set in onCreate.
        MyFirebaseMessagingService.isChatActivityOpen = false;
        // Each unregister has its own try. unregisterReceiver throws IllegalArgumentException for
        // a receiver that was never registered, such as when the Chat_open registration in
        // onCreate failed, and one failure must not skip the other.
        try {
            unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(chatOpenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered in onCreate for the "Chat_open" action as not exported, so broadcasts from other
     * apps don't reach it. onDestroy unregisters it.
     */
    public BroadcastReceiver chatOpenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String chatOpen = intent.getExtras().getString("Chat_open");
            if (chatOpen.equalsIgnoreCase("Chat_open")) {
                channelId.equals("null");
            }
        }
    };

    /**
     * Builds a new sheet on each call and stores it in bottomSheet. onActivityResult dismisses
     * that sheet for every result, so this method must have run before any picker result arrives.
     * The gallery and camera options leave the sheet open until their result comes back, while the
     * video option closes it at once.
     */
    public void showBottomSheetDialog() {

        View view = getLayoutInflater().inflate(R.layout.select_data_layout, null);
        bottomSheet = new BottomSheetDialog(this, com.fenlazo.dralevio.R.style.BottomSheetDialogTheme);
        bottomSheet.setContentView(view);
        BottomSheetHelper.setup((FrameLayout) bottomSheet.findViewById(R.id.design_bottom_sheet), false, 3);
        bottomSheet.show();
        view.findViewById(com.fenlazo.dralevio.R.id.gallery_images).setOnClickListener(view1 -> {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            // Request code 1 routes the picked image to the gallery branch of onActivityResult.
            startActivityForResult(Intent.createChooser(i, "Select Image To Upload"), 1);
        });
        view.findViewById(com.fenlazo.dralevio.R.id.camera_image).setOnClickListener(view1 -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Create a file to save the image
            photoFile = getPhotoFileUri(photoFileName);

            // Another app can't be given a plain file path to write to, so the file is shared as a
            // content URI through the app's FileProvider authority.
            Uri fileProvider = FileProvider.getUriForFile(ChatActivity.this, "com.fenlazo.dralevio.provider", photoFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);

            // Request code 100 routes the capture to the camera branch of onActivityResult.
            startActivityForResult(intent, 100);
        });
        view.findViewById(com.fenlazo.dralevio.R.id.video_capture).setOnClickListener(v -> {
            bottomSheet.dismiss();

            // start the video capture Intent
            if (CameraUtils.checkPermissions(getApplicationContext())) {
                launchVideoCapture(ChatActivity.this);
            } else {
                // Android 13 (API 33) replaced broad storage access with READ_MEDIA_IMAGES and
                // READ_MEDIA_VIDEO, so those are requested there. Older versions ask for
                // WRITE_EXTERNAL_STORAGE instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withActivity(ChatActivity.this)
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                            .withListener(new ChatPermissionsListener(ChatActivity.this)).check();
                } else {
                    Dexter.withActivity(ChatActivity.this)
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO)
                            .withListener(new ChatPermissionsListener2(ChatActivity.this)).check();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        MyFirebaseMessagingService.isChatActivityOpen = true;
        // connect() starts the connection asynchronously, and the join emitted further down is
        // queued by the client until the link is up.
        socket.connect();

        // Connectivity changes are passed to ChatNetworkStateListener. CONNECTIVITY_ACTION is only
        // delivered to receivers registered at runtime, as this one is.
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(new ChatNetworkStateListener(ChatActivity.this));
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        try {
            // A failed registration is only printed, and the matching unregister in onDestroy
            // tolerates it.
            ContextCompat.registerReceiver(this, chatOpenReceiver, new IntentFilter("Chat_open"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }


        TextView name = findViewById(R.id.nameTv);
        CircularImageView profilePic = findViewById(R.id.profile_picCv);
        messageInput = findViewById(R.id.text_chat_view);
        sendButton = findViewById(R.id.send_text_button);
        ImageView attachButton = findViewById(R.id.attach_button);
        optionMenu = findViewById(R.id.option_menu);
        CircularImageView userProfile = findViewById(R.id.userProfile);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        progressBar = findViewById(R.id.progressBar);

        // The channel_id extra must be present: if it is missing, channelId is null and the equals
        // check below throws. Callers pass the string "null" when no channel exists yet.
        channelId = getIntent().getStringExtra("channel_id");
        userId = getIntent().getStringExtra("user_id");
        String friendName = getIntent().getStringExtra("name");
        name.setText(friendName);
        String friendProfilePic = getIntent().getStringExtra("profile_pic");
        name.setOnClickListener(new ChatFriendClickListener(ChatActivity.this, friendName, friendProfilePic));

        // The extra is a relative path appended to the site base. Without it the header image
        // stays as the layout default.
        if (friendProfilePic != null) {
            Glide.with(this).load("https://www.journeyhub.example/" + friendProfilePic).into(profilePic);
        }
        RequestManager requestManager = Glide.with(getApplicationContext());
        StringBuilder profileUrl = new StringBuilder("https://www.journeyhub.example/");
        ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", profileUrl, requestManager, R.drawable.ic_no_profile)).into(userProfile);

        recyclerView = findViewById(R.id.recyclerView);
        // Vertical and not reversed, so index 0 sits at the top. Older messages therefore go to
        // the front of the list and new ones to the end.
        LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        messages = new ArrayList();
        // The adapter wraps this same list object, so code that adds to messages only needs a
        // notify call afterwards.
        chatAdapter = new MyChatAdapter(messages, this);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(chatAdapter);

        // For an existing channel, this joins its socket room, fetches the history and tells the
        // server that all unseen messages in it are read. With no channel, it asks the server
        // whether one exists with userId, and ChatJoinResponseListener handles the answer.
        if (!channelId.equals("null")) {
            joinSocket(channelId);
            loadChat(channelId);
            Request<String> readRequest = new BearerGetRequest("https://www.journeyhub.example/api/user/read-all-unseen-chat/" + channelId, new EmptyResponseListener(), new ChatErrorListener4(this));
            // The timeout is 30,000 ms with one retry. The retry's timeout grows by the
            // multiplier: 30,000 + 30,000 × 1.0 = 60,000 ms.
            readRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(readRequest);
        } else {

            MyUtils.checkConnection(this);
            Request<String> stringRequest = new UrlStringRequest(new StringBuilder("https://www.journeyhub.example/api/user/is-channel-exists/").append(userId).toString(), new ChatJoinResponseListener(this), new ChatErrorListener2(this));
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(stringRequest);
        }

        // Each handler is a separate class that receives this activity and works through its
        // public fields and methods.
        findViewById(R.id.back_button).setOnClickListener(new ChatBackClickListener(this));
        swipeRefresh.setOnRefreshListener(new ChatRefreshListener(this));
        sendButton.setOnClickListener(new ChatSendClickListener(ChatActivity.this));
        attachButton.setOnClickListener(new CameraPermissionClickListener(ChatActivity.this));
        optionMenu.setOnClickListener(new ChatMenuClickListener(ChatActivity.this));

        // Socket.IO delivers events on its own thread, so the handler posts to the main looper
        // before touching the list, adapter or RecyclerView.
        mSocketNewMsgListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // args[0] is the event payload. Concatenating it with "" accepts it
                            // whether it arrives as a String or as a JSONObject.
                            JSONObject data = new JSONObject("" + args[0]);
                            // Events sent by the signed-in user are ignored. For attachments,
                            // uploadAttachment has already appended the message locally.
                            if (!data.getString("from").equals(MyApplication.sharedPreferences.getKey("id"))) {
                                MessageBean messageBean = new MessageBean();
                                messageBean.setId(data.getString("id"));
                                messageBean.setChat_channel_id(data.getString("chat_channel_id"));
                                messageBean.setFrom(data.getString("from"));
                                messageBean.setTo(data.getString("to"));
                                messageBean.setType(data.getString("type"));
                                // Only message is optional. id, chat_channel_id, from, to, type
                                // and time are required, and a missing one throws, so the catch
                                // drops the whole event.
                                if (data.has("message")) {
                                    messageBean.setMessage(data.getString("message"));
                                }
                                if (data.has("url")) {
                                    messageBean.setUrl(data.getString("url"));
                                } else {
                                    // A missing url is stored as "t", the same placeholder
                                    // uploadAttachment uses.
                                    messageBean.setUrl("t");
                                }

                                messageBean.setTime(data.getString("time"));
                                messageBean.setYours(false);
                                messages.add(messageBean);
                                chatAdapter.notifyDataSetChanged();
                                // Scrolls so the newest message, at the end of the list, is
                                // visible.
                                recyclerView.scrollToPosition(messages.size() - 1);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        mSocketNewMsgListener.call();
        // Registered under "newMessage", and removed by the socket.off() call in onDestroy.
        socket.on("newMessage", mSocketNewMsgListener);

    }


    /**
     * Sends one file with the channel id and a type code, for example "i" for images from
     * onActivityResult and "v" from VideoCompressTask. Every outcome dismisses the progress dialog
     * opened here: success, an upload error, or an exception while building the request.
     */
    public final void uploadAttachment(String filePath, String channelId, String type) {

        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, true);

        String uploadId = null;
        try {
            // A fresh random id is made for each call.
            uploadId = UUID.randomUUID().toString();

            MultipartUploadRequest uploadRequest = new MultipartUploadRequest(this, "https://www.journeyhub.example/api/user/send-docs");
            // Up to 5 retries. The bearer token is read from stored preferences when this runs,
            // and channel_id and type are sent as form fields.
            uploadRequest.setUploadID(uploadId).setMaxRetries(5)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("channel_id", channelId)
                    .addParameter("type", type);
            uploadRequest.addFileToUpload(filePath, "attatchment_file");

            // Passing the activity as both context and lifecycle owner ties these callbacks to
            // this activity's lifecycle. onCompletedWhileNotObserving is the hook for uploads that
            // end after observation stops.
            uploadRequest.subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(final Context context, UploadInfo uploadInfo) {

                }

                @Override
                public void onSuccess(@NonNull final Context context, @NonNull UploadInfo uploadInfo, @NonNull final ServerResponse serverResponse) {
                    String response = serverResponse.getBodyString();
                    MyUtils.dismisProgressDialog();
                    try {
                        final JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                        // Cleared before the return check, so filePath resets whether or not the
                        // server accepted the file.
                        ChatActivity.this.filePath = "";
                        // When return is false the list is left unchanged, but the refresh and
                        // scroll below still run.
                        if (jsonObject.getBoolean("return")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            MessageBean messageBean = new MessageBean();
                            messageBean.setId(data.getString("id"));
                            messageBean.setType(type);
                            messageBean.setChat_channel_id(channelId);
                            messageBean.setFrom(data.getString("from"));
                            messageBean.setTo(data.getString("to"));
                            // The url is read from the top-level response, not from data, and the
                            // placeholder "t" is stored when it is absent.
                            if (jsonObject.has("url")) {
                                messageBean.setUrl(jsonObject.getString("url"));
                            } else {
                                messageBean.setUrl("t");
                            }
                            messageBean.setTime(data.getString("time"));
                            messageBean.setYours(true);
                            // Appended at the end, where the newest messages live.
                            messages.add(messages.size(), messageBean);

                            messageInput.setText("");

                            // The type code is added to the server's data object before it is
                            // emitted as createMessage, so the emitted payload carries the same
                            // code used for the upload.
                            data.put("type", type);
                            socket.emit("createMessage", data.toString());
                        }
                        chatAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(messages.size() - 1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(final Context context, final UploadInfo uploadInfo, final Throwable exception) {
                    try {
                        MyUtils.dismisProgressDialog();
                        // UploadError carries the server's reply. errors_keys may be an array or a
                        // single string, and either way the first key picks a message list in
                        // errors. For example, errors_keys ["file"] with errors {"file":["Too
                        // large"]} shows "Too large".
                        if (exception instanceof UploadError) {
                            UploadError u = (UploadError) exception;
                            String serverResponse = u.getServerResponse().getBodyString();
                            ChatActivity.this.filePath = "";
                            JSONObject jsonObject = new JSONObject(serverResponse);
                            // A reply without errors_keys shows no toast; the dialog is still
                            // dismissed.
                            if (jsonObject.has("errors_keys")) {
                                if (jsonObject.get("errors_keys") instanceof JSONArray) {
                                    String errors = jsonObject.getJSONArray("errors_keys").get(0).toString();
                                    Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(errors).get(0).toString(), Toast.LENGTH_SHORT).show();

                                } else {
                                    String errors = jsonObject.getString("errors_keys");
                                    Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(errors).get(0).toString(), Toast.LENGTH_SHORT).show();

                                }
                            }

                        } else {
                            ChatActivity.this.filePath = "";
                            Toast.makeText(context, "Upload failed. Please try again.", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // A reply that is not the expected JSON goes to a shared toast helper
                        // instead of escaping the callback.
                        BooleanCastFunc.showErrorToast(e, e, "", context, Toast.LENGTH_SHORT);
                    }

                }

                @Override
                public void onCompleted(@NonNull final Context context, @NonNull UploadInfo uploadInfo) {
                }

                @Override
                public void onCompletedWhileNotObserving() {
                }
            });

        } catch (Exception exc) {
            // Reached when building the request or subscribing throws. The dialog opened above is
            // closed here as well.
            exc.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(this, "Could not upload this file.", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Handles pickers started with startActivityForResult, such as the gallery (1) and camera
     * (100). Videos from launchVideoCapture arrive in videoCaptureLauncher instead. Each branch
     * that dismisses the sheet assumes showBottomSheetDialog has already set bottomSheet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When cancelled, the sheet is only dismissed and nothing is uploaded.
        if (resultCode == Activity.RESULT_CANCELED) {
            bottomSheet.dismiss();
        } else if (requestCode == 3 || requestCode == 5) {
            bottomSheet.dismiss();
            Uri fileUri = data.getData();
        } else if (requestCode == 1) {

            bottomSheet.dismiss();
            Uri uri = data.getData();
            // The content URI is resolved to a file path and the image is compressed. The
            // compressed path, not filePath, is what gets uploaded.
            filePath = NewFileUtils.getPath(this, uri);
            ImageCompression imageCompression = new ImageCompression(ChatActivity.this);
            String newFilePath = imageCompression.compressImage(filePath);
            uploadAttachment(newFilePath, channelId, "i");

        } else if (requestCode == 100) {
            bottomSheet.dismiss();
            ImageCompression imageCompression = new ImageCompression(ChatActivity.this);
            // Uses photoFile from the camera click rather than the result intent, because a
            // capture given EXTRA_OUTPUT writes to that file and may return no data.
            String newFilePath = imageCompression.compressImage(photoFile.getAbsolutePath());
            uploadAttachment(newFilePath, channelId, "i");
        } else if (requestCode == 4) {
            bottomSheet.dismiss();
            Uri uri = data.getData();
            filePath = NewFileUtils.getPath(this, uri);
            // Codes 4 and 6 upload the resolved path as it is, without compression, with types "a"
            // and "f".
            uploadAttachment(filePath, channelId, "a");
        } else if (requestCode == 6) {
            bottomSheet.dismiss();
            Uri uri = data.getData();
            filePath = NewFileUtils.getPath(this, uri);
            uploadAttachment(filePath, channelId, "f");
        }else if (requestCode == 1111){
            File dcim = new File(Environment.getExternalStorageDirectory(), "/DCIM/Camera");
            long lastModif = dcim.lastModified();
            File[] files = dcim.listFiles(new Mp4FileFilter());
            for (int i =0;i<files.length; i++){
                if (lastModif == files[i].lastModified())
                {
                    files[i].getName();
                }
            }

        }else if (requestCode == CAMERA_CAPTURE_VIDEO_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                // Add the video to the gallery
                CameraUtils.refreshGallery(getApplicationContext(), mediaFilePath);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // The user cancelled the recording
                Toast.makeText(getApplicationContext(), "User cancelled video recording", Toast.LENGTH_SHORT).show();
            } else {
                // Failed to record video
                Toast.makeText(getApplicationContext(), "Sorry! Failed to record video", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * If the socket isn't connected yet, the client buffers this emit and sends it once connected,
     * which is why onCreate can call this right after connect().
     */
    public void joinSocket(String channelId) {
        socket.emit("join", channelId);
    }

    /**
     * Only the folder is created here. The file itself is written later by the camera app through
     * the FileProvider URI.
     */
    public File getPhotoFileUri(String fileName) {
        // Get safe storage directory for photos
        // Use `getExternalFilesDir` on Context to access package-specific directories.
        // This way, we don't need to request external read/write runtime permissions.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), ChatActivity.class.getSimpleName());

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // Return the file target for the photo based on filename
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);

        return file;
    }

    /**
     * Uses the same Pictures subfolder as getPhotoFileUri, so video names land beside the photos.
     */
    public File getVideoFileUri(String fileName) {
        // Get safe storage directory for photos
        // Use `getExternalFilesDir` on Context to access package-specific directories.
        // This way, we don't need to request external read/write runtime permissions.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), ChatActivity.class.getSimpleName());

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // Return the file target based on filename
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);

        return file;
    }

    /**
     * Turns the refresh spinner on and posts id and first_msg_id. PreviousMessagesListener inserts
     * the older messages at the top, and both previous-messages listeners turn the spinner off.
     */
    public void loadPreviousMessage(String id, String first_msg_id) {

        MyUtils.checkConnection(this);
        swipeRefresh.setRefreshing(true);

        Request request = new PreviousMessagesRequest(new PreviousMessagesListener(this), new PreviousMessagesErrorListener(this), id, first_msg_id);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        MyApplication.mRequestQue.add(request);

    }

    /**
     * Requests the channel's history. LoadChatListener appends it to messages, so calling this
     * again without clearing the list adds the same messages twice.
     */
    public final void loadChat(String channelId) {

        MyUtils.checkConnection(this);
        Request request = new LoadChatRequest(new LoadChatListener(this), new LoadChatErrorListener(this), channelId);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        MyApplication.mRequestQue.add(request);

    }

    /**
     * An inner class, not a static one, so onPostExecute can reach the activity's channelId and
     * uploadAttachment. The dialog shown in onPreExecute is dismissed before uploadAttachment
     * opens its own.
     */
    public final class VideoCompressTask extends AsyncTask<Void, Void, String> {
        public File file;
        public VideoCompressTask(File file){
           this.file = file;
        }
        // This is done in a background thread
        @Override
        protected String doInBackground(Void[] objects) {
            // Do your video compression here
            String compressPath = MediaController.getInstance().convertVideo(file.getPath());
            return compressPath;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyUtils.showProgressDialog(ChatActivity.this,true);

        }

        // This is executed in the UI thread
        @Override
        protected void onPostExecute(String theNewCompressedVideoFile) {
            super.onPostExecute(theNewCompressedVideoFile);
            MyUtils.dismisProgressDialog();
            // An empty path from the converter means nothing is uploaded.
            if(!theNewCompressedVideoFile.equals(""))
            {
                uploadAttachment(theNewCompressedVideoFile,channelId,"v");
            }

        }
    }
}
