/*
 * Answers lookups over employment records in ENTITY. Each public method builds a term with mapOf
 * or primaryTerm and runs it through query. It then shapes the rows into one row, an array, a
 * keyed map, card-field maps from pick, or a page with a total. Primary lookups add isprimary and
 * iscurrentversion, both true, to select the main current record. Config lookups read
 * CONFIG_ENTITY and return only name and id. Other services in this package reuse mapOf and pick.
 */
package kd.hr.hspm.mservice;

import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;
import kd.hr.hspm.mservice.api.IHSPMService;

/**
 * 人员信息外部服务实现
 *
 */
public class HSPMServiceImpl implements IHSPMService {

	/**
	 * This is the entity read by every query call here, and by HSPMErManFileServiceImpl.
	 */
	static final String ENTITY = "per_erperson_ext";

	/**
	 * This is the information-group config entity, read by getConfig and by
	 * HSPMInfoGroupServiceImpl.
	 */
	static final String CONFIG_ENTITY = "hspm_infogroupconfig";

	/**
	 * Holds 18 keys, looked up by pick as plain keys, dotted ones included. A found record
	 * therefore gives an 18-entry map.
	 */
	private static final String[] CARD_FIELDS = ("id,person,person.name,person.phone,person.email,company,company.name,cent,"
			+ "cent.name,dept,dept.name,position,position.name,post,post.name,manager,businesspartner,leader").split(",");

	@Override
	public Map<String, Object> getErmanfile(Long erManFileId) {
		// The result is an empty map when no row has this id.
		return pick(first(query(mapOf("id", erManFileId))), CARD_FIELDS);
	}

	@Override
	public Map<String, Object> getErmanfileByPersonIdAndPostype(Long personId, Long postypeId, Long companyId) {
		return pick(first(query(mapOf("person", personId, "postype", postypeId, "company", companyId, "iscurrentversion", true))), CARD_FIELDS);
	}

	@Override
	public DynamicObject getPrimaryErmanfFile(Long erManFileId) {
		// Null when the id matches no row, or when its person has no primary current record.
		return listPrimaryErmanFile(Arrays.asList(erManFileId)).get(erManFileId);
	}

	@Override
	public Map<Long, DynamicObject> listPrimaryErmanFile(List<Long> erManFileIds) {
		Map<Long, DynamicObject> primaries = new HashMap<>();
		// Keys are the requested ids, and each value is the primary current record of that row's
		// person, so history id 22 maps to 21. When several primaries match, the last one put
		// wins. Ids without a primary are absent.
		query(mapOf("id", erManFileIds)).forEach(row -> query(primaryTerm("person", row.get("person")))
				.forEach(primary -> primaries.put((Long) row.get("id"), primary)));
		return primaries;
	}

	@Override
	public DynamicObject getPrimaryErmanfFileByEmployeeId(Long employeeId) {
		return listPrimaryErmanFileByEmployeeIds(Arrays.asList(employeeId)).get(employeeId);
	}

	@Override
	public Map<Long, DynamicObject> listPrimaryErmanFileByEmployeeIds(List<Long> employeeIds) {
		// Keyed by employee. Two primary current rows with the same employee make Collectors.toMap
		// throw IllegalStateException.
		return query(primaryTerm("employee", employeeIds)).stream().collect(Collectors.toMap(row -> (Long) row.get("employee"), row -> row));
	}

	@Override
	public List<Map<String, Object>> getCardFields(List<Long> erManFileIds) {
		return listErmanFilesMapByTerm(mapOf("id", erManFileIds));
	}

	@Override
	public DynamicObject[] getErmanFileByDepempId(List<Long> depempIds) {
		return listErmanFilesByTerm(mapOf("depemp", depempIds));
	}

	@Override
	public DynamicObject[] listPrimaryErmanFilesByEmpnumber(List<String> empNumbers) {
		return listErmanFilesByTerm(primaryTerm("empnumber", empNumbers));
	}

	@Override
	public List<Map<String, Object>> getErmanFileIdByEmporgRel(List<Map<String, Object>> empOrgRels) {
		return byEmporgRel(empOrgRels, mapOf("iscurrentversion", true), "id", "iscurrentversion");
	}

	@Override
	public Map<Long, Long> getErmanFileIdByEmployeeId(List<Long> personIds, Boolean isCurrentVersion) {
		Map<String, Object> term = primaryTerm("person", personIds);
		// Map.compute removes the key when the function returns null. A null isCurrentVersion
		// therefore drops the version filter, leaving person and isprimary. The merge function
		// keeps the later row when a person repeats.
		term.compute("iscurrentversion", (key, current) -> isCurrentVersion);
		return query(term).stream().collect(Collectors.toMap(row -> (Long) row.get("person"), row -> (Long) row.get("id"), (a, b) -> b));
	}

	@Override
	public List<Map<String, Object>> getAllErmanFileIdByEmporgRel(List<Map<String, Object>> empOrgRels) {
		return byEmporgRel(empOrgRels, mapOf(), "id");
	}

	@Override
	public Map<String, Object> jumpErManFileDetail(long erManFileId, String pageId) {
		DynamicObject row = first(query(mapOf("id", erManFileId)));
		// Returns an empty map when the record is missing. Otherwise returns the first config
		// matching both the page and the record's persongroup, or an empty map if there is none.
		return row == null ? new HashMap<>() : getConfig(mapOf("page", pageId, "persongroup", row.get("persongroup")));
	}

	@Override
	public Map<String, Object> getInfoGroupConfig(long infoGroupId, String pageId) {
		return getConfig(mapOf("id", infoGroupId, "page", pageId));
	}

	@Override
	public int countErmanFilesByTypeclsAndStatuscls(List<Long> typeClsIdLst, List<Long> statusClsIdLst) {
		// Runs the list query with no sort, start 0 and an unbounded size, so the length counts
		// every current row for the classes.
		return listErmanFilesByTypeclsAndStatuscls(typeClsIdLst, statusClsIdLst, null, 0, Integer.MAX_VALUE).length;
	}

	@Override
	public DynamicObject[] listErmanFilesByTypeclsAndStatuscls(List<Long> typeClsIdLst, List<Long> statusClsIdLst, String sort,
			long startPosition, int size) {
		List<DynamicObject> rows = query(mapOf("typecls", typeClsIdLst, "statuscls", statusClsIdLst, "iscurrentversion", true));
		if (sort != null) {
			// The field is the text before the first space, and only a trailing " desc" flips the
			// sign. So "empnumber desc" sorts descending, while "empnumber" or "empnumber asc"
			// sorts ascending. A row whose field is null can throw NullPointerException in
			// compareTo.
			String field = sort.split(" ")[0];
			rows.sort((a, b) -> ((Comparable) a.get(field)).compareTo(b.get(field)) * (sort.endsWith(" desc") ? -1 : 1));
		}
		// Paging happens after sorting. A negative start or size makes skip or limit throw
		// IllegalArgumentException.
		return rows.stream().skip(startPosition).limit(size).toArray(DynamicObject[]::new);
	}

	@Override
	public DynamicObject[] listErManFilesByPkIds(List<Long> ermanfileIds) {
		return listErmanFilesByTerm(mapOf("id", ermanfileIds));
	}

	@Override
	public Map<String, Object> queryErManFileIds(Map<String, Object> queryData, int startPostion, int pageSize) {
		// All three paged queries use queryPage and differ only in what each row becomes: its id,
		// the row itself, or its card fields.
		return queryPage(queryData, startPostion, pageSize, row -> row.get("id"));
	}

	@Override
	public Map<String, Object> queryErManFileList(Map<String, Object> queryData, int startPostion, int pageSize) {
		return queryPage(queryData, startPostion, pageSize, row -> row);
	}

	@Override
	public Map<String, Object> queryErManFileDetail(Map<String, Object> queryData, int startPostion, int pageSize) {
		return queryPage(queryData, startPostion, pageSize, row -> pick(row, CARD_FIELDS));
	}

	@Override
	public DynamicObject[] getOnBoardPerson(Set<Long> personIdsSet) {
		// Only primary current records are candidates before the end-date check.
		return onBoard(primaryTerm("person", personIdsSet));
	}

	@Override
	public DynamicObject[] getOnBoardPersonByEmpId(Set<Long> employeeIdsSet) {
		return onBoard(primaryTerm("employee", employeeIdsSet));
	}

	@Override
	public int countErmanFilesByTerm(Map<String, Object> loadKeyMap) {
		return listErmanFilesByTerm(loadKeyMap).length;
	}

	@Override
	public DynamicObject[] listErmanFilesByTerm(Map<String, Object> loadKeyMap) {
		return query(loadKeyMap).toArray(new DynamicObject[0]);
	}

	@Override
	public List<Map<String, Object>> listErmanFilesMapByTerm(Map<String, Object> loadKeyMap) {
		return query(loadKeyMap).stream().map(row -> pick(row, CARD_FIELDS)).collect(Collectors.toList());
	}

	/**
	 * Reads the arguments as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
	 * and a non-String key throws ClassCastException. A repeated key keeps its later value. The
	 * HashMap is mutable, so callers can still change the term.
	 */
	static Map<String, Object> mapOf(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/**
	 * A null row gives an empty map. Otherwise every requested field appears in the given order,
	 * and missing ones map to null.
	 */
	static Map<String, Object> pick(DynamicObject row, String... fields) {
		Map<String, Object> picked = new LinkedHashMap<>();
		for (int i = 0; row != null && i < fields.length; i++) {
			picked.put(fields[i], row.get(fields[i]));
		}
		return picked;
	}

	private DynamicObject first(List<DynamicObject> rows) {
		return rows.isEmpty() ? null : rows.get(0);
	}

	private List<DynamicObject> query(Map<String, Object> term) {
		return EntityStore.query(ENTITY, term);
	}

	/**
	 * Adds isprimary and iscurrentversion, both true, to the single key and value given. A list or
	 * set value is passed into the term unchanged.
	 */
	private Map<String, Object> primaryTerm(String key, Object value) {
		return mapOf(key, value, "isprimary", true, "iscurrentversion", true);
	}

	private Map<String, Object> queryPage(Map<String, Object> queryData, int start, int size,
			Function<DynamicObject, Object> toData) {
		List<DynamicObject> rows = query(queryData);
		// sumCount is the match count before paging, as a Long. Two matches with start 1 and size
		// 5 give sumCount 2 and one data item.
		return mapOf("sumCount", (long) rows.size(), "data", rows.stream().skip(start).limit(size).map(toData).collect(Collectors.toList()));
	}

	private List<Map<String, Object>> byEmporgRel(List<Map<String, Object>> empOrgRels, Map<String, Object> versionTerm,
			String... fields) {
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> empOrgRel : empOrgRels) {
			// Copies each relation so the caller's map is not changed. The version term is put in
			// afterwards, so it overrides any iscurrentversion the relation carries. Results from
			// all relations are appended in order, and repeats are kept.
			Map<String, Object> term = new HashMap<>(empOrgRel);
			term.putAll(versionTerm);
			query(term).forEach(row -> found.add(pick(row, fields)));
		}
		return found;
	}

	private Map<String, Object> getConfig(Map<String, Object> term) {
		return pick(first(EntityStore.query(CONFIG_ENTITY, term)), "name", "id");
	}

	private DynamicObject[] onBoard(Map<String, Object> term) {
		// A row with no enddate stays. An enddate equal to now counts as ended, and a non-Date
		// enddate throws ClassCastException.
		return query(term).stream().filter(row -> row.get("enddate") == null || ((Date) row.get("enddate")).after(new Date()))
				.toArray(DynamicObject[]::new);
	}
}
