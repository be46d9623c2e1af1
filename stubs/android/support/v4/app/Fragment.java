/*
 * Stand-in for the support library's android.support.v4.app.Fragment, which ARouter 1.x checks
 * fragment routes against; this build's fragments are androidx ones, so none is an instance of it.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
