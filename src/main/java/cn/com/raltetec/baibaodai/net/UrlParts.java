/*
 * Splits a URL string into host, port and path once, in the constructor, and the getters return
 * those strings.
 */
package cn.com.raltetec.baibaodai.net;

public final class UrlParts {
	private String host;
	private String port;
	private String path;

	public UrlParts(String url) {
		int schemeMark = url.indexOf("://");

		if (schemeMark == -1) {
			schemeMark = 0;
		} else {
			schemeMark += 3;
		}

		int pathMark = url.indexOf('/', schemeMark);
		// Without a path, e.g. "http://host:8080", the path is "/".
		if (pathMark == -1) {
			url += "/";
			pathMark = url.length() - 1;
		}
		this.host = url.substring(schemeMark, pathMark);

		int portMark = this.host.indexOf(':');

		// A URL without a port gets "80", whatever its scheme.
		if (portMark == -1) {
			this.port = "80";
		} else {
			this.port = this.host.substring(portMark + 1);
			this.host = this.host.substring(0, portMark);
		}

		this.path = url.substring(pathMark);
	}

	public final String getHost() {
		return this.host;
	}

	public final String getPort() {
		return this.port;
	}

	public final String getPath() {
		return this.path;
	}
}
