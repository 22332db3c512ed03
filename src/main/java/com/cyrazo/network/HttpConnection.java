/*
 * Issues one GET to a fixed image address and reports the Content-Length header as the file size,
 * without reading the body.
 */
package com.cyrazo.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnection {

	
	public HttpConnection() {
	}
	
	public long downloadImage() throws IOException {
		long fileSize = 0;
		String fileUrl = "http://images.example/imgs/arrangemen4.jpg";
		URL url = new URL(fileUrl);
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		urlConnection.setRequestMethod("GET");
		urlConnection.connect();
		// Any status other than 200 returns 0; getContentLength returns -1 when the length header
		// is missing, and that value is passed through.
		if (urlConnection.getResponseCode() == 200) {
			int contentLength = urlConnection.getContentLength();
			fileSize = contentLength;
			urlConnection.disconnect();
		} else {
			urlConnection.disconnect();
		}
		return fileSize;
	}
}
