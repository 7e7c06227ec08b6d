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
		record.putAll(mapOf("id", id, "isprimary", current, "iscurrentversion", current));
		return record;
	}

	@Test
	public void cardInfo() {
		record(11, true, "person", 1L, "postype", 2L, "company", 3L);
		assertEquals(18, service.getErmanfileByPersonIdAndPostype(1L, 2L, 3L).size());
		assertTrue(service.getErmanfile(-1L).isEmpty());
	}

	@Test
	public void primary() {
		record(21, true, "person", 2L, "employee", 20L);
		record(22, false, "person", 2L);
		assertEquals(21L, service.getPrimaryErmanfFile(22L).get("id"));
		assertEquals(21L, service.getPrimaryErmanfFileByEmployeeId(20L).get("id"));
		assertNull(service.getPrimaryErmanfFile(-1L));
	}

	@Test
	public void keysAndHistory() {
		record(31, true, "person", 3L, "depemp", 30L);
		record(32, false, "person", 3L, "depemp", 30L);
		List<Map<String, Object>> rels = asList(mapOf("depemp", 30L));
		assertEquals(asList(mapOf("id", 31L, "iscurrentversion", true)), service.getErmanFileIdByEmporgRel(rels));
		assertEquals(2, service.getAllErmanFileIdByEmporgRel(rels).size());
		assertEquals(31L, (long) service.getErmanFileIdByEmployeeId(asList(3L), null).get(3L));
	}

	@Test
	public void config() {
		record(41, true, "persongroup", 4L);
		row(CONFIG_ENTITY, "id", 40L, "name", "card", "page", "p4", "persongroup", 4L);
		assertEquals(mapOf("name", "card", "id", 40L), service.jumpErManFileDetail(41, "p4"));
		assertTrue(service.getInfoGroupConfig(40, "p0").isEmpty());
	}

	@Test
	public void sortedPage() {
		for (String number : asList("b", "a", "c")) {
			record(number.hashCode(), true, "typecls", 5L, "statuscls", 5L, "empnumber", number);
		}
		List<Long> classes = asList(5L);
		assertEquals("b", service.listErmanFilesByTypeclsAndStatuscls(classes, classes, "empnumber", 1, 9)[0].get("empnumber"));
		assertEquals("c", service.listErmanFilesByTypeclsAndStatuscls(classes, classes, "empnumber desc", 0, 1)[0].get("empnumber"));
	}

	@Test
	public void pagedQuery() {
		record(61, true, "dept", 6L);
		record(62, true, "dept", 6L);
		assertEquals(mapOf("sumCount", 2L, "data", asList(62L)), service.queryErManFileIds(mapOf("dept", 6L), 1, 5));
		assertEquals(asList(), service.queryErManFileList(mapOf("dept", 6L), 5, 5).get("data"));
	}

	@Test
	public void onBoard() {
		record(71, true, "person", 7L);
		record(72, true, "person", 8L, "enddate", new Date(0));
		assertEquals(1, service.getOnBoardPerson(new HashSet<>(asList(7L, 8L))).length);
	}

	@Test
	public void byTerm() {
		record(81, true, "cent", 8L);
		record(82, false, "cent", 8L);
		assertEquals(82L, service.listErmanFilesMapByTerm(mapOf("cent", 8L)).get(1).get("id"));
	}
}
