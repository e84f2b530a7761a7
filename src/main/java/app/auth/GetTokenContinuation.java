package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

/** Continuation that passes the user's token to the instance without action code settings. */
public final class GetTokenContinuation implements Continuation {

  /** Reference to the user. */
  public final FirebaseUser user;

  public GetTokenContinuation(FirebaseUser user) {
    this.user = user;
  }

  @Override
  public final Object then(Task task) throws Exception {
    // getResult throws if the preceding task failed, so that failure propagates and zzi is not
    // reached.
    GetTokenResult getTokenResult = (GetTokenResult) task.getResult();
    // A null token throws before zzi is called. No settings are passed.
    return FirebaseAuth.getInstance(user.zza())
        .zzi(null, Preconditions.checkNotNull(getTokenResult.getToken()));
  }
}
