package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzbk;

/** SignInCallback that also implements zzbk and ignores failure statuses. */
public final class QuietSignInCallback extends SignInCallback implements zzbk {

  public QuietSignInCallback(FirebaseAuth auth) {
    super(auth);
  }

  /**
   * Failure statuses are dropped. No status code leads to sign-out here.
   */
  @Override
  public final void zzb(Status status) {
  }
}
