/*
 * Shows the crash text passed in the intent extra "crash" and, through CrashReportView, the
 * entries parsed from it. Dialog requests reaching onCreateDialog go to CrashDialogFactory.
 */
package com.evdanix.reportcrash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evdanix.ssx.app_ssx.R;

import crashreport.CrashEntry;
import crashreport.CrashReportView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity
{

    private TextView crashView;


    /**
     * Calls Activity's own onCreateDialog, not the override below that uses the factory.
     */
    final Dialog buildDialog(int id, Bundle args) {
        return super.onCreateDialog(id, args);
    }

    public List<CrashEntry> parseCrashEntries(String crash)
	{
		List<CrashEntry> entries = new ArrayList<>();

		if (crash != null && !crash.equals(""))
		{

			// Each '(' opens a segment that ends at the next ')', and only segments holding ':'
			// are kept, so "(Foo.java:10)" yields an entry and "(Native Method)" does not. Null or
			// empty text, or a '(' with no later ')', ends the scan.
			int index = crash.indexOf("(");

			while(index != -1)
			{
				int startIndex = index + 1;
				int endIndex = crash.indexOf(")", index);
				if (endIndex == -1)
					break;
				index = crash.indexOf("(", startIndex);

				CrashEntry entry = new CrashEntry(crash.substring(startIndex, endIndex));

				if (entry.getText().contains(":"))
					entries.add(entry);
			}
		}

		return entries;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setTitle(R.string.crash_report_title);

		setContentView(R.layout.crash_activity_main);

		Intent intent = getIntent();

		String crash = intent.getStringExtra("crash");

		crashView = (TextView) findViewById(R.id.textView);
		crashView.setText(crash);

		CrashReportView crashReportView = new CrashReportView(crashView);
		crashReportView.setEntries(parseCrashEntries(crash)).show();
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args)
	{
		return CrashDialogFactory.create(this, id, args);
	}
}
