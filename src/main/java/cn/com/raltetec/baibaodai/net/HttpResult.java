/*
 * A mutable holder for one reply's bytes. ApiClient fills it once, and callers read it after the
 * call.
 */
package cn.com.raltetec.baibaodai.net;

/**
 * The body of one server reply, or of a bundled asset read the same way. data stays null when no
 * reply was read.
 */
public final class HttpResult {

	private byte[] data;

	public byte[] getData() {
		return this.data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
