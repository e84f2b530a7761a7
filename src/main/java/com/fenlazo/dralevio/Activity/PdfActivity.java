/*
 * Displays one of two PDF documents bundled as app assets, chosen by the "types" intent extra, and
 * logs an analytics event for it. "Terms", in any letter case, opens the terms and conditions;
 * "Privacy Policy", any other value, or a missing extra opens the privacy policy.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public class PdfActivity extends AppCompatActivity {

    public PDFView pdfView;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Stays "" when the intent is null and becomes null when the extra is absent;
     * TextUtils.isEmpty below treats both as empty.
     */
    public String documentType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        try {
            Intent intent = getIntent();
            if (intent != null){
                documentType = intent.getStringExtra("types");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        pdfView = findViewById(R.id.pdfv);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        if (!TextUtils.isEmpty(documentType) && documentType.equalsIgnoreCase("Terms")) {
            pdfView.fromAsset("termsandconditions.pdf").load();
            MyUtils.FirebaseAnalyticsActionvent(mFirebaseAnalytics,"TermsAndConditions");
        } else if (!TextUtils.isEmpty(documentType) && documentType.equalsIgnoreCase("Privacy Policy")){
            pdfView.fromAsset("privacypolicy.pdf").load();
            MyUtils.FirebaseAnalyticsActionvent(mFirebaseAnalytics,"Privacy Policy");
        }else {
            pdfView.fromAsset("privacypolicy.pdf").load();
            MyUtils.FirebaseAnalyticsActionvent(mFirebaseAnalytics,"Privacy Policy");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Fetches the analytics instance again and records the screen view each time the
            // activity resumes.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics,"PrivacyScreen","PdfActivity");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity, without calling the superclass handler.
        finish();
    }
}
