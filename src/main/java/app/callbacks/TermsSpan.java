/*
 * Clickable text span on the registration screen. Tapping it opens the PDF screen with the extra
 * "types" set to "Terms". Drawing keeps the default link styling but sets the text color to the
 * accent color.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenlazo.dralevio.Activity.PdfActivity;
import com.fenlazo.dralevio.Activity.RegisterActivity;

import com.fenlazo.dralevio.R;

public final class TermsSpan extends ClickableSpan {
    public final RegisterActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, PdfActivity.class);
        intent.putExtra("types", "Terms");
        this.activity.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(this.activity.getResources().getColor(R.color.colorAccent));
    }

    public TermsSpan(RegisterActivity activity) {
        this.activity = activity;
    }
}
