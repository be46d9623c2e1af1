/*
 * Reads a network hardware address and returns it without colons. It first runs cat on the wlan0
 * address file and takes the first line of output. If that gives nothing, it reads the eth0
 * address file directly through readFile and readAll, which load a whole file in 4096-char chunks.
 */
package com.evdanix.net;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;

public class NetworkAddress {

    public static String readMacAddress() {
        String str = "";
        String macSerial = "";
        Process pp = null;
        LineNumberReader input = null;
        try {
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            // The loop runs only until the first line arrives; null means the command printed
            // nothing.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            macSerial = "";
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }
        if (macSerial == null || "".equals(macSerial)) {
            try {
                // substring(0, 17) keeps the aa:bb:cc:dd:ee:ff form and drops the trailing
                // newline, so the result is AABBCCDDEEFF. A shorter or missing file throws, and
                // the empty wlan0 result is returned instead.
                return readFile("/sys/class/net/eth0/address").toUpperCase().substring(0, 17).replaceAll(":", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The wlan0 value keeps its original letter case; only the eth0 path upper-cases.
        return macSerial.replaceAll(":", "");
    }

    public static String readFile(String file) throws Exception {
        FileReader fin = new FileReader(file);
        String ret = readAll(fin);
        fin.close();
        return ret;
    }

    public static String readAll(Reader rd) throws Exception {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        int cnt = rd.read(buf);
        while (cnt >= 0) {
            sb.append(buf, 0, cnt);
            cnt = rd.read(buf);
        }
        return sb.toString();
    }

}
