/*
 * A completion callback for Void tasks that ignores the result, for use where a task API requires
 * a listener.
 */
package radar.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmptyCompleteListener implements OnCompleteListener<Void>
{
    // Completion is intentionally ignored
    @Override
    public final void onComplete(@NonNull Task<Void> task){}
}
