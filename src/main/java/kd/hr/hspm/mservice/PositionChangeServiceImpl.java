/*
 * Copies dept and position from the given object onto every bos_user row with the same person. A
 * missing value is copied as null.
 */
package kd.hr.hspm.mservice;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;
import kd.hr.hspm.mservice.api.IPositionChangeService;

/**
 * 岗位变动同步用户服务实现
 *
 */
public class PositionChangeServiceImpl implements IPositionChangeService {

	@Override
	public void positionChangeSyncUser(DynamicObject paramObj) {
		for (DynamicObject user : EntityStore.query("bos_user", HSPMServiceImpl.mapOf("person", paramObj.get("person")))) {
			user.set("dept", paramObj.get("dept"));
			user.set("position", paramObj.get("position"));
		}
	}
}
