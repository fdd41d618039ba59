/*
 * Runs a SAX handler over an XML response given either as a string or as bytes. Both overloads set
 * up a namespace-aware parser, attach the handler and the entity resolver, and parse. The results
 * are left in the handler's own fields. Both methods are static and synchronized, so parses from
 * different threads run one at a time.
 */
package cn.com.raltetec.baibaodai.parse;

import android.content.res.Resources;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlParser {
	/** Resolves every external entity to empty content, so no outside resource is read while parsing. */
	private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			return new InputSource(new StringReader(""));
		}
	};

	/**
	 * A String is read as characters, so any encoding named in the XML declaration plays no part.
	 */
	public static synchronized void parse(DefaultHandler handler, String response) {
		StringReader stringReader = new StringReader(response);
		InputSource inputSource = new InputSource(stringReader);
		XMLReader xmlReader;
		SAXParserFactory factory = null;
		SAXParser parser = null;
		try {
			factory = SAXParserFactory.newInstance();
			// The handlers match on local names, which only a namespace-aware parser reports. It
			// is Android's default; the JDK's parser, used when Robolectric hosts the app, needs it
			// set.
			factory.setNamespaceAware(true);
			parser = factory.newSAXParser();
			xmlReader = parser.getXMLReader();
			xmlReader.setContentHandler(handler);
			xmlReader.setEntityResolver(NO_EXTERNAL_ENTITIES);
			xmlReader.parse(inputSource);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The bytes reach the parser as a stream, so the parser works out the encoding from the data
	 * and its XML declaration.
	 */
	public static synchronized void parse(DefaultHandler handler, byte[] response) {
		SAXParserFactory spf = null;
		SAXParser saxParser = null;
		XMLReader xmlReader = null;
		InputSource inputSource = null;
		ByteArrayInputStream byteArrayInputStream = null;
		try {
			spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			saxParser = spf.newSAXParser();
			xmlReader = saxParser.getXMLReader();
			xmlReader.setContentHandler(handler);
			xmlReader.setEntityResolver(NO_EXTERNAL_ENTITIES);
			byteArrayInputStream = new ByteArrayInputStream(response);
			inputSource = new InputSource(byteArrayInputStream);
			xmlReader.parse(inputSource);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (byteArrayInputStream != null) {
				try {
					byteArrayInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}
}
