// Stand-in for the Shanyan (chuanglan) flash-verify one-key login SDK, which no registry serves.
package com.chuanglan.shanyan_sdk.view;

/** The SDK's authorization page of the mobile operator; never started by the stand-in. */
public class CmccLoginActivity extends android.app.Activity {
}
