/*
 * Checks HappyDatabase's three stores: cached contents, id ranges (areas) and the collection.
 * Content rows go in through insertContent's eleven string arguments and come back as ContentItem,
 * with the stored detail XML parsed again into parts; areas come back as Record. The static helper
 * is reset before each test so it binds to that test's application.
 */
package cn.com.raltetec.baibaodai.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.raltetec.baibaodai.model.ContentItem;
import cn.com.raltetec.baibaodai.model.Record;

/**
 * The reader's cache, id ranges and collection, through the queries HappyListTask and the content
 * screens run.
 */
@RunWith(RobolectricTestRunner.class)
public class HappyDatabaseTest {

	/**
	 * The text part has surrounding spaces and the image part has none. The raw string is stored
	 * as it is, and only the parsed parts are trimmed.
	 */
	private static final String DETAIL = "<detail><txt> 一段 </txt><image>http://img.example/1.jpg</image></detail>";

	private HappyDatabase db;

	@Before
	public void setUp() throws Exception {
		// each test has a fresh application, so the helper kept from the last one is dropped
		Field instance = HappyDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		db = HappyDatabase.getInstance(RuntimeEnvironment.getApplication());
	}

	/**
	 * The day stays within 1 to 9; for example id 124 gives 124 % 9 + 1 = 8, so "2013-05-08". The
	 * last argument comes back as htmlUrl.
	 */
	private void insert(int id, String sortKey) {
		db.insertContent(id, "标题" + id, "icon" + id, "标题" + id, "2013-05-0" + (id % 9 + 1), "网友", "5", "2",
				DETAIL, sortKey, "0");
	}

	@Test
	public void cachedContentComesBackNewestFirstOncePerIdWithItsParts() {
		for (int id = 100; id < 125; id++) {
			insert(id, "joke");
		}
		// Id 124 is written a second time, and id 200 goes under another sort key.
		insert(124, "joke");
		insert(200, "pic");

		ArrayList newest = db.getContents("joke", null, null, true);
		// There are 25 distinct joke ids, 100 to 124, but the newest query returns only 20 of
		// them, one per id: 124 down to 105.
		assertEquals(20, newest.size());
		ContentItem first = (ContentItem) newest.get(0);
		assertEquals(124, first.id);
		assertEquals(123, ((ContentItem) newest.get(1)).id);
		assertEquals("标题124", first.title);
		assertEquals("icon124", first.imageUrl);
		assertEquals("网友", first.source);
		assertEquals("5", first.tops);
		assertEquals("0", first.htmlUrl);
		assertEquals("joke", first.sortKey);
		assertEquals(DETAIL, first.detail);
		// the stored detail is parsed again into trimmed parts
		assertEquals("一段", first.parts.get(0).key);
		assertEquals("http://img.example/1.jpg", first.parts.get(1).value);

		// a range includes its start and leaves out its end
		ArrayList range = db.getContents("joke", "110", "113", false);
		assertEquals(3, range.size());
		// Rows come back in descending order: 112, 111, 110.
		assertEquals(112, ((ContentItem) range.get(0)).id);
		assertEquals(110, ((ContentItem) range.get(2)).id);

		db.updateVotes(124, "9", "4");
		ContentItem voted = (ContentItem) db.getContents("joke", null, null, true).get(0);
		assertEquals("9", voted.tops);
		assertEquals("4", voted.downs);

		// The id is passed as a string here, while updateVotes takes an int.
		db.deleteContent("124");
		assertEquals(123, ((ContentItem) db.getContents("joke", null, null, true).get(0)).id);
	}

	@Test
	public void areasAreFoundByTheIdTheyHoldOrByStartingBelowIt() {
		// Arguments are sort key, sort name, start, end, max and download sign; the two joke areas
		// leave a gap from 120 to 130.
		db.insertArea("joke", "笑话", "0", "120", "120", 1);
		db.insertArea("joke", "笑话", "130", "150", "150", 0);
		db.insertArea("pic", "趣图", "0", "500", "500", 1);

		// Mode 0 finds the area that holds the id: 100 lies in 0 to 120, and 125 falls in the gap,
		// so it finds none.
		ArrayList holding = db.getAreas("joke", "100", 0);
		assertEquals(1, holding.size());
		Record area = (Record) holding.get(0);
		assertEquals("0", area.startId);
		assertEquals("120", area.endId);
		assertEquals("120", area.maxId);
		assertEquals(1, area.downloadSign);
		assertEquals("笑话", area.sortName);
		assertEquals("joke", area.sortKey);
		assertEquals(0, db.getAreas("joke", "125", 0).size());

		// Mode 1 lists every area starting below the id, the highest start first: for 140 that is
		// 130, then 0.
		ArrayList below = db.getAreas("joke", "140", 1);
		assertEquals(2, below.size());
		assertEquals("130", ((Record) below.get(0)).startId);
		assertEquals("0", ((Record) below.get(1)).startId);

		// ids of other lengths compare as numbers
		assertEquals(1, db.getAreas("joke", "99", 0).size());
		// As text, "1000" sorts below "130", so both areas are returned only because the
		// comparison is numeric.
		ArrayList all = db.getAreas("joke", "1000", 1);
		assertEquals(2, all.size());
		assertEquals("130", ((Record) all.get(0)).startId);
	}

	@Test
	public void collectionKeepsItsOwnCopiesUntilDeletedOrCleared() {
		insert(120, "joke");
		db.insertCollection(120, "标题120", "icon120", "标题120", "2013-05-01", "网友", "5", "2", DETAIL, "joke", "0");
		db.insertCollection(130, "标题130", "icon130", "标题130", "2013-05-02", "网友", "1", "0", DETAIL, "pic", "0");
		// Collecting 120 again adds a second copy and does not replace the first.
		db.insertCollection(120, "标题120", "icon120", "标题120", "2013-05-01", "网友", "5", "2", DETAIL, "joke", "0");

		assertTrue(db.isCollected("120"));
		assertFalse(db.isCollected("121"));
		ArrayList saved = db.getCollections();
		// The duplicate is kept, so there are three rows.
		assertEquals(3, saved.size());
		assertEquals(130, ((ContentItem) saved.get(0)).id);
		assertEquals("pic", ((ContentItem) saved.get(0)).sortKey);

		// votes and cache deletes touch the cached copy only
		db.updateVotes(120, "9", "9");
		db.deleteContent("120");
		// Index 1 is a copy of 120, and it still has tops "5".
		assertEquals("5", ((ContentItem) db.getCollections().get(1)).tops);

		// every copy with the id goes at once
		db.deleteCollection("120");
		assertFalse(db.isCollected("120"));
		// Both copies of 120 are gone, and only 130 is left.
		assertEquals(1, db.getCollections().size());

		db.clearCollections();
		assertEquals(0, db.getCollections().size());
	}
}
