package backend;

import cn.com.raltetec.baibaodai.config.AppConstants;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the app's own backend server, which can't be had here: a small working HTTP server
 * on 127.0.0.1 that answers every request net.ApiClient sends, in the XML that the handlers in
 * parse/ and image/CommentListParser read. Categories, items and the newest client come from
 * backend.xml beside this file; votes, comments, feedback and usage logs are kept in memory while
 * it runs. Images named in the data are drawn as one solid colour at the size asked for, and the
 * client package is a zip holding the release notes. start() points AppConstants.serverUrl and
 * imageUrlPrefix at it.
 */
public final class BackendServer implements HttpHandler {

	public static final String DATA = "stubs/backend/backend.xml";

	private static final int PAGE_SIZE = 5;
	private static final int COMMENT_PAGE = 20;
	private static final String OK = "0000";
	/** Blank text where the request needs some. */
	private static final String REFUSED = "0001";
	/** A platform, category or item that the data doesn't hold. */
	private static final String UNKNOWN = "0002";
	private static final String[] LOG_FIELDS = { "os", "osversion", "appkey", "channelid", "time",
			"eventid", "subeventid" };

	/** Feedback received, each content, contact and type. */
	public final List<String[]> feedback = Collections.synchronizedList(new ArrayList<String[]>());
	/** Usage records received, each with the fields of LOG_FIELDS. */
	public final List<String[]> logs = Collections.synchronizedList(new ArrayList<String[]>());

	private final HttpServer server;
	private Element client;
	private String notice;
	private final List<Element> catalogs = new ArrayList<Element>();
	/** Every item of every category, newest first, withdrawn ones included. */
	private final List<Item> items = new ArrayList<Item>();
	private final Set<String> images = new HashSet<String>();
	private int polledMaxId = 0;
	private int commentCount = 0;

	private static final class Item {
		int id, tops, downs;
		boolean deleted;
		Element data;
		String key, logo;
		final List<String[]> comments = new ArrayList<String[]>();
	}

	/**
	 * Serves the data file on a free port of this machine and points the app at it.
	 */
	public static BackendServer start() throws Exception {
		BackendServer backend = new BackendServer(new File(DATA));
		String url = "http://" + backend.server.getAddress().getHostString() + ":"
				+ backend.server.getAddress().getPort() + "/";
		AppConstants.serverUrl = url;
		AppConstants.imageUrlPrefix = url + "imagedownload?url=";
		return backend;
	}

	public BackendServer(File data) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data)
				.getDocumentElement();
		client = (Element) root.getElementsByTagName("client").item(0);
		images.add("/" + client.getAttribute("logo"));
		notice = root.getElementsByTagName("notice").item(0).getTextContent();
		NodeList list = root.getElementsByTagName("catalog");
		for (int i = 0; i < list.getLength(); i++) {
			Element catalog = (Element) list.item(i);
			catalogs.add(catalog);
			images.add("/" + catalog.getAttribute("logo"));
			NodeList contents = catalog.getElementsByTagName("content");
			for (int j = 0; j < contents.getLength(); j++) {
				Item item = new Item();
				item.data = (Element) contents.item(j);
				item.id = Integer.parseInt(item.data.getAttribute("id"));
				item.tops = Integer.parseInt(item.data.getAttribute("tops"));
				item.downs = Integer.parseInt(item.data.getAttribute("downs"));
				item.deleted = "true".equals(item.data.getAttribute("deleted"));
				item.key = catalog.getAttribute("key");
				item.logo = catalog.getAttribute("logo");
				NodeList pictures = item.data.getElementsByTagName("image");
				for (int k = pictures.getLength() - 1; k >= 0; k--) {
					item.logo = pictures.item(k).getTextContent();
					images.add("/" + item.logo);
				}
				items.add(item);
			}
		}
		Collections.sort(items, new Comparator<Item>() {
			public int compare(Item a, Item b) {
				return b.id - a.id;
			}
		});
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		byte[] body;
		try {
			String action = exchange.getRequestURI().getPath().substring(1);
			List<String[]> query = parseForm(exchange.getRequestURI().getRawQuery());
			List<String[]> form = parseForm(new String(read(exchange.getRequestBody()), "utf-8"));
			String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
			if (action.equals("imagedownload")) {
				body = image(value(query, "url"), value(query, "width"), value(query, "height"));
			} else if (action.startsWith("download/")) {
				body = clientPackage(action.substring("download/".length()));
			} else {
				String xml = reply(action, query, form, base);
				body = xml == null ? null : xml.getBytes("utf-8");
			}
			if (body == null) {
				status = 404;
				body = new byte[0];
			}
		} catch (Exception e) {
			status = 400;
			body = String.valueOf(e).getBytes("utf-8");
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private synchronized String reply(String action, List<String[]> query, List<String[]> form,
			String base) {
		StringBuilder xml = new StringBuilder();
		String code = OK;
		if (action.equals("getversion")) {
			code = version(xml, value(query, "platform"), value(query, "version"), base);
		} else if (action.equals("happysort")) {
			for (Element catalog : catalogs) {
				xml.append("<catalog>");
				tag(xml, "id", catalog.getAttribute("id"));
				tag(xml, "key", catalog.getAttribute("key"));
				tag(xml, "name", catalog.getAttribute("name"));
				tag(xml, "logo", base + catalog.getAttribute("logo"));
				tag(xml, "title", catalog.getAttribute("title"));
				List<Item> found = page(catalog.getAttribute("key"), 0, 0);
				tag(xml, "maxId", String.valueOf(found.isEmpty() ? 0 : found.get(0).id));
				xml.append("</catalog>");
			}
		} else if (action.equals("happylist")) {
			code = list(xml, value(query, "classid"), number(query, "page"),
					number(query, "start"), number(query, "end"), base);
		} else if (action.equals("digg")) {
			Item item = find(number(query, "id"));
			if (item == null) {
				code = UNKNOWN;
			} else {
				if (number(query, "mode") == 1) {
					item.tops++;
				} else {
					item.downs++;
				}
				tag(xml, "id", String.valueOf(item.id));
				tag(xml, "upcount", String.valueOf(item.tops));
				tag(xml, "downCount", String.valueOf(item.downs));
			}
		} else if (action.equals("feedback")) {
			if (value(form, "content").trim().length() == 0) {
				code = REFUSED;
			} else {
				feedback.add(new String[] { value(form, "content"), value(form, "contact"),
						value(form, "type") });
			}
		} else if (action.equals("poll")) {
			poll(xml);
		} else if (action.equals("commentlist")) {
			Item item = find(number(query, "id"));
			if (item == null) {
				code = UNKNOWN;
			} else {
				int first = Math.max(number(query, "start"), 1) - 1;
				for (int i = first; i < item.comments.size() && i < first + COMMENT_PAGE; i++) {
					String[] comment = item.comments.get(i);
					xml.append("<comment>");
					tag(xml, "id", comment[0]);
					tag(xml, "txt", comment[1]);
					tag(xml, "time", comment[2]);
					tag(xml, "commentor", comment[3]);
					xml.append("</comment>");
				}
			}
		} else if (action.equals("comment")) {
			Item item = find(number(form, "id"));
			if (item == null) {
				code = UNKNOWN;
			} else if (value(form, "content").trim().length() == 0) {
				code = REFUSED;
			} else {
				item.comments.add(0, new String[] { String.valueOf(++commentCount),
						value(form, "content"),
						new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "网友" });
			}
		} else if (action.equals("uploadlog")) {
			List<String[]> rows = new ArrayList<String[]>();
			for (String[] field : form) {
				if (field[0].equals(LOG_FIELDS[0])) {
					rows.add(new String[LOG_FIELDS.length]);
				}
				for (int i = 0; i < LOG_FIELDS.length && !rows.isEmpty(); i++) {
					if (field[0].equals(LOG_FIELDS[i])) {
						rows.get(rows.size() - 1)[i] = field[1];
					}
				}
			}
			if (rows.isEmpty()) {
				code = REFUSED;
			}
			logs.addAll(rows);
		} else {
			return null;
		}
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><response><resultcode>" + code
				+ "</resultcode>" + xml + "</response>";
	}

	/**
	 * The newest client for the client's platform: isupdate 0 when the client has it, 2 (forced)
	 * when the client is older than forceBelow, else 1.
	 */
	private String version(StringBuilder xml, String platform, String version, String base) {
		if (!client.getAttribute("platform").equals(platform)) {
			return UNKNOWN;
		}
		String status = compare(version, client.getAttribute("version")) >= 0 ? "0"
				: compare(version, client.getAttribute("forceBelow")) < 0 ? "2" : "1";
		xml.append("<clientInfo>");
		tag(xml, "clientName", client.getAttribute("name"));
		tag(xml, "clientVersion", client.getAttribute("version"));
		tag(xml, "downloadURL", base + "download/" + client.getAttribute("file"));
		tag(xml, "intro", client.getTextContent());
		tag(xml, "isforce", "2".equals(status) ? "1" : "0");
		tag(xml, "isupdate", status);
		tag(xml, "logoURL", base + client.getAttribute("logo"));
		xml.append("</clientInfo>");
		return OK;
	}

	/**
	 * Compares the numbers after the last '-', so "android-1.1.1" is below "1.2.0".
	 */
	private static int compare(String a, String b) {
		String[] x = a.substring(a.lastIndexOf('-') + 1).split("\\.");
		String[] y = b.substring(b.lastIndexOf('-') + 1).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int difference = (i < x.length ? Integer.parseInt(x[i]) : 0)
					- (i < y.length ? Integer.parseInt(y[i]) : 0);
			if (difference != 0) {
				return difference;
			}
		}
		return 0;
	}

	/**
	 * The category's items newest first, newer than page when it is above 0 and not newer than
	 * start when it is above 0.
	 */
	private List<Item> page(String key, int page, int start) {
		List<Item> found = new ArrayList<Item>();
		for (Item item : items) {
			if (item.key.equals(key) && !item.deleted && (page <= 0 || item.id > page)
					&& (start <= 0 || item.id <= start)) {
				found.add(item);
			}
		}
		return found;
	}

	/**
	 * end pages of PAGE_SIZE items (at least one) from the range of page().
	 */
	private String list(StringBuilder xml, String key, int page, int start, int end, String base) {
		boolean known = false;
		for (Element catalog : catalogs) {
			known |= catalog.getAttribute("key").equals(key);
		}
		if (!known) {
			return UNKNOWN;
		}
		List<Item> found = page(key, page, start);
		int count = Math.min(found.size(), Math.max(end, 1) * PAGE_SIZE);
		tag(xml, "pagecount", String.valueOf((found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
		tag(xml, "total", String.valueOf(found.size()));
		tag(xml, "maxId", String.valueOf(count == 0 ? 0 : found.get(0).id));
		tag(xml, "minId", String.valueOf(count == 0 ? 0 : found.get(count - 1).id));
		for (Item item : found.subList(0, count)) {
			xml.append("<content>");
			tag(xml, "id", String.valueOf(item.id));
			tag(xml, "title", item.data.getAttribute("title"));
			tag(xml, "logo", base + item.logo);
			tag(xml, "srctime", item.data.getAttribute("time"));
			tag(xml, "src", item.data.getAttribute("src"));
			tag(xml, "tops", String.valueOf(item.tops));
			tag(xml, "downs", String.valueOf(item.downs));
			tag(xml, "html", "0");
			detail(xml, item, "txt");
			xml.append("</content>");
		}
		return OK;
	}

	/**
	 * A notice when an item has come since the last poll, the newest item, and the withdrawn ids.
	 */
	private void poll(StringBuilder xml) {
		Item newest = null;
		StringBuilder deleted = new StringBuilder();
		for (Item item : items) {
			if (item.deleted) {
				tag(deleted, "id", String.valueOf(item.id));
			} else if (newest == null) {
				newest = item;
			}
		}
		if (newest != null) {
			if (newest.id > polledMaxId) {
				tag(xml, "notifymsg", notice);
				polledMaxId = newest.id;
			}
			xml.append("<pushcontent>");
			tag(xml, "id", String.valueOf(newest.id));
			tag(xml, "colkey", newest.key);
			tag(xml, "title", newest.data.getAttribute("title"));
			tag(xml, "srctime", newest.data.getAttribute("time"));
			tag(xml, "src", newest.data.getAttribute("src"));
			tag(xml, "tops", String.valueOf(newest.tops));
			tag(xml, "downs", String.valueOf(newest.downs));
			detail(xml, newest, "text");
			xml.append("</pushcontent>");
		}
		xml.append("<deleteids>").append(deleted).append("</deleteids>");
	}

	/**
	 * The item's texts and images in order; a text goes under textTag.
	 */
	private static void detail(StringBuilder xml, Item item, String textTag) {
		xml.append("<detail>");
		NodeList parts = item.data.getChildNodes();
		for (int i = 0; i < parts.getLength(); i++) {
			if (parts.item(i).getNodeType() == Node.ELEMENT_NODE) {
				String name = parts.item(i).getNodeName();
				tag(xml, name.equals("txt") ? textTag : name, parts.item(i).getTextContent());
			}
		}
		xml.append("</detail>");
	}

	private Item find(int id) {
		for (Item item : items) {
			if (item.id == id && !item.deleted) {
				return item;
			}
		}
		return null;
	}

	/**
	 * A solid image of the asked size (100 by 100 without one) in a colour of its own path.
	 */
	private byte[] image(String path, String width, String height) throws IOException {
		if (!images.contains(path)) {
			return null;
		}
		BufferedImage picture = new BufferedImage(width.length() == 0 ? 100 : Integer.parseInt(width),
				height.length() == 0 ? 100 : Integer.parseInt(height), BufferedImage.TYPE_INT_RGB);
		Graphics graphics = picture.getGraphics();
		graphics.setColor(new Color(path.hashCode() & 0xffffff));
		graphics.fillRect(0, 0, picture.getWidth(), picture.getHeight());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", out);
		return out.toByteArray();
	}

	/**
	 * The newest client's package: a zip holding its name, version and release notes.
	 */
	private byte[] clientPackage(String file) throws IOException {
		if (!file.equals(client.getAttribute("file"))) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("release.txt"));
		zip.write((client.getAttribute("name") + " " + client.getAttribute("version") + "\n"
				+ client.getTextContent().replace('|', '\n')).getBytes("utf-8"));
		zip.close();
		return out.toByteArray();
	}

	private static List<String[]> parseForm(String raw) throws IOException {
		List<String[]> fields = new ArrayList<String[]>();
		if (raw != null && raw.length() > 0) {
			for (String pair : raw.split("&")) {
				int equals = pair.indexOf('=');
				fields.add(new String[] {
						URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "utf-8"),
						equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "utf-8") });
			}
		}
		return fields;
	}

	private static String value(List<String[]> fields, String name) {
		for (String[] field : fields) {
			if (field[0].equals(name)) {
				return field[1];
			}
		}
		return "";
	}

	/**
	 * A blank number is 0; any other that isn't a number fails the request.
	 */
	private static int number(List<String[]> fields, String name) {
		String text = value(fields, name);
		return text.length() == 0 ? 0 : Integer.parseInt(text);
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}

	private static void tag(StringBuilder xml, String name, String text) {
		xml.append('<').append(name).append('>').append(text.replace("&", "&amp;")
				.replace("<", "&lt;").replace(">", "&gt;")).append("</").append(name).append('>');
	}
}
