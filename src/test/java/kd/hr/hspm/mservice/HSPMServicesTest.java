/*
 * Runs each service against rows written straight into EntityStore. row saves a DynamicObject
 * under an entity, and record builds an ENTITY record with id and version flags. Each test then
 * calls one service and checks ids, counts or maps, using its own ids and key values.
 */
package kd.hr.hspm.mservice;

import static java.util.Arrays.asList;
import static kd.hr.hspm.mservice.HSPMServiceImpl.*;
import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;

/**
 * 人员信息服务测试
 *
 */
public class HSPMServicesTest {

	private final HSPMServiceImpl service = new HSPMServiceImpl();

	private static DynamicObject row(String entity, Object... keysAndValues) {
		DynamicObject row = new DynamicObject();
		mapOf(keysAndValues).forEach(row::set);
		EntityStore.save(entity, row);
		return row;
	}

	private static DynamicObject record(long id, boolean current, Object... keysAndValues) {
		DynamicObject record = row(ENTITY, keysAndValues);
		// The id is boxed as a Long, matching the services' Long casts. current sets both
		// isprimary and iscurrentversion, so false makes a non-primary history row.
		record.putAll(mapOf("id", id, "isprimary", current, "iscurrentversion", current));
		return record;
	}

	@Test
	public void cardInfo() {
		record(11, true, "person", 1L, "postype", 2L, "company", 3L);
		// One current row matches person 1, postype 2 and company 3, so all 18 card keys come
		// back, absent ones as null.
		assertEquals(18, service.getErmanfileByPersonIdAndPostype(1L, 2L, 3L).size());
		assertTrue(service.getErmanfile(-1L).isEmpty());
	}

	@Test
	public void primary() {
		record(21, true, "person", 2L, "employee", 20L);
		record(22, false, "person", 2L);
		// Record 22 is not primary, so the lookup passes through person 2 to primary record 21.
		assertEquals(21L, service.getPrimaryErmanfFile(22L).get("id"));
		assertEquals(21L, service.getPrimaryErmanfFileByEmployeeId(20L).get("id"));
		assertNull(service.getPrimaryErmanfFile(-1L));
	}

	@Test
	public void keysAndHistory() {
		record(31, true, "person", 3L, "depemp", 30L);
		record(32, false, "person", 3L, "depemp", 30L);
		List<Map<String, Object>> rels = asList(mapOf("depemp", 30L));
		// Only current row 31 matches, reduced to id and iscurrentversion. The All variant also
		// returns history row 32.
		assertEquals(asList(mapOf("id", 31L, "iscurrentversion", true)), service.getErmanFileIdByEmporgRel(rels));
		assertEquals(2, service.getAllErmanFileIdByEmporgRel(rels).size());
		// A null flag drops iscurrentversion from the term, and only 31 is primary for person 3.
		assertEquals(31L, (long) service.getErmanFileIdByEmployeeId(asList(3L), null).get(3L));
	}

	@Test
	public void config() {
		record(41, true, "persongroup", 4L);
		row(CONFIG_ENTITY, "id", 40L, "name", "card", "page", "p4", "persongroup", 4L);
		// Persongroup 4 of record 41 and page p4 find config 40. In the next call, page p0 does
		// not match config 40, giving an empty map.
		assertEquals(mapOf("name", "card", "id", 40L), service.jumpErManFileDetail(41, "p4"));
		assertTrue(service.getInfoGroupConfig(40, "p0").isEmpty());
	}

	@Test
	public void sortedPage() {
		for (String number : asList("b", "a", "c")) {
			// Each letter's hashCode gives it a distinct record id.
			record(number.hashCode(), true, "typecls", 5L, "statuscls", 5L, "empnumber", number);
		}
		List<Long> classes = asList(5L);
		// Ascending order a, b, c with start 1 puts b first. Descending gives c, b, a, and size 1
		// keeps c.
		assertEquals("b", service.listErmanFilesByTypeclsAndStatuscls(classes, classes, "empnumber", 1, 9)[0].get("empnumber"));
		assertEquals("c", service.listErmanFilesByTypeclsAndStatuscls(classes, classes, "empnumber desc", 0, 1)[0].get("empnumber"));
	}

	@Test
	public void pagedQuery() {
		record(61, true, "dept", 6L);
		record(62, true, "dept", 6L);
		// sumCount counts both rows before paging. Skipping one leaves 62, and start 5 is past the
		// end, so data is empty.
		assertEquals(mapOf("sumCount", 2L, "data", asList(62L)), service.queryErManFileIds(mapOf("dept", 6L), 1, 5));
		assertEquals(asList(), service.queryErManFileList(mapOf("dept", 6L), 5, 5).get("data"));
	}

	@Test
	public void onBoard() {
		record(71, true, "person", 7L);
		record(72, true, "person", 8L, "enddate", new Date(0));
		// An enddate at the epoch is past, so only person 7 is on board.
		assertEquals(1, service.getOnBoardPerson(new HashSet<>(asList(7L, 8L))).length);
	}

	@Test
	public void byTerm() {
		record(81, true, "cent", 8L);
		record(82, false, "cent", 8L);
		// The test expects rows in save order, putting history row 82 second.
		assertEquals(82L, service.listErmanFilesMapByTerm(mapOf("cent", 8L)).get(1).get("id"));
	}

	@Test
	public void update() {
		record(91, true, "dept", 1L);
		// Id -1 matches nothing, so only 91 is updated and success is false.
		assertEquals(mapOf("success", false, "data", asList(91L)),
				new HSPMErManFileServiceImpl().update(asList(mapOf("id", 91L, "dept", 2L), mapOf("id", -1L))));
		assertEquals(2L, service.getErmanfile(91L).get("dept"));
	}

	@Test
	public void companyChange() {
		DynamicObject record = record(101, true);
		assertEquals(true, new HSPMCompanyChangeServiceImpl().companyChangeSync(Collections.singleton(101L), 5L, new Date(9)).get("success"));
		// The test expects company and changedate on the saved record object itself.
		assertEquals(asList(5L, new Date(9)), asList(record.get("company"), record.get("changedate")));
	}

	@Test
	public void positionChange() {
		DynamicObject user = row("bos_user", "person", 12L);
		new PositionChangeServiceImpl().positionChangeSyncUser(record(111, true, "person", 12L, "dept", 3L, "position", 4L));
		// The user row of person 12 receives dept 3 and position 4 from record 111.
		assertEquals(mapOf("person", 12L, "dept", 3L, "position", 4L), user);
	}

	@Test
	public void viewTemplate() {
		for (long id = 120; id < 123; id++) {
			// Start times fall one day before now, now, and one day after, for ids 120 to 122.
			// 86400000 is the number of milliseconds in a day.
			row("hspm_fileview", "id", id, "fileviewcardid", 12L, "starttime", new Date(System.currentTimeMillis() + (id - 121) * 86400000));
		}
		assertEquals(121L, new FileViewConfigServiceImpl().getFileViewById(mapOf("id", 120L)).get("id"));
	}

	@Test
	public void infoGroupFields() {
		DynamicObject config = row(CONFIG_ENTITY, "id", 130L, "page", "p13");
		row("p13", "b", 1, "a", 2);
		new HSPMInfoGroupServiceImpl().saveInfoGroupField(130L);
		// Page p13's row has keys b and a, and the saved field set is sorted.
		assertEquals("[a, b]", config.get("fields").toString());
	}

	@Test
	public void reviseCompare() {
		row("bill", "id", 1L, "boid", 1L, "name", "a", "age", 1, "iscurrentversion", false);
		row("bill", "id", 2L, "boid", 1L, "name", "b", "age", 1, "iscurrentversion", true);
		ReviseRecordServiceImpl revise = new ReviseRecordServiceImpl();
		// Version 2 differs from version 1 only in name, and version 1 has no predecessor.
		// Comparing only age, which is equal, gives an empty map.
		assertEquals("{bill={2=[name]}}", revise.queryAndCompareReviseLog("bill", asList(1L, 2L)).toString());
		assertEquals("{}", revise.queryAndCompareReviseLog("bill", asList(2L), asList("age")).toString());
	}
}
