package com.melvenex.iFOX.core.net;

/**
 * HTTP failure with a type: 0 parse error, 1 unknown host, 3 empty response, 5 other. The type
 * goes out as result_code.
 */
public class NetError extends Exception {
	private int type;

	public NetError(Throwable exception, int type) {
		super(exception);
		this.type = type;
	}

	public NetError(String detailMessage, int type) {
		super(detailMessage);
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
