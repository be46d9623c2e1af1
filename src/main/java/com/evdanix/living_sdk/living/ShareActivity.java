package com.evdanix.living_sdk.living;

import android.app.Activity;
import android.os.Bundle;

import com.evdanix.living_sdk.living.util.LivingShareUtils;

/**
 * Shares the class (TITLE, URL_ADDRESS) before it starts, then answers 5524 (shared) to the room,
 * which keeps the share for the live id.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("TITLE");
        LivingShareUtils.showOnekeyshare(this, null, false, title, null, null);
        setResult(5524);
        finish();
    }
}
