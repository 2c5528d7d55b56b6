/*
 * Adapts an HttpURLConnection to HttpResponse by forwarding the response code and the body and
 * error streams straight to the wrapped connection.
 */
package com.mob.tools.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpConnection implements HttpResponse {
	private HttpURLConnection conn;
	
	public HttpConnection(HttpURLConnection conn) {
		this.conn = conn;
	}
	
	@Override
	public int getResponseCode() throws IOException {
		return conn.getResponseCode();
	}
	
	@Override
	public InputStream getInputStream() throws IOException {
		return conn.getInputStream();
	}
	
	@Override
	public InputStream getErrorStream() throws IOException {
		// HttpURLConnection returns null here when the server sent no error body.
		return conn.getErrorStream();
	}

}
