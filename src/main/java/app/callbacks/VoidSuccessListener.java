package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

// 成功時には何もしない OnSuccessListener。
public final class VoidSuccessListener implements OnSuccessListener {

    /**
     * The result is ignored, so result may be any type, even null.
     */
    @Override
    public final void onSuccess(Object result) {
    }
}
