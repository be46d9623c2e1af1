// Stand-in for the China Mobile one-key login SDK bundled in the Shanyan SDK (com.cmic.gen.sdk), which no registry serves.
package com.cmic.gen.sdk.view;

/** The operator's authorization page; never started by the stand-in. */
public class GenLoginAuthActivity extends android.app.Activity {
}
