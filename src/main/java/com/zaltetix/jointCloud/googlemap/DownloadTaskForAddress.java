/*
 * Fetches a reverse-geocoding JSON response over HTTP on a background thread and passes the first
 * formatted address back through a Handler. doInBackground reads the whole body from the URL given
 * as the first argument into one string. onPostExecute then runs on the UI thread, parses that
 * string and posts a Message. The Message's what is the request code given at construction, so one
 * Handler can tell several lookups apart.
 */
package com.zaltetix.jointCloud.googlemap;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 下载线程
 */
public class DownloadTaskForAddress extends AsyncTask<String, Void, String> {

    private Handler handler;
    private int requestCode;

    public DownloadTaskForAddress(Handler handler, int requestCode){
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    protected String doInBackground(String... url) {
        // Stays empty if the connection or the read fails, so the failure reaches onPostExecute as
        // an empty body rather than as an exception.
        String str="";
        HttpURLConnection conn = null;
        InputStreamReader inputStreamReader = null;
        try {
            URL httpUrl = new URL(url[0]);
            conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("GET");
            inputStreamReader = new InputStreamReader(conn.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators because readLine strips line breaks, and the
                // JSON parse does not need them.
                str += line;

            }
            inputStreamReader.close();
            conn.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing again in finally releases the stream and connection when an exception skips
            // the close calls above.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return str;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // 取 results 中第一条的 formatted_address
        String formatted_address="";
        try {
            // An empty or non-JSON body throws here, and because the catch below is empty, no
            // message is sent at all in that case.
            JSONObject json  = new JSONObject(s);
            String _results = json.optString("results");
            // Missing or empty results, or an empty array, still send a message, but it carries an
            // empty address string.
            if (_results!=null && !"".equals(_results)) {
                JSONArray results = new JSONArray(_results);
                if (results.length() > 0) {
                    JSONObject res = results.getJSONObject(0);
                    formatted_address = res.optString("formatted_address");
                }
            }
            Message msg = new Message();
            msg.obj = formatted_address;
            msg.what = requestCode;
            handler.sendMessage(msg);
        }catch (Exception e){
        }
    }


}
