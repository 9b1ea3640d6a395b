/*
 * Sends HTTP requests: a GET that returns the raw response, and two multipart uploads that post
 * one image part. Each upload reads the first response line as JSON and copies its path and url
 * fields into an UploadResult. uploadImage2 uses any HttpURLConnection with 30-second timeouts.
 * uploadImage3 casts the connection to HttpsURLConnection and sets no timeouts. Both uploads
 * return null when the server sends no line or any step throws.
 */
package com.melvenex.iFOX.core.http;

import android.content.Context;

import com.melvenex.swapshop.library.log.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class TTHttpClient {

	/**
	 * Value in milliseconds, so 30 seconds. It is shared by every instance and applied only in
	 * uploadImage2.
	 */
	private static int timeout = 30 * 1000;

	public HttpResponse getImage(String url){
		HttpGet get = new HttpGet(url);
		try {
			DefaultHttpClient client = new DefaultHttpClient();
			// Each call builds a new client. Protocol and I/O errors are printed and turn into a
			// null return, so callers must check for null.
			HttpResponse response = client.execute(get);
			return response;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public UploadResult uploadImage2(Context context, String strUrl, byte[] uploadBuffer,
			String name, int nType, int msgId, String taskId){
		Log.d("pic#uploadImage3" + " strUlr:" + strUrl);
		String end = "\r\n";
		// The same boundary appears in the Content-Type header and between parts. The body only
		// splits correctly if this sequence never occurs inside the image bytes.
		String boundary = "---------" + "acebdf13" + "572468";
		HttpURLConnection con = null;
		BufferedReader bf = null;
		// The list holds only the given name, so the loop writes exactly one part, named file0.
		List<String> file = new ArrayList<String>();
		file.add(name);
		UploadResult pathArr = null;
		
		try {
			URL url = new URL(strUrl);
			con = (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(timeout);
			con.setReadTimeout(timeout);
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setRequestProperty("Charsert", "UTF-8");
			con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

			OutputStream ds = new DataOutputStream(con.getOutputStream());

			// This closing delimiter ends the file bytes with CRLF, then writes the boundary with
			// two trailing dashes.
			String end2 = end + "--" + boundary + "--" + end;
			byte[] lastdata = end2.getBytes();

			int fLen = file.size();
			for (int i = 0; i < fLen; i++) {
				String str = file.get(i);
				// The part header carries extra type, id and taskid parameters taken from nType,
				// msgId and taskId. The content type is always image/png.
				String data = "Content-Disposition: form-data;type=\"" + nType + "\";id=\""
						+ msgId + "\";taskid=\"" + taskId + "\";" + "name=\"file" + i
						+ "\";filename=\"" + str + "\"" + "\r\n";
				data = "--" + boundary + end + data + "Content-Type: image/png" + end + end;
				byte[] b = data.getBytes();
				ds.write(b);
				// write file content
				ds.write(uploadBuffer);
				Log.i("file size len:" + uploadBuffer.length);
			}

			ds.write(lastdata);
			ds.flush();
			ds.close();
			InputStreamReader isr = new InputStreamReader(con.getInputStream());
			bf = new BufferedReader(isr);

			// Only the first line is read. For example, {"path":"a/b.png","url":"u1"} gives
			// uploadPath a/b.png and uploadUrl u1. A missing key throws, and the method then
			// returns null.
			String strRef = bf.readLine();
			if (strRef != null) {
				Log.d("pic#line:" + strRef);
				JSONObject imgJObj = new JSONObject(strRef);
				pathArr = new UploadResult();
				pathArr.uploadPath = imgJObj.getString("path");
				pathArr.uploadUrl = imgJObj.getString("url");

				bf.close();
				isr.close();
				con.disconnect();

				return pathArr;
			}

			bf.close();
			isr.close();
			con.disconnect();
		} catch (Exception e) {
			Log.e("TTHttpClient#uploadImage#post File fail");
			e.printStackTrace();
		} finally {
			// This block runs on every path, so the reader and connection are released even when
			// an exception skipped the explicit closes above.
			closeQuietly(bf);
			if (con != null) {
				con.disconnect();
			}
		}

		return null;
	}

	/**
	 * Ignores the IOException from close so that cleanup in finally cannot replace the method's
	 * result.
	 */
	private static void closeQuietly(BufferedReader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException ignored) {
			}
		}
	}

	
	public UploadResult uploadImage3(Context context, String strUrl, byte[] uploadBuffer,
			String name, int nType, int msgId, String taskId){
		Log.d("pic#uploadImage3" + " strUlr:" + strUrl);
		String end = "\r\n";
		String boundary = "---------" + "acebdf13" + "572468";
		HttpsURLConnection con = null;
		BufferedReader bf = null;
		List<String> file = new ArrayList<String>();
		file.add(name);
		UploadResult pathArr = null;
		
		try {
			URL url = new URL(strUrl);
			// For a plain http URL this cast throws, and the catch turns that into a null return.
			con = (HttpsURLConnection) url.openConnection();
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setRequestProperty("Charsert", "UTF-8");
			con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

			OutputStream ds = new DataOutputStream(con.getOutputStream());

			String end2 = end + "--" + boundary + "--" + end;
			byte[] lastdata = end2.getBytes();

			int fLen = file.size();
			for (int i = 0; i < fLen; i++) {
				String str = file.get(i);
				String data = "Content-Disposition: form-data;type=\"" + nType + "\";id=\""
						+ msgId + "\";taskid=\"" + taskId + "\";" + "name=\"file" + i
						+ "\";filename=\"" + str + "\"" + "\r\n";
				data = "--" + boundary + end + data + "Content-Type: image/png" + end + end;
				byte[] b = data.getBytes();
				ds.write(b);
				// write file content
				ds.write(uploadBuffer);
				Log.i("file size len:" + uploadBuffer.length);
			}

			ds.write(lastdata);
			ds.flush();
			ds.close();
			InputStreamReader isr = new InputStreamReader(con.getInputStream());
			bf = new BufferedReader(isr);

			String strRef = bf.readLine();
			if (strRef != null) {
				Log.d("pic#line:" + strRef);
				JSONObject imgJObj = new JSONObject(strRef);
				pathArr = new UploadResult();
				pathArr.uploadPath = imgJObj.getString("path");
				pathArr.uploadUrl = imgJObj.getString("url");

				bf.close();
				isr.close();
				con.disconnect();

				return pathArr;
			}

			bf.close();
			isr.close();
			con.disconnect();
		} catch (Exception e) {
			Log.e("TTHttpClient#uploadImage#post File fail");
			e.printStackTrace();
		} finally {
			closeQuietly(bf);
			if (con != null) {
				con.disconnect();
			}
		}

		return null;
	}

	/**
	 * Filled from the upload response: uploadPath from the path key and uploadUrl from the url
	 * key.
	 */
	public static class UploadResult {
		public String uploadUrl;
		public String uploadPath;
	}
}
