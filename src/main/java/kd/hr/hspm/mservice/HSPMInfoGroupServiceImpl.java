/*
 * For the config with the given id, reads every row of the entity named by its page field. It then
 * stores the union of those rows' keys on the config as fields and saves it back.
 */
package kd.hr.hspm.mservice;

import static kd.hr.hspm.mservice.HSPMServiceImpl.*;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;
import kd.hr.hspm.mservice.api.IHSPMInfoGroupService;

/**
 * 信息组字段保存服务实现
 *
 */
public class HSPMInfoGroupServiceImpl implements IHSPMInfoGroupService {

	@Override
	public void saveInfoGroupField(Long configId) {
		for (DynamicObject config : EntityStore.query(CONFIG_ENTITY, mapOf("id", configId))) {
			// The TreeSet removes duplicate keys and sorts them, so keys b and a are stored as [a,
			// b].
			Set<String> fields = new TreeSet<>();
			EntityStore.query((String) config.get("page"), mapOf()).forEach(row -> fields.addAll(row.keySet()));
			config.set("fields", fields);
			EntityStore.save(CONFIG_ENTITY, config);
		}
	}
}
