package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

/** Continuation that passes the user's token, an email address and action code settings on. */
public final class GetTokenWithActionContinuation implements Continuation {

  /** Reference to the user. */
  public final FirebaseUser user;

  /** Email address passed to the instance with the token. */
  public final String email;

  /** Action code settings passed to the instance. */
  public final ActionCodeSettings settings;

  public GetTokenWithActionContinuation(
      FirebaseUser user, String email, ActionCodeSettings settings) {
    this.user = user;
    this.email = email;
    this.settings = settings;
  }

  @Override
  public final Object then(Task task) throws Exception {
    // Throws with the preceding task's failure if that task did not succeed.
    GetTokenResult getTokenResult = (GetTokenResult) task.getResult();
    // Argument order differs from zzi: the token comes first, then email and settings. A null
    // token throws. Email and settings are passed as given.
    return FirebaseAuth.getInstance(user.zza())
        .zzr(
            Preconditions.checkNotNull(getTokenResult.getToken()),
            email,
            settings);
  }
}
