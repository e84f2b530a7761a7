/*
 * Callbacks to read a token or bytes, reset, close, and report progress.
 */
package net.ixleza;

import androidx.annotation.Nullable;

public interface ProgressCallback {

  void close();

  @Nullable
  String readToken();

  @Nullable
  byte[] readBytes();

  void reset();

  void onProgress(long read, String speed);
}
