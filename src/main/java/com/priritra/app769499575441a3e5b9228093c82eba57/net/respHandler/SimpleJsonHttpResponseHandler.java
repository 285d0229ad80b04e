package com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON handler whose failures all reach onFailure(Throwable, String), and which tells whether
 * its request is under way (between onStart and onFinish).
 */
public class SimpleJsonHttpResponseHandler extends JsonHttpResponseHandler {

	private boolean started;

	public boolean isStart() {
		return started;
	}

	@Override
	public void onStart() {
		started = true;
	}

	@Override
	public void onFinish() {
		started = false;
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		onFailure(e, errorResponse == null ? null : errorResponse.toString());
	}

	@Override
	public void onFailure(Throwable e, JSONArray errorResponse) {
		onFailure(e, errorResponse == null ? null : errorResponse.toString());
	}
}
