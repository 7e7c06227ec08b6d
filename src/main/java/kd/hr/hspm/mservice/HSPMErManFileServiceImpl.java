/*
 * Applies field changes to employment records. Each request map names rows by its id, and every
 * entry in it, id included, is set on each row that matches.
 */
package kd.hr.hspm.mservice;

import static kd.hr.hspm.mservice.HSPMServiceImpl.*;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;
import kd.hr.hspm.mservice.api.IHSPMErManFileService;

/**
 * 任职经历更新服务实现
 *
 */
public class HSPMErManFileServiceImpl implements IHSPMErManFileService {

	@Override
	public Map<String, Object> update(List<Map<String, Object>> req) {
		List<Object> updated = new ArrayList<>();
		for (Map<String, Object> fields : req) {
			for (DynamicObject row : EntityStore.query(ENTITY, mapOf("id", fields.get("id")))) {
				fields.forEach(row::set);
				updated.add(fields.get("id"));
			}
		}
		// success is true only when the number of updated rows equals the number of requests. An
		// id that matches nothing adds nothing: ids 91 and -1 give data [91] and false.
		return mapOf("success", updated.size() == req.size(), "data", updated);
	}
}
