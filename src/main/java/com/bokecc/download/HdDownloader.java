/*
 * Downloads one URL into a local file over HTTP, resuming from the bytes already on disk through a
 * Range request. It reports status changes, progress, errors and cancellation to an
 * HdDownloadListener. start() and resume() run doDownload on a background thread, and failures go
 * to handleError, which schedules another attempt on a Timer after period ms until retryCount
 * passes reconnectLimit, then pauses and reports the exception. pause(), cancel() and
 * setToWaitStatus() set stopped from a new thread, cancel any pending retry and close the
 * connection, and the read loop checks status and stopped after each buffer.
 */
package com.bokecc.download;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class HdDownloader {
    /**
     * Status codes passed to handleStatus; status always holds one of these four.
     */
    public static final int WAIT = 100;

    public static final int DOWNLOAD = 200;

    public static final int PAUSE = 300;

    public static final int FINISH = 400;

    /**
     * Connect and read timeout in milliseconds; setTimeOut accepts only values from 5000 to 30000.
     */
    private int timeout = 10000;

    private int status;

    private String url;

    private File file;

    /**
     * Resume offset: starts at the file's length on disk and grows by each buffer written, while
     * totalBytes is set once response headers arrive.
     */
    private long downloadedBytes;

    private long totalBytes;

    private final int bufferSize = 1024 * 30;

    private Thread downloadThread;

    private HdDownloadListener downloadListener;

    private HttpURLConnection connection;

    private TimerTask retryTask;

    /**
     * Failures allowed to retry before pausing; start() and resume() reset the running retryCount
     * to zero through resetState.
     */
    private int reconnectLimit = 10;

    private int retryCount = 0;

    /**
     * Set by pause, cancel and setToWaitStatus to end the read loop and make handleError drop
     * later failures; cleared by start and resume.
     */
    private boolean stopped = false;

    private Timer retryTimer = new Timer();

    /**
     * Delay in milliseconds before a scheduled retry runs on retryTimer.
     */
    long period = 3000;

    boolean useHttps = true;

    public HdDownloader(String url, String filePath) {

        this.url = url;
        this.status = WAIT; // 初始状态为等待
        this.file = new File(filePath);// 创建下载文件句柄
        loadFileLength();
    }

    private void loadFileLength() {

        // A missing file gives 0 here, so a fresh download starts at byte 0.
        long length = file.length();
        if (length >= 0) {
            this.downloadedBytes = length;
        }
    }

    private void handleError(String detailMessage, String message, HdErrorCode errorCode) {

        // After a stop request, failures are dropped with no retry and no callback.
        if (stopped) {
            return;
        }
        retryCount++;
        // With the default limit of 10, failures one to ten schedule a retry and the eleventh
        // pauses and reports; no retry happens once status is PAUSE or FINISH.
        if (retryCount <= reconnectLimit && (status == DOWNLOAD || status == WAIT)) {
            scheduleRetry();
        } else {
            this.status = PAUSE;
            if (downloadListener == null) {
                return;
            }
            // The listener gets the exception with the error code name appended to its message,
            // plus the PAUSE status.
            downloadListener.handleException(new HdHuodeException(errorCode, detailMessage, message + errorCode.name()),
                    status, url);
            notifyStatus();
        }
    }

    private void startDownload() {

        // Runs for start() and for each Timer retry, mapping each exception kind to a
        // DOWNLOAD_INIT code, so a retry re-enters here through handleError.
        try {
            if (!stopped) {
                doDownload();
            }
        } catch (HdHuodeException e) {
            Log.e("HdDownloader", e.getMessage() + "");
            handleError(e.getDetailMessage(), e.getMessage(), e.getErrorCode());
        } catch (IOException e) {
            Log.e("HdDownloader", e + "");
            handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_INIT_IOEXCEPTION);
        } catch (JSONException e) {
            Log.e("HdDownloader", e + "");
            handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_INIT_JSONEXCEPTION);
        } catch (NullPointerException e) {
            Log.e("HdDownloader", e + "");
            handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_INIT_NULLPOINTEREXCEPTION);
        } catch (Exception e) {
            Log.e("HdDownloader", e + "");
            handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_INIT_EXCEPTION);
        } finally {
            // Closes the connection even when doDownload threw before its own cleanup ran.
            disconnect();
        }
    }
    
    private void disconnect(){
    	// These two exception kinds from disconnect are caught and ignored, so closing does not
    	// throw them to the caller.
    	if(connection != null){
    		try {
    			connection.disconnect();
    		}catch (NullPointerException e){
    			
    		}catch (ArrayIndexOutOfBoundsException e){
    			
    		}
    	}
    }

    private void resetState() {

        // Runs at the start of each thread made by start() or resume(), giving that run a fresh
        // retry budget; Timer retries skip it, so their count adds up.
        stopped = false;
        retryCount = 0;
    }

    /**
     * Synchronized so a Timer retry and a thread from start() or resume() cannot write the file at
     * the same time on one instance.
     */
    private synchronized void doDownload() throws HdHuodeException, IOException, JSONException {

        // A finished download only announces FINISH again.
        if (status == FINISH) {// 如果下载结束
            notifyStatus();
            return;
        }

        this.status = DOWNLOAD; // 标志为下载
        notifyStatus();

        if (file == null) {
            throw new HdHuodeException(HdErrorCode.DOWNLOAD_FILE_IS_NULL, "downloader has end <= 0 or file == null", "file is null.");
        }

        // Checked again because the listener's handleStatus callback above, or another thread, may
        // have changed status.
        if (status != DOWNLOAD) { // 如果该下载器已暂停
            return;
        }

        RandomAccessFile output = null; // 文件句柄
        InputStream inputStream = null; // 链接的输入流
        try {
            URL urlObject = new URL(url);
            connection = HdSSLClient.getUrlConnection(url, urlObject);
            connection.setReadTimeout(timeout);
            connection.setConnectTimeout(timeout);
            connection.setRequestProperty("user-agent", HdUtil.getUserAgent());
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            connection.setRequestProperty("Accept-Language", "zh-CN");
            connection.setRequestProperty("Referer", "https://union.video.example/flash/player.swf");
            // Example: 1000 bytes already on disk send the header bytes=1000-.
            if (downloadedBytes > 0) {
                // 从已下载的位置开始下载文件
                connection.setRequestProperty("Range", "bytes=" + downloadedBytes + "-");
            }
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            // 416 means the requested range starts at or past the end, which is treated as a
            // complete file.
            if (responseCode == 416) { // 表明已下载完毕
                status = FINISH;
                notifyStatus();
                return;
            } else if (responseCode >= 400) { // 表明请求失败
                throw new HdHuodeException(HdErrorCode.DOWNLOAD_RESPONSECODE_ERROR, "http responseCode is" + responseCode
                        , "http connection fail!");
            }
            // Any success other than 206 Partial Content carries the whole file, so writing
            // restarts at offset 0 over the old bytes.
            if (responseCode != HttpURLConnection.HTTP_PARTIAL) {
                downloadedBytes = 0;
            }
            // A missing Content-Length makes parseLong throw, which the caller reports as a
            // generic exception and retries.
            long contentLength = Long.parseLong(connection.getHeaderField("Content-Length"));
            // Example: 1000 bytes kept and a 206 reply with Content-Length 4000 give totalBytes
            // 5000, and writing starts at offset 1000.
            totalBytes = downloadedBytes + contentLength; // 获取文件总大小
            // Mode rwd writes each content update synchronously to the storage device.
            output = new RandomAccessFile(file, "rwd");
            output.seek(downloadedBytes);
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[bufferSize];
            while (status == DOWNLOAD && !stopped) {
                int offset = 0;
                // Fills the 30 KB buffer unless the stream ends first, so each pass writes up to
                // 30720 bytes.
                while (offset < bufferSize) {
                    int numRead = inputStream.read(buffer, offset, bufferSize - offset);
                    if (numRead == -1)
                        break;
                    offset += numRead;
                }

                // An empty pass means the stream ended before totalBytes, since reaching it sets
                // FINISH and ends the loop; this IOException sends it into the retry path, which
                // resumes from downloadedBytes.
                if (offset == 0) {
                    throw new IOException("stream ended at " + downloadedBytes + " of " + totalBytes + " bytes");
                }
                if (offset != 0) {
                    output.write(buffer, 0, offset);
                }
                downloadedBytes += offset;
                // Clamps to totalBytes after announcing FINISH; FINISH also ends the outer loop
                // after this pass's progress callback.
                if (downloadedBytes >= totalBytes && downloadedBytes > 0 && totalBytes > 0) {
                    status = FINISH;
                    notifyStatus();
                    downloadedBytes = totalBytes;
                }
                // The listener field is read once, so a listener cleared by another thread is not
                // called after the null check.
                HdDownloadListener mListener = downloadListener;
                if (mListener != null) {
                    mListener.handleProcess(downloadedBytes, totalBytes, url);
                }
            }
        } finally {
            try {
                if (output != null)
                    output.close();
                if (inputStream != null)
                    inputStream.close();
                disconnect();
            } catch (IOException e) {
                Log.e("HdDownloader", e + "");
            }
        }

    }
    
    private void scheduleRetry(){
        // Only one retry is pending at a time: an earlier task is cancelled before the new one is
        // queued.
        cancelRetry();
        retryTask = new TimerTask() {
            @Override
            public void run() {
                startDownload();
            }
        };
        retryTimer.schedule(retryTask, period);
    }
    
    private void cancelRetry(){
        if(retryTask != null){
            retryTask.cancel();
        }
    }

    private void notifyStatus() {
        HdDownloadListener mListener = downloadListener;
        if (mListener == null) {
            return;
        }
        mListener.handleStatus(url, status);
    }

    public void cancel() {

        cancelRetry();
        // Runs on a new thread so cancel returns at once; status itself is left unchanged, and
        // stopped makes handleError drop later failures.
        Thread cancelThread = new Thread(new Runnable() {

            @Override
            public void run() {
                stopped = true;
                retryCount = reconnectLimit;
                // A finished download sends no handleCancel.
                if (status == FINISH) {
                    return;
                }
                disconnect();
                if (downloadListener == null) {
                    return;
                }
                downloadListener.handleCancel(url);
            }
        });
        cancelThread.start();
    }

    public int getStatus() {
        return status;
    }

    public void pause() {

        cancelRetry();
        // Status becomes PAUSE, so the read loop exits after its current buffer and a later
        // start() or resume() is accepted.
        Thread pauseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                status = PAUSE;// 标志为暂停
                stopped = true;
                retryCount = reconnectLimit;
                disconnect();
                notifyStatus();
            }
        });
        pauseThread.start();
    }

    private void clearUrl() {
        url = null;
    }

    /**
     * Clears progress and the URL and returns to WAIT without touching the file on disk.
     */
    public void reset() {
        downloadedBytes = 0;
        totalBytes = 0;
        clearUrl();
        status = WAIT;
    }

    public void resume() {

        stopped = false;
        // Only a paused or waiting downloader starts; during DOWNLOAD or FINISH the call only
        // clears stopped.
        if (status == PAUSE || status == WAIT) {
            cancelRetry();
            // After reset() the url is null, so this path goes through start().
            if (url == null) {
                status = WAIT;
                start();
                return;
            }
            // At most one download thread at a time; a call while it is alive does nothing more.
            if (downloadThread == null || !downloadThread.isAlive()) {
                downloadThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        
                        // Same handling as startDownload but with DOWNLOAD_RESUME error codes, and
                        // no Timer entry point.
                        try {
                            resetState();
                            doDownload();
                        } catch (HdHuodeException e) {
                            Log.e("HdDownloader", e.getMessage() + "");
                            handleError(e.getDetailMessage(), e.getMessage(), e.getErrorCode());
                        } catch (IOException e) {
                            Log.e("HdDownloader", e + "");
                            handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_RESUME_IOEXCEPTION);
                        } catch (JSONException e) {
                            Log.e("HdDownloader", e + "");
                            handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_RESUME_JSONEXCEPTION);
                        } catch (NullPointerException e) {
                            Log.e("HdDownloader", e + "");
                            handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_RESUME_NULLPOINTEREXCEPTION);
                        } catch (Exception e) {
                            Log.e("HdDownloader", e + "");
                            handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_RESUME_EXCEPTION);
                        }finally{
                        	disconnect();
                        }
                    }
                });
                downloadThread.start();
            }
        }
    }

    public void setDownloadListener(HdDownloadListener mListener) {
        downloadListener = mListener;
    }
    
    public void setDownloadRetryPeriod(long period){
        this.period = period;
    }

    public void setHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    public void setReconnectLimit(int limit) {
        // Values outside 0 to 100 are ignored.
        if(limit >= 0 && limit <= 100){
            reconnectLimit = limit;
        }
    }

    public void setTimeOut(int timeout) {
        if(timeout >= 5000 && timeout <= 30000){
            this.timeout = timeout;
        }
    }
    
    /**
     * Stops the current transfer like pause() but leaves status at WAIT, so start() or resume()
     * can run it again.
     */
    public void setToWaitStatus(){
        cancelRetry();
        Thread toWaitThread = new Thread(new Runnable() {

            @Override
            public void run() {
                stopped = true;
                retryCount = reconnectLimit;
                if(connection != null){
                	connection.disconnect();
                }
                status = WAIT;
                notifyStatus();
            }
        });
        toWaitThread.start();
    }

    /**
     * Starts from the current downloadedBytes and reports failures with DOWNLOAD_INIT codes; a
     * call while a download thread is alive, or after FINISH, starts nothing.
     */
    public void start() {
        stopped = false;
        if(status == PAUSE || status == WAIT){
            cancelRetry();
            if(downloadThread == null || !downloadThread.isAlive()){
                downloadThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        resetState();
                        startDownload();
                    }
                });
                downloadThread.start();
            }
        }
    }
}
