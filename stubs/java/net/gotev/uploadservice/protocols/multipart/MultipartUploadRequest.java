// Stands in for net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest (uploadservice
// 4.x; only 3.3, with other packages, is served): a multipart/form-data upload over
// HttpURLConnection, sent to the backend of the app's setting like the request queue's calls.
package net.gotev.uploadservice.protocols.multipart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fenlazo.dralevio.Utils.MyApplication;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Collects headers, parameters and files; subscribe sends them on a background thread and tells
 * the delegate on the main thread. A failed connection is tried again up to the set number of
 * retries; an answer with an error status is not.
 */
public class MultipartUploadRequest {
    private final Context context;
    private final String url;
    private String uploadId = UUID.randomUUID().toString();
    private String method = "POST";
    private int maxRetries;
    private boolean autoDeleteFiles;
    private boolean fixedLengthStreaming;
    private final List<String[]> headers = new ArrayList<>();
    private final List<String[]> parameters = new ArrayList<>();
    /** Each: path, parameter name, file name, content type. */
    private final List<String[]> files = new ArrayList<>();

    public MultipartUploadRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public MultipartUploadRequest setUploadID(String uploadId) {
        this.uploadId = uploadId;
        return this;
    }

    public MultipartUploadRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public MultipartUploadRequest setAutoDeleteFilesAfterSuccessfulUpload(boolean autoDelete) {
        this.autoDeleteFiles = autoDelete;
        return this;
    }

    public MultipartUploadRequest setUsesFixedLengthStreamingMode(boolean fixedLength) {
        this.fixedLengthStreaming = fixedLength;
        return this;
    }

    public MultipartUploadRequest addHeader(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }

    public MultipartUploadRequest addParameter(String name, String value) {
        parameters.add(new String[]{name, value});
        return this;
    }

    public MultipartUploadRequest addFileToUpload(String filePath, String parameterName) throws FileNotFoundException {
        return addFileToUpload(filePath, parameterName, new java.io.File(filePath).getName());
    }

    public MultipartUploadRequest addFileToUpload(String filePath, String parameterName, String fileName) throws FileNotFoundException {
        String type = URLConnection.guessContentTypeFromName(fileName);
        return addFileToUpload(filePath, parameterName, fileName, type == null ? "application/octet-stream" : type);
    }

    public MultipartUploadRequest addFileToUpload(String filePath, String parameterName, String fileName, String contentType) throws FileNotFoundException {
        if (!new java.io.File(filePath).isFile()) throw new FileNotFoundException(filePath);
        files.add(new String[]{filePath, parameterName, fileName, contentType});
        return this;
    }

    /** Starts the upload; the delegate hears of it while the owner's lifecycle is not destroyed. */
    public void subscribe(Context context, LifecycleOwner owner, RequestObserverDelegate delegate) {
        new Thread(() -> run(context, owner, delegate), "upload-" + uploadId).start();
    }

    private void run(Context observer, LifecycleOwner owner, RequestObserverDelegate delegate) {
        Handler main = new Handler(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        String boundary = "----UploadBoundary" + UUID.randomUUID().toString().replace("-", "");
        Throwable error = null;
        ServerResponse response = null;
        long[] total = {0};
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(MyApplication.toBackend(url)).openConnection();
                try {
                    connection.setDoOutput(true);
                    connection.setRequestMethod(method);
                    for (String[] header : headers) {
                        connection.setRequestProperty(header[0], header[1]);
                    }
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    byte[] head = parametersPart(boundary);
                    byte[] tail = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
                    total[0] = head.length + tail.length;
                    for (String[] file : files) {
                        total[0] += fileHeader(boundary, file).length + new File(file[0]).length() + 2;
                    }
                    if (fixedLengthStreaming) {
                        connection.setFixedLengthStreamingMode(total[0]);
                    } else {
                        connection.setChunkedStreamingMode(0);
                    }
                    long sent = 0;
                    int shownPercent = -1;
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(head);
                        sent += head.length;
                        for (String[] file : files) {
                            byte[] fileHead = fileHeader(boundary, file);
                            out.write(fileHead);
                            sent += fileHead.length;
                            try (InputStream in = new FileInputStream(file[0])) {
                                byte[] buffer = new byte[8192];
                                for (int n; (n = in.read(buffer)) > 0; ) {
                                    out.write(buffer, 0, n);
                                    sent += n;
                                    UploadInfo info = new UploadInfo(uploadId, start, sent, total[0]);
                                    if (info.getProgressPercent() != shownPercent) {
                                        shownPercent = info.getProgressPercent();
                                        post(main, owner, () -> delegate.onProgress(observer, info));
                                    }
                                }
                            }
                            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                            sent += 2;
                        }
                        out.write(tail);
                        sent += tail.length;
                    }
                    UploadInfo done = new UploadInfo(uploadId, start, sent, total[0]);
                    post(main, owner, () -> delegate.onProgress(observer, done));
                    int status = connection.getResponseCode();
                    InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    response = new ServerResponse(readAll(body));
                    error = status >= 200 && status < 300 ? null : new UploadError(status, response);
                } finally {
                    connection.disconnect();
                }
                break;
            } catch (IOException e) {
                error = e;
            }
        }
        if (error == null && autoDeleteFiles) {
            for (String[] file : files) {
                new File(file[0]).delete();
            }
        }
        UploadInfo info = new UploadInfo(uploadId, start, error == null ? total[0] : 0, total[0]);
        Throwable failure = error;
        ServerResponse answer = response;
        main.post(() -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                delegate.onCompletedWhileNotObserving();
                return;
            }
            if (failure == null) {
                delegate.onSuccess(observer, info, answer);
            } else {
                delegate.onError(observer, info, failure);
            }
            delegate.onCompleted(observer, info);
        });
    }

    private static void post(Handler main, LifecycleOwner owner, Runnable call) {
        main.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                call.run();
            }
        });
    }

    private byte[] parametersPart(String boundary) {
        StringBuilder part = new StringBuilder();
        for (String[] parameter : parameters) {
            part.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(parameter[0]).append("\"\r\n\r\n")
                    .append(parameter[1]).append("\r\n");
        }
        return part.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] fileHeader(String boundary, String[] file) {
        return ("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + file[1] + "\"; filename=\"" + file[2] + "\"\r\n"
                + "Content-Type: " + file[3] + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
        }
        return bytes.toByteArray();
    }
}
