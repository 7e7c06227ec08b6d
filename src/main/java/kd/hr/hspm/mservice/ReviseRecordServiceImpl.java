/*
 * Reports, for each requested version of an entity, which fields differ from its previous version.
 * The previous version is the row with the same boid and the greatest smaller id.
 */
package kd.hr.hspm.mservice;

import static kd.hr.hspm.mservice.HSPMServiceImpl.mapOf;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;
import kd.hr.hspm.mservice.api.IReviseRecordService;

/**
 * 修订记录比较服务实现
 *
 */
public class ReviseRecordServiceImpl implements IReviseRecordService {

	@Override
	public Map<String, Object> queryAndCompareReviseLog(String billNum, List<Long> idList) {
		// A null field list means every key of the row is compared, except id and
		// iscurrentversion.
		return queryAndCompareReviseLog(billNum, idList, null);
	}

	@Override
	public Map<String, Object> queryAndCompareReviseLog(String billNum, List<Long> idList, List<String> needCompareFieldList) {
		Comparator<DynamicObject> byId = Comparator.comparing(version -> (Long) version.get("id"));
		Map<Object, Set<String>> changes = new HashMap<>();
		for (DynamicObject row : EntityStore.query(billNum, mapOf("id", idList))) {
			DynamicObject previous = EntityStore.query(billNum, mapOf("boid", row.get("boid"))).stream()
					.filter(version -> byId.compare(version, row) < 0).max(byId).orElse(row);
			// Only keys present on the newer row are checked, so a field found only on the
			// previous version is never reported.
			Set<String> fields = new TreeSet<>(needCompareFieldList == null ? row.keySet() : needCompareFieldList);
			fields.removeIf(field -> Objects.equals(row.get(field), previous.get(field))
					|| needCompareFieldList == null && field.matches("id|iscurrentversion"));
			if (!fields.isEmpty()) {
				changes.put(row.get("id"), fields);
			}
		}
		// The result maps the entity name to each changed id and its sorted field names, or is an
		// empty map when nothing changed.
		return changes.isEmpty() ? new HashMap<>() : mapOf(billNum, changes);
	}
}
