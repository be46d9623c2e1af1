/*
 * Single-method callback that hands a download result to its implementer as a string.
 */
package com.garvador.app.Tiiku.Duia.KJZ.videodb;

public interface DownloadInterface {
	void callBackByDownload(String result);
}
