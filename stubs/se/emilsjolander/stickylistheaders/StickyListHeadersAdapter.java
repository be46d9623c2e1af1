// Stand-in for StickyListHeaders 2.x (se.emilsjolander:stickylistheaders, not in the local repository):
// a list adapter that also gives each row's section header.
package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
