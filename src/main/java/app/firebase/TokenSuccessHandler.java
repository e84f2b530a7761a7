/*
 * One class fills two roles, chosen by constructor. Built with a TaskCompletionSource, it is an
 * OnSuccessListener that completes that task with the received string. Built with a token string,
 * it is a SuccessContinuation that queues an operation on the OperationQueue it receives.
 */
package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.zze;
import com.google.firebase.messaging.FirebaseMessaging;

import messaging.OperationQueue;
import messaging.QueuedOperation;

public final class TokenSuccessHandler implements OnSuccessListener, SuccessContinuation {
    /**
     * Holds either the completion source or the token; calling the method of the other role fails
     * with ClassCastException.
     */
    public final Object holder;

    public TokenSuccessHandler(TaskCompletionSource holder) {
        this.holder = holder;
    }
    public TokenSuccessHandler(String token) {
        this.holder = token;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((TaskCompletionSource) this.holder).setResult(new zze(null, (String) obj));
    }

    @Override
    public final Task then(Object o) {
        String token = (String) this.holder;
        OperationQueue queue = (OperationQueue) o;
        String scope = FirebaseMessaging.INSTANCE_ID_SCOPE;
        // The task handed back is the one from enqueue, created before process is called on the
        // queue.
        Task<Void> task = queue.enqueue(new QueuedOperation("U", token));
        queue.process();
        return task;
    }
}
